// The start: runs the web service stand-in on loopback over stubs/service/data.properties, points the app
// at it, and opens the manifest's launcher under Robolectric, the app's host here. It signs in as a user of
// that data, prints what the home screen shows, then refreshes it, taps its first tile and its reports
// button, and prints what each gave. Run it with: mvn -q test -Dtest=StartApp
// -Duser=… -Dpassword=… -Ddevice=… sign in as another user of the data; -Dpause=N waits N seconds before
// the refresh, for the data file to be changed.
package com.phonepay.start;

import static app.StandIn.await;
import static app.StandIn.openHome;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.phonepay.R;
import com.phonepay.activity.HomeActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.BannerStore;
import app.home.HomeFragment;
import webservice.WebService;

/**
 * Runs under Robolectric, so the app's activities, main looper and system services are simulated
 * in the JVM. The main looper only moves when await idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 asks for any free port, which baseUrl then reports. The data file path is
        // relative to the working directory.
        WebService service = new WebService(0, Paths.get("stubs/service/data.properties"));
        System.setProperty("apiBaseUrl", service.baseUrl());
        System.out.println("Web service stand-in at " + service.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // LoginActivity reads this Android id for its device parameter. -Ddevice replaces the
        // default.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("device", "3f2a9c1e7b5d4a60"));

        // The manifest's launcher is asked for rather than named, so the start follows whatever
        // the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = open(launch);
        System.out.println("Launcher: " + login.getClass().getSimpleName());
        ((EditText) login.findViewById(R.id.username)).setText(System.getProperty("user", "asha"));
        ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("password", "asha@123"));
        login.findViewById(R.id.sign_in).performClick();
        // Waits until the sign-in has either started a screen or shown a dialog. Peeking leaves
        // the intent queued for the next line to take.
        await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Anything other than HomeActivity ends the run. A started screen is printed by name;
        // otherwise the dialog's message is printed.
        if (next == null || !next.getComponent().getClassName().equals(HomeActivity.class.getName())) {
            System.out.println("Sign-in: " + (next != null ? "opened " + next.getComponent().getShortClassName()
                    : ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
            return;
        }

        // openHome returns once the banner slider has at least one slide, that is, once the home
        // content answer has been drawn.
        HomeFragment home = openHome(next);
        Activity activity = home.requireActivity();
        System.out.println("\n== Home screen of " + activity.getTitle() + " ==");
        System.out.println("Marquee: " + (home.marqueeText.getVisibility() == View.VISIBLE ? home.marqueeText.getText() : "(hidden)"));
        for (int i = 0; i < home.bannerSlider.getChildCount(); i++) {
            ImageView slide = (ImageView) home.bannerSlider.getChildAt(i);
            // Each slide is waited on until it has a drawable, and only a BitmapDrawable is
            // reported as a loaded picture.
            await(() -> slide.getDrawable() != null);
            boolean picture = slide.getDrawable() instanceof BitmapDrawable;
            // With an empty banner list, every slide is printed as the logo; otherwise slide i is
            // paired with banner i.
            System.out.println("Slide " + (i + 1) + ": " + (BannerStore.banners.isEmpty() ? "the logo" : BannerStore.banners.get(i).getImageUrl())
                    + (picture ? ", picture loaded" : ""));
        }
        System.out.println(home.saleTarget.getText() + " | " + home.remainingTarget.getText());
        printLastRecharge(home);
        StringBuilder tiles = new StringBuilder();
        // The null check lets a home screen without an adapter print "(no tiles)".
        for (int i = 0; home.tabAdapter != null && i < home.tabAdapter.getCount(); i++) {
            tiles.append(i == 0 ? "" : ", ").append(home.tabAdapter.getItem(i).getTitle());
        }
        System.out.println(home.payBillsText.getText() + ": " + (tiles.length() > 0 ? tiles : "(no tiles)"));

        // -Dpause gives the seconds to wait; when it is absent or 0, the refresh happens at once.
        long pause = Long.getLong("pause", 0);
        if (pause > 0) {
            System.out.println("\nRefreshing in " + pause + " s: change stubs/service/data.properties now to see it.");
            Thread.sleep(pause * 1000);
        }
        home.rootView.findViewById(R.id.refresh_fab).performClick();
        // The refresh counts as done when the loading indicator is hidden again.
        await(() -> home.rootView.findViewById(R.id.aviLoadingIndicatorView).getVisibility() == View.GONE);
        System.out.println("\n== After Refresh ==");
        // If the refresh closed the home screen, only what it started, or its toast, is printed.
        if (activity.isFinishing()) {
            printOpened(activity, "Refresh");
            return;
        }
        printLastRecharge(home);

        if (home.tabAdapter != null) {
            // Clicks the first tile as the grid would, with no view; the grid's click handler
            // decides what opens.
            home.tabGrid.performItemClick(null, 0, 0);
            printOpened(activity, "Tile " + home.tabAdapter.getItem(0).getTitle());
        }
        home.rootView.findViewById(R.id.fab_report).performClick();
        printOpened(activity, "Reports");
        service.stop();
    }

    /** Starts the activity that the intent names, as the system would. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // before the caller reads them.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void printLastRecharge(HomeFragment home) {
        TextView status = home.rechargeStatus;
        System.out.println("Last recharge: " + home.rechargeProvider.getText() + " " + home.rechargeNumber.getText() + " "
                + home.rechargeAmount.getText() + ", " + home.rechargeTime.getText() + ", " + status.getText()
                + String.format(" (#%06X)", status.getCurrentTextColor() & 0xFFFFFF));
    }

    private static void printOpened(Activity activity, String what) throws ClassNotFoundException {
        // Getting the intent also removes it from the queue. With none, the latest toast is taken
        // as the outcome.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        if (opened == null) {
            System.out.println(what + ": " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity screen = open(opened);
        System.out.println(what + ": opens " + screen.getClass().getSimpleName() + ", titled \"" + screen.getTitle() + "\"");
    }
}
