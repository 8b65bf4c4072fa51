// Stand-in for an image-loading library (no registry serves it): fetches a picture off the main thread
// and shows it in its view on the main thread.
package imaging.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import reporting.crash.CrashReporter;

public class PictureLoader {

    private static final PictureLoader instance = new PictureLoader();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private PictureLoaderConfig config;

    public static PictureLoader getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public void initialize(PictureLoaderConfig config) {
        this.config = config;
    }

    public void displayImage(final String url, final ImageView view) {
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap picture = BitmapFactory.decodeStream(in);
                mainThread.post(() -> view.setImageBitmap(picture));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        });
    }
}
