package com.phonepay.activity;

import static app.StandIn.await;
import static app.StandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.phonepay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.StandIn;
import app.session.UserSession;
import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private WebService service;

    @Before
    public void setUp() throws Exception {
        service = StandIn.start();
    }

    @Test
    public void signInOpensHomeAndSavesTheCredentialsThatTheRefreshSends() {
        LoginActivity login = login("asha", "asha@123");
        await(login::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserSession session = new UserSession(login);
        assertEquals("asha|asha@123|" + StandIn.DEVICE, session.getUsername() + "|" + session.getPassword() + "|" + session.getDeviceId());
        assertTrue(!session.getSessionId().isEmpty() && !session.getToken().isEmpty());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        int requests = service.requests();
        LoginActivity login = login("asha", " ");

        assertEquals(login.getString(R.string.required), ((EditText) login.findViewById(R.id.password)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(requests, service.requests());
    }

    @Test
    public void aRefusedSignInStaysOnLogin() throws Exception {
        LoginActivity wrongPassword = login("asha", "wrong");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong username or password.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertTrue(!wrongPassword.isFinishing());

        StandIn.setData("asha.device", "another-device");
        LoginActivity newDevice = login("asha", "asha@123");
        await(() -> shadowOf(newDevice).peekNextStartedActivity() != null);
        assertEquals(OTPActivity.class.getName(), shadowOf(newDevice).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new UserSession(newDevice).getUsername());
    }
}
