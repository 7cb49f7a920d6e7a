package com.dorrotor.jppt.vehicle;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.user.UserSession;
import standin.server.StandInServer;

/**
 * TruckApplication as the tests and the start command run it: a fresh server stand-in, and the app
 * pointed at it through its own host setting (MMKV store "api", key "host") before it starts.
 */
public class HostedTruckApplication extends TruckApplication {
    /**
     * Static so the test helpers below can reach the server; Robolectric keeps it from one test's
     * app to the next.
     */
    public static StandInServer server;

    @Override
    public void onCreate() {
        // A previous test's server is stopped before a new one starts, so only one is ever
        // running.
        if (server != null) {
            server.stop();
        }
        try {
            server = new StandInServer(Paths.get("stubs/server/data")).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Robolectric keeps statics between tests; each test's app starts from its own empty stores.
        MMKVHelper.MMKV_HELPER_MAP.clear();
        MMKVHelper.init(this);
        // The host is written before super.onCreate so the app reads the test server's address
        // when it starts.
        MMKVHelper.getInstance("api").put("host", server.baseUrl());
        // Each test starts with no logged-in user.
        UserSession.logout();
        super.onCreate();
        // The stand-in's host matches no entry of AppConfig.apiHosts, so no file host came with it;
        // the stand-in serves the file host's pages (agreements) too.
        app.net.api.AppConfig.currentFileHost = server.baseUrl() + "open/filehost/";
        // A click whose screen went away before the main looper ran leaves butterknife's static
        // debounce closed; a new app starts with clicks open.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The app's own "host changed" event drops API clients built for an earlier test's app.
        EventBus.getDefault().post(new MessageEvent(37));
    }

    /** The latest toast's text: blankj's ToastUtils draws it in a view of its own. */
    public static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to the shadow's plain text.
        if (latest == null || latest.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = latest.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : String.valueOf(message.getText());
    }

    /** A user's tap: the click, then the main looper runs (butterknife re-enables clicks there). */
    public static void tap(View view) {
        // A user's taps are further apart than the app's double-click gate (ClickUtil, 500 ms).
        com.dorrotor.hlbaselibrary.util.ClickUtil.lastClickTime = 0;
        view.performClick();
        // Runs what the click posted to the main looper before the test asserts on it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while network replies come in on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 15_000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // A condition that already holds returns at once, without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The last toast goes into the failure message, since the app reports most errors
                // by toast.
                throw new AssertionError("timed out; last toast: " + toast());
            }
            // Moves the main looper's clock 50 ms so delayed posts run; the sleep gives network
            // threads real time to reply.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
