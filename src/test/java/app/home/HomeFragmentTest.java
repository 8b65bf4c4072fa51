package app.home;

import static app.StandIn.await;
import static app.StandIn.openHome;
import static app.StandIn.setData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.phonepay.R;
import com.phonepay.activity.LoginActivity;
import com.phonepay.activity.OTPActivity;
import com.phonepay.activity.OperatorsActivity;
import com.phonepay.activity.ReportServicesActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.StandIn;
import app.config.AppConfig;
import app.model.RechargeInfo;
import app.session.UserSession;
import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private WebService service;

    @Before
    public void setUp() throws Exception {
        service = StandIn.start();
    }

    private static String text(HomeFragment home, int id) {
        return ((TextView) home.rootView.findViewById(id)).getText().toString();
    }

    private static boolean loading(HomeFragment home) {
        return home.rootView.findViewById(R.id.aviLoadingIndicatorView).getVisibility() == View.VISIBLE;
    }

    private static boolean touchBlocked(HomeFragment home) {
        return (home.getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    private static Intent started(HomeFragment home) {
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static CharSequence dialogMessage() {
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    @Test
    public void homeShowsTheSignedInSession() {
        HomeFragment home = openHome("asha", "asha@123");

        assertEquals("Cashback week: 2% back on every DTH recharge", text(home, R.id.marqueetext));
        assertEquals(View.VISIBLE, home.marqueeText.getVisibility());
        assertEquals("Recharge & Pay Bills", text(home, R.id.textbox));
        assertEquals("Sale target: රු. 50000", text(home, R.id.saletarget));
        assertEquals("Remaining: රු. 12500", text(home, R.id.remainingtarget));
        assertEquals("Airtel", text(home, R.id.recharge_provider));
        assertEquals("9876543210", text(home, R.id.recharge_mn));
        assertEquals("රු. 199", text(home, R.id.recharge_amount));
        assertEquals("Mon 14 December 2026 06:45 PM", text(home, R.id.recharge_time));
        assertEquals("SUCCESS", text(home, R.id.recharge_status));
        assertEquals(Color.parseColor("#259b24"), home.rechargeStatus.getCurrentTextColor());
        assertTrue(!loading(home));
    }

    @Test
    public void homeHidesWhatTheSessionLacks() throws Exception {
        setData("ravi.device", StandIn.DEVICE);
        HomeFragment home = openHome("ravi", "ravi@123");

        assertEquals(View.GONE, home.marqueeText.getVisibility());
        assertEquals("", text(home, R.id.recharge_time));
        assertEquals("FAILED", text(home, R.id.recharge_status));
        assertEquals(Color.RED, home.rechargeStatus.getCurrentTextColor());
        assertEquals(View.GONE, home.rootView.findViewById(R.id.tab).getVisibility());
    }

    @Test
    public void tilesFollowTheServiceFlags() {
        HomeFragment home = openHome("asha", "asha@123");

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.tabAdapter.getCount(); i++) titles.add(home.tabAdapter.getItem(i).getTitle());
        assertEquals(List.of("Mobile", "DTH", "Postpaid", "Electricity", "Gas", "Water", "Bus", "Money Transfer", "AEPS"), titles);
        View tile = home.tabAdapter.getView(7, null, home.tabGrid);
        assertEquals("Money Transfer", ((TextView) tile.findViewById(R.id.tab_title)).getText().toString());
        assertEquals(R.drawable.ic_home_money, shadowOf(((ImageView) tile.findViewById(R.id.tab_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tileTapOpensOperatorsOrSaysComingSoon() {
        HomeFragment home = openHome("asha", "asha@123");

        home.tabGrid.performItemClick(null, 3, 8);
        Intent operators = started(home);
        assertEquals(OperatorsActivity.class.getName(), operators.getComponent().getClassName());
        assertEquals("Electricity Bill", operators.getStringExtra(AppConfig.EXTRA_TITLE));
        assertEquals("Electricity", operators.getStringExtra(AppConfig.EXTRA_SERVICE_TYPE));
        assertEquals("Electricity Bill", Robolectric.buildActivity(OperatorsActivity.class, operators).setup().get().getTitle());

        for (int position : new int[] {6, 7, 8}) {
            home.tabGrid.performItemClick(null, position, 0);
            assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertNull(started(home));
        }
    }

    @Test
    public void reportsButtonOpensReportServices() {
        HomeFragment home = openHome("asha", "asha@123");

        home.rootView.findViewById(R.id.fab_report).performClick();
        Intent reports = started(home);
        assertEquals(ReportServicesActivity.class.getName(), reports.getComponent().getClassName());
        assertEquals("Report Services", Robolectric.buildActivity(ReportServicesActivity.class, reports).setup().get().getTitle());
    }

    @Test
    public void refreshRedrawsTheChangedSessionAndTellsTheParent() throws Exception {
        HomeFragment home = openHome("asha", "asha@123");
        setData("asha.recharge", "Vi,9000000001,299,2026-12-15T09:05:00,FAILED");
        home.getActivity().setTitle("");

        home.rootView.findViewById(R.id.refresh_fab).performClick();
        assertTrue(loading(home) && touchBlocked(home));
        await(() -> text(home, R.id.recharge_provider).equals("Vi"));

        assertEquals("9000000001", text(home, R.id.recharge_mn));
        assertEquals("රු. 299", text(home, R.id.recharge_amount));
        assertEquals("Tue 15 December 2026 09:05 AM", text(home, R.id.recharge_time));
        assertEquals(Color.RED, home.rechargeStatus.getCurrentTextColor());
        assertTrue(!loading(home) && !touchBlocked(home));
        assertEquals("asha", home.getActivity().getTitle());
    }

    @Test
    public void endedSessionClearsTheCredentialsAndOpensLogin() throws Exception {
        HomeFragment home = openHome("asha", "asha@123");
        UserSession session = new UserSession(home.getActivity());
        session.saveAnswer(new JSONObject().put("sessionid", "not-given-out"));

        AppConfig.homeFragmentListener.onDataReceived(null, null, "log", "");
        await(() -> home.getActivity().isFinishing());

        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("", session.getUsername() + session.getPassword() + session.getDeviceId());
        assertEquals("Your session has ended: please sign in again.", ShadowToast.getTextOfLatestToast());
    }

    /** Opens asha's home, changes the service's data, and refreshes. */
    private static HomeFragment refreshAfter(String key, String value) throws Exception {
        StandIn.start();
        HomeFragment home = openHome("asha", "asha@123");
        setData(key, value);
        home.rootView.findViewById(R.id.refresh_fab).performClick();
        return home;
    }

    @Test
    public void refreshOutcomesTakeTheirBranches() throws Exception {
        HomeFragment otp = refreshAfter("asha.device", "another-device");
        await(() -> otp.getActivity().isFinishing());
        assertEquals(OTPActivity.class.getName(), started(otp).getComponent().getClassName());

        HomeFragment failed = refreshAfter("asha.password", "changed");
        await(() -> failed.getActivity().isFinishing());
        assertEquals(LoginActivity.class.getName(), started(failed).getComponent().getClassName());

        StandIn.start();
        HomeFragment error = openHome("asha", "asha@123");
        new UserSession(error.getActivity()).saveCredentials("asha", "asha@123", "");
        error.rootView.findViewById(R.id.refresh_fab).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Missing parameter: deviceid", dialogMessage());
        assertTrue(!loading(error) && !touchBlocked(error) && !error.getActivity().isFinishing());

        error.onStatusResponse("MAINTENANCE", "");
        assertEquals(error.getString(R.string.server), dialogMessage());
    }

    @Test
    public void bannersFillTheSliderOrShowTheLogo() throws Exception {
        HomeFragment home = openHome("asha", "asha@123");
        assertEquals(2, home.bannerSlider.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView slide = (ImageView) home.bannerSlider.getChildAt(i);
            await(() -> slide.getDrawable() != null);
        }

        setData("banners", "");
        HomeFragment noBanners = openHome("asha", "asha@123");
        assertEquals(1, noBanners.bannerSlider.getChildCount());
        ImageView logo = (ImageView) noBanners.bannerSlider.getChildAt(0);
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeListenerRefreshesOrFetchesTheAccountInfo() throws Exception {
        HomeFragment home = openHome("asha", "asha@123");
        setData("asha.marquee", "New offers every Friday");
        AppConfig.homeFragmentListener.onDataReceived(null, null, "log", "");
        await(() -> text(home, R.id.marqueetext).equals("New offers every Friday"));

        String sessionId = new UserSession(home.getActivity()).getSessionId();
        AppConfig.homeFragmentListener.onDataReceived(new UserSession(home.getActivity()), new RechargeInfo(), "", "");
        assertTrue(loading(home));
        await(() -> !loading(home));
        assertTrue(!sessionId.equals(new UserSession(home.getActivity()).getSessionId()));

        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(AppConfig.homeFragmentListener);
    }

    @Test
    public void activityResultRefreshes() throws Exception {
        HomeFragment home = openHome("asha", "asha@123");
        setData("asha.recharge", "BSNL,9444444444,99,2026-12-15T09:05:00,SUCCESS");

        home.onActivityResult(10923, Activity.RESULT_CANCELED, null);
        assertTrue(loading(home));
        await(() -> text(home, R.id.recharge_provider).equals("BSNL"));
    }

    @Test
    public void noNetworkWarnsAndSendsNothing() {
        HomeFragment home = openHome("asha", "asha@123");
        ConnectivityManager connectivity = (ConnectivityManager) home.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int requests = service.requests();

        home.rootView.findViewById(R.id.refresh_fab).performClick();
        assertTrue(!loading(home) && !touchBlocked(home));
        home.fetchHomeContent();
        home.onDataReceived(null, null, "log", "");
        List<Dialog> warnings = ShadowDialog.getShownDialogs();
        assertEquals(3, warnings.size());
        for (Dialog warning : warnings) {
            assertEquals(home.getString(R.string.network_conn), ((SweetAlertDialog) warning).getContentText());
        }
        assertEquals(requests, service.requests());
    }
}
