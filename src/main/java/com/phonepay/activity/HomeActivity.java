/*
 * Registers itself as AppConfig.parentHomeListener before the fragment exists and adds
 * HomeFragment on a fresh start. Its title is the session's username, set at creation and again
 * whenever a HomeListener call arrives.
 */
package com.phonepay.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;
import app.home.HomeFragment;
import app.listener.HomeListener;
import app.model.RechargeInfo;
import app.session.UserSession;

/**
 * Hosts the home screen, and is its parent listener: a refreshed session shows who is signed in.
 */
public class HomeActivity extends FragmentActivity implements HomeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the listener is in place when any restored fragment is
        // created there.
        AppConfig.parentHomeListener = this;
        super.onCreate(savedInstanceState);
        setTitle(new UserSession(this).getUsername());
        // On a recreate, the fragment manager restores the existing HomeFragment, so adding
        // another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }

    @Override
    public void onDataReceived(UserSession user, RechargeInfo recharge, String status, String message) {
        setTitle(user.getUsername());
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only if it still points here, so a newer HomeActivity that
        // registered meanwhile keeps its place.
        if (AppConfig.parentHomeListener == this) { AppConfig.parentHomeListener = null; }
        super.onDestroy();
    }
}
