/*
 * Titles itself from the EXTRA_TITLE string of the intent that started it. Without that extra,
 * getStringExtra gives null.
 */
package com.phonepay.activity;

import android.app.Activity;
import android.os.Bundle;

import app.config.AppConfig;

/**
 * The operators of a service; it shows the title that it is given. Its operator list is not in this part.
 */
public class OperatorsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(AppConfig.EXTRA_TITLE));
    }
}
