/*
 * One callback, which RequestManager calls on the main thread once per request.
 */
package app.listener;

/**
 * Hears how a request to the web service ended: its status and the server's message.
 */
public interface ResponseListener {

    void onStatusResponse(String status, String message);
}
