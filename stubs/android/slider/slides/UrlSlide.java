// Stand-in for a banner-slider library's slide type (no registry serves it): a picture fetched from a URL.
package slider.slides;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class UrlSlide extends Slide {

    private final String url;

    public UrlSlide(String url) {
        this.url = url;
    }

    @Override
    public void showIn(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
