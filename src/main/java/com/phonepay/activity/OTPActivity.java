package com.phonepay.activity;

import android.app.Activity;

/**
 * Confirms a sign-in from a new device; it shows its name. OTP entry is not in this part.
 */
public class OTPActivity extends Activity {
}
