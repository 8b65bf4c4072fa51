// Stand-in for a banner-slider library's slide type (no registry serves it): one picture of the slider.
package slider.slides;

import android.widget.ImageView;

public abstract class Slide {

    /** Puts this slide's picture into the view that shows it. */
    public abstract void showIn(ImageView view);
}
