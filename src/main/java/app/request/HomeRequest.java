/*
 * Posts through RequestManager. On SUCCESS it rebuilds BannerStore.banners from the answer's
 * banners array, then swaps the status to 899 for the listener. Every other status reaches the
 * listener unchanged and leaves BannerStore as it was.
 */
package app.request;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.RequestManager;
import app.data.BannerStore;
import app.listener.ResponseListener;

/**
 * Fetches the home content: on SUCCESS its banners fill BannerStore, and the listener hears "899", the
 * status on which the home screen draws its slider.
 */
public class HomeRequest {

    public static HomeRequest getInstance(Context context) {
        return new HomeRequest();
    }

    public void sendRequest(ResponseListener listener, String url, Map<String, String> params) {
        RequestManager.getInstance().send(url, params, listener, (status, answer) -> {
            if (!status.equals("SUCCESS")) {
                return status;
            }
            List<BannerStore.Banner> banners = new ArrayList<>();
            JSONArray received = answer.optJSONArray("banners");
            // A missing or non-array banners field leaves the list empty, so BannerStore then
            // holds an empty list rather than null.
            for (int i = 0; received != null && i < received.length(); i++) {
                banners.add(new BannerStore.Banner(received.optString(i)));
            }
            BannerStore.banners = banners;
            return "899";
        });
    }
}
