/*
 * Sends the given parameters through RequestManager. When the answer's status is SUCCESS, its
 * known fields are written into the session before the listener hears. Any other status passes
 * through unchanged.
 */
package app.request;

import android.content.Context;

import java.util.Map;

import app.core.RequestManager;
import app.listener.ResponseListener;
import app.session.UserSession;

/**
 * Fetches the account's details for the session; on SUCCESS they are kept in the session.
 */
public class AccountRequest {

    /**
     * Each getInstance builds a new request with its own UserSession, but every UserSession opens
     * the same preferences file.
     */
    private final UserSession userSession;

    private AccountRequest(Context context) {
        userSession = new UserSession(context);
    }

    public static AccountRequest getInstance(Context context) {
        return new AccountRequest(context);
    }

    public void sendRequest(ResponseListener listener, String url, Map<String, String> params) {
        RequestManager.getInstance().send(url, params, listener, (status, answer) -> {
            if (status.equals("SUCCESS")) {
                userSession.saveAnswer(answer);
            }
            return status;
        });
    }
}
