// Stand-in for a banner-slider library's banner type (no registry serves it): a picture fetched from a URL.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void showIn(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
