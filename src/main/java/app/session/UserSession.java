/*
 * Stores the session as strings in the private user_session preferences file. saveAnswer copies
 * the listed answer fields, saveCredentials stores the username, password and device id, and each
 * getter reads its key back. Every instance opens the same file, so a save through one instance is
 * seen by any other, and a key never written reads as an empty string. Writes use apply, so they
 * land in memory at once and on disk later.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The signed-in user's session, kept in SharedPreferences: the saved credentials, and what the web service
 * answered at the last sign-in, refresh or account info.
 */
public class UserSession {

    private static final String USERNAME = "username", PASSWORD = "password", DEVICE_ID = "deviceid";
    /** The fields of a web service answer that are kept, each under its own name. */
    private static final String[] ANSWER_FIELDS = {"sessionid", "token", "marquee", "saletarget", "remainingtarget",
            "rechargeprovider", "rechargenumber", "rechargeamount", "rechargetime", "rechargestatus",
            "prepaid", "dth", "postpaid", "broadband", "landline", "datacard", "dthconnection", "electricity", "gas",
            "water", "insurance", "bus", "homemoney", "homemoneytitle", "moneyfour", "moneyfourtitle"};

    private final SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** Keeps each field that the answer holds; the others stay as they were. */
    public void saveAnswer(JSONObject answer) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String field : ANSWER_FIELDS) {
            // A field the answer leaves out keeps its stored value. For example, an answer holding
            // only token changes token and nothing else. Values are stored as text, so a JSON
            // number 500 is kept as "500".
            if (answer.has(field)) editor.putString(field, answer.optString(field));
        }
        // One apply for all fields, so they are committed together.
        editor.apply();
    }

    public void saveCredentials(String username, String password, String deviceId) {
        // Overwrites the previous credentials. These three keys are separate from ANSWER_FIELDS,
        // so saveAnswer leaves them alone.
        preferences.edit().putString(USERNAME, username).putString(PASSWORD, password).putString(DEVICE_ID, deviceId).apply();
    }

    private String get(String key) {
        // The default stands in for a missing key, so callers can test the result with isEmpty or
        // equals directly.
        return preferences.getString(key, "");
    }

    /**
     * These three return what saveCredentials wrote, not fields of a web service answer.
     */
    public String getUsername() { return get(USERNAME); }
    public String getPassword() { return get(PASSWORD); }
    public String getDeviceId() { return get(DEVICE_ID); }
    public String getSessionId() { return get("sessionid"); }
    public String getToken() { return get("token"); }
    public String getMarqueeText() { return get("marquee"); }
    public String getSaleTarget() { return get("saletarget"); }
    public String getRemainingTarget() { return get("remainingtarget"); }
    public String getRechargeProvider() { return get("rechargeprovider"); }
    public String getRechargeNumber() { return get("rechargenumber"); }
    public String getRechargeAmount() { return get("rechargeamount"); }
    public String getRechargeTime() { return get("rechargetime"); }
    public String getRechargeStatus() { return get("rechargestatus"); }
    /**
     * The enabled flags hold whatever text the server sent for that field; this class does not
     * interpret them.
     */
    public String getPrepaidEnabled() { return get("prepaid"); }
    public String getDthEnabled() { return get("dth"); }
    public String getPostpaidEnabled() { return get("postpaid"); }
    public String getBroadbandEnabled() { return get("broadband"); }
    public String getLandlineEnabled() { return get("landline"); }
    public String getDatacardEnabled() { return get("datacard"); }
    public String getDthConnectionEnabled() { return get("dthconnection"); }
    public String getElectricityEnabled() { return get("electricity"); }
    public String getGasEnabled() { return get("gas"); }
    public String getWaterEnabled() { return get("water"); }
    public String getInsuranceEnabled() { return get("insurance"); }
    public String getBusEnabled() { return get("bus"); }
    public String getHomeMoneyEnabled() { return get("homemoney"); }
    public String getHomeMoneyTitle() { return get("homemoneytitle"); }
    public String getMoneyFourEnabled() { return get("moneyfour"); }
    public String getMoneyFourTitle() { return get("moneyfourtitle"); }
}
