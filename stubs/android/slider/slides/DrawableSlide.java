// Stand-in for a banner-slider library's slide type (no registry serves it): a picture from the app's drawables.
package slider.slides;

import android.widget.ImageView;

public class DrawableSlide extends Slide {

    private final int drawable;

    public DrawableSlide(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void showIn(ImageView view) {
        view.setImageResource(drawable);
    }
}
