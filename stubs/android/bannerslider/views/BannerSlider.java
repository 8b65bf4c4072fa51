// Stand-in for a banner-slider library's view (no registry serves it): shows its slides one at a time, in turn.
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

import slider.events.OnSlideClickListener;
import slider.slides.Slide;

public class BannerSlider extends ViewFlipper {

    private OnSlideClickListener onSlideClickListener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanners(List<Slide> slides) {
        removeAllViews();
        for (int i = 0; i < slides.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (onSlideClickListener != null) onSlideClickListener.onSlideClick(position);
            });
            slides.get(i).showIn(view);
            addView(view);
        }
        if (slides.size() > 1) startFlipping();
    }

    public void setOnBannerClickListener(OnSlideClickListener listener) {
        onSlideClickListener = listener;
    }
}
