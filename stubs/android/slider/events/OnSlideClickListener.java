// Stand-in for a banner-slider library's click callback (no registry serves it).
package slider.events;

public interface OnSlideClickListener {

    void onSlideClick(int position);
}
