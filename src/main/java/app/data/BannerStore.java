/*
 * Holds one shared static list of banners, each only an image URL. It stays null until a home
 * content request sets it.
 */
package app.data;

import java.util.List;

/**
 * The banners of the home content, as the last home content request brought them.
 */
public class BannerStore {

    public static List<Banner> banners;

    public static class Banner {

        private final String imageUrl;

        public Banner(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
