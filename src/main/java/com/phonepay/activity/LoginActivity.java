/*
 * Checks the two fields, builds the sign-in parameters from the device's Android id, the stored
 * token and the app key, and sends them with RechargeRequest, asking for the credentials to be
 * saved. The status decides what follows. SUCCESS opens HomeActivity and closes this screen.
 * LOGINOTP opens OTPActivity and keeps this screen. Anything else shows the message from the
 * server or from RequestManager in a warning dialog.
 */
package com.phonepay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import app.listener.ResponseListener;
import app.request.RechargeRequest;
import app.session.UserSession;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.phonepay.R;

import static app.config.AppConfig.APP_KEY;
import static app.config.AppConfig.PARAM_APP_KEY;
import static app.config.AppConfig.PARAM_DEVICE_ID;
import static app.config.AppConfig.PARAM_PASSWORD;
import static app.config.AppConfig.PARAM_TOKEN;
import static app.config.AppConfig.PARAM_USERNAME;
import static app.config.AppConfig.URL_RECHARGE_STATUS;

/**
 * Signs in, as the home screen's refresh does, and saves the credentials that the refresh sends again.
 */
public class LoginActivity extends Activity implements View.OnClickListener, ResponseListener {

    private EditText username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.sign_in).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stops at the first blank field, so only that field gets the error. A field holding only
        // spaces counts as blank.
        for (EditText field : new EditText[] {username, password}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(getString(R.string.required));
                return;
            }
        }
        // The username is trimmed, but the password is sent exactly as typed, spaces included.
        String user = username.getText().toString().trim(), pass = password.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_USERNAME, user);
        params.put(PARAM_PASSWORD, pass);
        params.put(PARAM_DEVICE_ID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // On a first sign-in no token is stored yet, so an empty string is sent.
        params.put(PARAM_TOKEN, new UserSession(this).getToken());
        params.put(PARAM_APP_KEY, APP_KEY);
        // Passing true makes RechargeRequest save user, pass and this device id on SUCCESS, for
        // the home screen's refresh to send again.
        RechargeRequest.getInstance(this).sendRequest(this, user, pass, true, URL_RECHARGE_STATUS, params);
    }

    @Override
    public void onStatusResponse(String status, String msg) {
        if (status.equals("SUCCESS")) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (status.equals("LOGINOTP")) {
            startActivity(new Intent(this, OTPActivity.class));
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(getString(R.string.oops));
            dialog.setContentText(msg);
            dialog.show();
        }
    }
}
