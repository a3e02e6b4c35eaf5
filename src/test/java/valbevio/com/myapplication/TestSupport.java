package valbevio.com.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: the content stand-in on port 80, where stubs/hosts sends the app's host
 * names, and a wait that runs the main looper until a condition holds.
 */
public final class TestSupport {
    public static final File DATA = new File("stubs/contentserver/data");
    private static HttpServer server;
    private static File served;

    /** Serves the given data folder, replacing the server that runs. */
    public static void serve(File data) throws IOException {
        stopServer();
        server = ContentServer.start(80, data);
        served = data;
    }

    /**
     * Before each test: serves the stand-in's own data, unless it already does, and lets
     * FileProvider find this test's external storage (it caches the first test's folder), and
     * re-enables Butter Knife's clicks, whose re-enabling post a test's end can drop.
     */
    public static void setUp() throws Exception {
        if (server == null || served != DATA) {
            serve(DATA);
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper, letting background work land, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the activities started so far, such as the permission request at start. */
    public static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The newest activity started and not yet taken, or null; each call takes one. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
