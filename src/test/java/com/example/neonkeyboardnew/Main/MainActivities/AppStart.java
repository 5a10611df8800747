package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import contentserver.ContentServer;

import java.io.IOException;
import java.time.Duration;

/** What the tests that start the app from its launcher share. */
public final class AppStart {

    private AppStart() {
    }

    /** The local content server on a free port, with the Remote Config and ad-config settings pointed at it. */
    public static ContentServer serveTheApp() throws IOException {
        ContentServer server = new ContentServer(ContentServer.dataFolder(), 0);
        System.setProperty("firebase.remoteconfig.url", server.baseUrl() + "/remoteconfig");
        System.setProperty("neon.api.base", server.baseUrl() + "/ads/");
        return server;
    }

    /** Runs the main looper (and the background fetches) until the app starts another screen. */
    public static Intent nextScreen(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotNull("no screen was started", intent);
        return intent;
    }
}
