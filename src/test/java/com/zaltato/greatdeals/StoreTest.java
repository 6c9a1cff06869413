package com.zaltato.greatdeals;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.activity.SplashActivity;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import storestub.StoreServer;

/**
 * Runs the app against a fresh store stand-in started on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTest {

    protected StoreServer server;

    static {
        // each test's store listens on a new port, which the system may hand out again later
        System.setProperty("http.keepAlive", "false");
    }

    @Before
    public void startStore() {
        server = StoreServer.start(0);
        WebServices_Url.WebServiceUrl = server.baseUrl();
        WebServices_Url.paypal_apicred = server.baseUrl() + "webscr?cmd=";
    }

    @After
    public void stopStore() throws Exception {
        server.stop();
        // the app keeps its database helper for the life of its process; each test is a new process
        Field db = DBClass.class.getDeclaredField("mDBConnection");
        db.setAccessible(true);
        db.set(null, null);
    }

    /**
     * Starts the store again on a copy of its data file that the change has edited: a store with other data.
     */
    protected void restartStore(Consumer<JsonObject> change) throws IOException {
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/store/catalogue.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(catalogue);
        Path copy = Files.createTempFile("catalogue", ".json");
        copy.toFile().deleteOnExit();
        Files.write(copy, catalogue.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("store.catalogue", copy.toString());
        try {
            startStore();
        } finally {
            System.clearProperty("store.catalogue");
        }
    }

    /**
     * Runs the main looper until the condition holds: background calls post their results to it.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /**
     * Starts the app from its launcher as a user would and waits for the screen it opens next.
     */
    protected static Intent startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null || splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
