// Stand-in for a crash-report service (not rebuilt here): it writes what it is given to the device log.
package reporting.crash;

import android.util.Log;

public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded", throwable);
    }
}
