/*
 * Base class for the Robolectric tests, making each test start like a fresh process. Before each
 * test it resets the non-final static fields of main and menu and clears FileProvider's static
 * cache. It also points the storefront.server property at port 1 on loopback. A test that needs
 * downloads calls serve, which starts a loopback HTTP server and repoints the property; stopServer
 * stops it after the test. start builds an activity through its whole lifecycle and idles, idle
 * advances the main looper in 10 ms slices, and nextStarted pops the next activity intent the
 * application recorded.
 */
package Dep.Lep;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** Plays the host's part for the tests: a fresh process per test, the clock, started activities and the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class Host {
    protected HttpServer server;

    @Before
    public void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, menu.class})
            for (Field f : c.getDeclaredFields())
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    // isFirst is set to true; other boolean fields get false, int and byte fields
                    // 0, String fields the empty string, and any other type null.
                    f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : t == boolean.class ? Boolean.FALSE
                            : t == int.class ? 0 : t == byte.class ? (byte) 0 : t == String.class ? "" : null);
                }
        // FileProvider keeps its resolved path configurations in this static map; clearing it
        // stops one test's entry from carrying into the next.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Tests that never call serve see this address.
        System.setProperty("storefront.server", "http://127.0.0.1:1");
    }

    @After
    public void stopServer() {
        // Null when the test never called serve.
        if (server != null)
            server.stop(0);
    }

    /** Serves /app/version.txt with the given version and /app/client.apk on loopback, and points the app at it. */
    protected void serve(String version) throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // version.txt answers with the given version and any .apk path with 4500 bytes (the
            // 9-character text repeated 500 times); anything else answers ok.
            byte[] body = (path.endsWith("version.txt") ? version : path.endsWith(".apk") ? "apk-bytes".repeat(500) : "ok").getBytes(StandardCharsets.UTF_8);
            // Only the root and paths under /app/ get 200; every other path gets 404 but still
            // receives the body.
            ex.sendResponseHeaders(path.equals("/") || path.startsWith("/app/") ? 200 : 404, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("storefront.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup drives create, start, resume and visible; the 50 ms idle then runs work that was
        // posted during those callbacks.
        T a = Robolectric.buildActivity(activity).setup().get();
        idle(50);
        return a;
    }

    /** Advances the clock in small steps, letting background downloads post their events. */
    protected static void idle(long millis) {
        // The final slice can be shorter, e.g. idle(25) advances 10, 10 and then 5 ms, so events
        // from background threads are delivered between slices. At t = 0, 200, 400 and so on, it
        // sleeps 5 ms of real time so download threads can progress.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - t)));
            if (t % 200 == 0)
                try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static Intent nextStarted() {
        // Removes and returns the oldest recorded startActivity intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
