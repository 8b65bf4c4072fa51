// Stand-in for a banner-slider library's view (no registry serves it): shows its banners one at a time, in turn.
package ss.com.bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.events.OnBannerClickListener;

public class BannerSlider extends ViewFlipper {

    private OnBannerClickListener onBannerClickListener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanners(List<Banner> banners) {
        removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (onBannerClickListener != null) onBannerClickListener.onClick(position);
            });
            banners.get(i).showIn(view);
            addView(view);
        }
        if (banners.size() > 1) startFlipping();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }
}
