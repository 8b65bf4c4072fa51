/*
 * Sends each request as a form-encoded POST on one background thread, so requests go out one at a
 * time in the order they were sent. The outcome is posted to the main looper. A 200 answer is
 * parsed as JSON and given to the caller's AnswerHandler with its status field, and the status
 * that handler returns goes to the ResponseListener with the answer's message field. A non-200
 * code, a thrown exception or unparsable JSON reaches the listener as ERROR with a fixed message.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppConfig;
import app.listener.ResponseListener;

/**
 * The one HTTP sender that the requests share: it POSTs the parameters as a form off the main thread, reads
 * the JSON answer, and hands it back on the main thread.
 */
public class RequestManager {

    /** Does a request's own work with a JSON answer, and gives the status that its listener is to hear. */
    public interface AnswerHandler {
        /**
         * Runs on the main thread after the answer has arrived.
         */
        String onAnswer(String status, JSONObject answer);
    }

    /**
     * With a single thread, a slow request holds back every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * The instance is created the first time it is asked for and kept in AppConfig, so every
     * request class posts through the same executor.
     */
    public static RequestManager getInstance() {
        if (AppConfig.requestManager == null) {
            AppConfig.requestManager = new RequestManager();
        }
        return AppConfig.requestManager;
    }

    public void send(final String url, final Map<String, String> params, final ResponseListener listener, final AnswerHandler handler) {
        executor.execute(() -> {
            JSONObject answer = null;
            // Only a non-200 code replaces this, so a thrown exception reports the generic
            // message.
            String message = AppConfig.genericErrorMessage;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form(params).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // Using \A as the delimiter makes next() return the whole body at once. Bad
                    // JSON throws, falls to the catch, and leaves answer null.
                    answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                } else {
                    message = errorMessage(code);
                }
            } catch (Exception e) {
                // The failure is recorded with Crashlytics and is still reported below as ERROR.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // These copies are final because the main-thread lambda can only capture final or
            // effectively final values.
            final JSONObject received = answer;
            final String error = message;
            mainThread.post(() -> {
                if (received == null) {
                    listener.onStatusResponse("ERROR", error);
                } else {
                    // A missing status field gives an empty string here, not null.
                    String status = handler.onAnswer(received.optString(AppConfig.statusKey), received);
                    listener.onStatusResponse(status, received.optString(AppConfig.messageKey));
                }
            });
        });
    }

    private static String errorMessage(int code) {
        switch (code) {
            case HttpURLConnection.HTTP_NOT_FOUND: return AppConfig.notFoundMessage;
            case HttpURLConnection.HTTP_INTERNAL_ERROR: return AppConfig.internalServerErrorMessage;
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: return AppConfig.gatewayTimeoutMessage;
            default: return AppConfig.genericErrorMessage;
        }
    }

    /**
     * Joins the entries as URL-encoded key=value pairs separated by &, skipping null values. For
     * example, {a=1, b=null, c=x y} gives a=1&c=x+y, in the map's iteration order. An empty map
     * gives an empty body.
     */
    private static String form(Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return form.toString();
    }
}
