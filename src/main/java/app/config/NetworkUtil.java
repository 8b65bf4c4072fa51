/*
 * Asks ConnectivityManager for the active network and answers true only when one exists and
 * reports itself connected. Callers share the one static checker.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network to reach the web service with.
 */
public class NetworkUtil {

    public static final NetworkUtil checker = new NetworkUtil();

    public boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, which counts as
        // unavailable.
        return network != null && network.isConnected();
    }
}
