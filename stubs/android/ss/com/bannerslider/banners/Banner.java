// Stand-in for a banner-slider library's banner type (no registry serves it): one picture of the slider.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {

    /** Puts this banner's picture into the view that shows it. */
    public abstract void showIn(ImageView view);
}
