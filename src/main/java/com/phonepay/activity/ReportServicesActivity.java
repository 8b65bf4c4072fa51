package com.phonepay.activity;

import android.app.Activity;

/**
 * The report services; it shows its name. The reports themselves are not in this part.
 */
public class ReportServicesActivity extends Activity {
}
