package app.model;

/**
 * A recharge that a screen hands to the home screen with HomeListener.onDataReceived; the home screen
 * only asks whether there is one.
 */
public class RechargeInfo {
}
