/*
 * Keeps one WebService for the whole test JVM in static fields. It serves a temporary copy of the
 * shipped data and banner pictures, so tests can change the data without touching the shipped
 * files. start must run first: it creates the service on the first call, resets the data copy on
 * every call, and sets the Android id. setData, login and openHome then work against that state,
 * and await drives the main looper so that RequestManager's posted answers arrive.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.phonepay.R;
import com.phonepay.activity.HomeActivity;
import com.phonepay.activity.LoginActivity;

import app.home.HomeFragment;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

/**
 * The web service stand-in on loopback, one for all the tests, over a copy of the data that it ships with;
 * and the steps that the tests share.
 */
public final class StandIn {

    /** The Android id that the data gives asha's device. */
    public static final String DEVICE = "3f2a9c1e7b5d4a60";
    /**
     * Static, so the service outlives a single test and the first start fixes the base URL for the
     * rest of the run.
     */
    private static WebService service;
    private static Path data;

    /** Starts the service before AppConfig reads apiBaseUrl, restores its data, and makes this device asha's. */
    public static WebService start() throws IOException {
        Path shipped = Paths.get("stubs/service");
        if (service == null) {
            // The pictures go into a banners folder beside the copied data file, as in the shipped
            // layout.
            data = Files.createTempDirectory("stand-in").resolve("data.properties");
            Files.createDirectory(data.resolveSibling("banners"));
            try (var pictures = Files.newDirectoryStream(shipped.resolve("banners"))) {
                for (Path picture : pictures) Files.copy(picture, data.resolveSibling("banners").resolve(picture.getFileName()));
            }
            service = new WebService(0, data);
            System.setProperty("apiBaseUrl", service.baseUrl());
        }
        // Runs on every call, so each test starts from the shipped data even after an earlier test
        // used setData.
        Files.copy(shipped.resolve("data.properties"), data, StandardCopyOption.REPLACE_EXISTING);
        // Set on every call because each Robolectric test gets a fresh application.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        return service;
    }

    /** Changes one entry of the service's data. */
    public static void setData(String key, String value) throws IOException {
        // Reads the whole file, changes one key and writes it all back. Properties.store does not
        // keep the file's comments or entry order.
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(data)) {
            properties.load(reader);
        }
        properties.setProperty(key, value);
        try (Writer writer = Files.newBufferedWriter(data)) {
            properties.store(writer, null);
        }
    }

    /** Runs the main thread until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) {
        // 1000 rounds of idling, each with a 10 ms sleep, give about ten seconds. The sleep lets
        // RequestManager's background thread finish its HTTP call and post its answer.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Fills in and sends the launcher's login form, and gives the login screen. */
    public static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in).performClick();
        return login;
    }

    /** Signs in, opens the home screen, and waits for its home content. */
    public static HomeFragment openHome(String username, String password) {
        LoginActivity login = login(username, password);
        // Waits only for a started screen. If the sign-in shows a dialog instead, await fails
        // after its timeout.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return openHome(shadowOf(login).getNextStartedActivity());
    }

    /** Opens the home screen that a sign-in started, and waits for its home content. */
    public static HomeFragment openHome(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The fragment is found by the container id that HomeActivity added it to.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> home.bannerSlider.getChildCount() > 0);
        return home;
    }
}
