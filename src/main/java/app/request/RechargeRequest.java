/*
 * Posts the sign-in parameters through RequestManager. On SUCCESS the answer's fields go into
 * UserSession. If saveCredentials is set, the username, password and device id are saved too. All
 * of this happens before the listener hears the status.
 */
package app.request;

import android.content.Context;

import java.util.Map;

import app.config.AppConfig;
import app.core.RequestManager;
import app.listener.ResponseListener;
import app.session.UserSession;

/**
 * Signs in with the given credentials, as the login and the home screen's refresh do: on SUCCESS the answer
 * becomes the session, and the credentials are saved when asked to.
 */
public class RechargeRequest {

    private final UserSession userSession;

    private RechargeRequest(Context context) {
        userSession = new UserSession(context);
    }

    public static RechargeRequest getInstance(Context context) {
        return new RechargeRequest(context);
    }

    public void sendRequest(ResponseListener listener, final String username, final String password, final boolean saveCredentials,
                            String url, final Map<String, String> params) {
        RequestManager.getInstance().send(url, params, listener, (status, answer) -> {
            if (status.equals("SUCCESS")) {
                userSession.saveAnswer(answer);
                if (saveCredentials) {
                    // The device id is read back from params under PARAM_DEVICE_ID, so what is
                    // saved is exactly what the caller sent.
                    userSession.saveCredentials(username, password, params.get(AppConfig.PARAM_DEVICE_ID));
                }
            }
            return status;
        });
    }
}
