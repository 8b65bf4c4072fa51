// Stand-in for a banner-slider library's click callback (no registry serves it).
package ss.com.bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
