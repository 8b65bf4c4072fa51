// Stand-in for a banner-slider library's banner type (no registry serves it): a picture from the app's drawables.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

public class DrawableBanner extends Banner {

    private final int drawable;

    public DrawableBanner(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void showIn(ImageView view) {
        view.setImageResource(drawable);
    }
}
