/*
 * Backs a grid of service tiles with a list of ServiceItem. The count, item and id come straight
 * from the list, and getView fills one item_tab layout per position with that item's icon resource
 * and title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.ServiceItem;

import com.phonepay.R;

/**
 * The service grid's adapter: an icon and a title a tile.
 */
public class TabAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is held as given, so the count and positions follow whatever the list holds when
     * the grid asks.
     */
    private final List<ServiceItem> items;

    public TabAdapter(Context context, List<ServiceItem> items, String filter) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused when the grid passes one, and item_tab is inflated only
        // otherwise. Both views are set again each time, so a reused tile does not keep the
        // previous item's icon or title.
        View tile = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        ((ImageView) tile.findViewById(R.id.tab_icon)).setImageResource(getItem(position).getIcon());
        ((TextView) tile.findViewById(R.id.tab_title)).setText(getItem(position).getTitle());
        return tile;
    }
}
