package com.sellebex.funnycallblippifun.prank;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: the stub config server on 127.0.0.1, a stored config, the host's media, waits. */
public class TestApp {
    private static HttpServer server;
    private static volatile int status;
    private static volatile String body;
    public static final AtomicInteger requests = new AtomicInteger();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Answers the config fetch with this status and body on 127.0.0.1; Edit_Here.file_Link points there. */
    public static void serve(int status, String body) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.incrementAndGet();
                byte[] bytes = TestApp.body.getBytes(UTF_8);
                exchange.sendResponseHeaders(TestApp.status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }
        TestApp.status = status;
        TestApp.body = body;
        Edit_Here.file_Link = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
    }

    /** The stub config file with some fields of its element changed (null removes one). */
    public static JSONObject config(String... changes) throws Exception {
        JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config.json")), UTF_8));
        JSONObject element = file.getJSONArray(bUtils.var_controllArray).getJSONObject(0);
        for (int i = 0; i < changes.length; i += 2) {
            element.put(changes[i], changes[i + 1]);
        }
        return file;
    }

    /** Starts the splash with this answer served and waits until the fetch has been handled. */
    public static splashActivity splashAfterFetch(int status, String body) throws Exception {
        serve(status, body);
        network(true);
        ShadowLog.clear();
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        idle(1000);
        waitFor(() -> logged("Json "));
        return splash;
    }

    /** Stores config values (pairs of bUtils.string_* keys and values) as the splash would. */
    public static void store(String... pairs) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        editor.commit();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
    }

    /** The main screen on a stored config; the other screens read its ad settings. */
    public static MainActivity main(String... pairs) {
        store(pairs);
        network(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The app logs every ad and config step through bMethodes.mlogger. */
    public static boolean logged(String text) {
        return ShadowLog.getLogsForTag("xdxd_").stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Connects this device to a mobile network, or leaves it with none connected. Robolectric's
     * own networks have no type names, which the app's Network_Checker reads as a device gives them.
     */
    public static void network(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo(connectivity, ConnectivityManager.TYPE_MOBILE, "MOBILE", connected);
        networkInfo(connectivity, ConnectivityManager.TYPE_WIFI, "WIFI", false);
    }

    private static void networkInfo(ConnectivityManager connectivity, int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(connectivity).setNetworkInfo(type, info);
    }

    /** Some app on this device handles the intent. */
    public static void handled(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.handler";
        handler.activityInfo.name = "Handler";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    public static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** The raw sounds decode: the host's stand-in for a decoder. */
    public static void media(int... rawIds) {
        for (int id : rawIds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Idles the main looper this long; then the screen opened is the given one. */
    public static Intent opened(long millis, Class<?> screen) {
        idle(millis);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
