/*
 * One callback that hands over a refreshed session, a recharge the receiver only checks for
 * presence, and the call's status and message.
 */
package app.listener;

import app.model.RechargeInfo;
import app.session.UserSession;

/**
 * What a screen calls on another through AppConfig's HomeListener holders.
 */
public interface HomeListener {

    void onDataReceived(UserSession user, RechargeInfo recharge, String status, String message);
}
