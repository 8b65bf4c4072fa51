// Stand-in for an image-loading library's settings (no registry serves it): the defaults are all there is.
package imaging.loader;

import android.content.Context;

public class PictureLoaderConfig {

    public static PictureLoaderConfig createDefault(Context context) {
        return new PictureLoaderConfig();
    }
}
