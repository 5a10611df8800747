package com.example.neonkeyboardnew.Main.MainActivities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import contentserver.ContentServer;

/** What the tests that start the app from its launcher share. */
public final class AppStart {

    private AppStart() {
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

    /** Runs the main looper until the condition holds: downloads and Retrofit answers arrive on it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Copies the content server's data folder into this empty folder, for a test that changes what the server holds. */
    public static File copyOfTheData(File folder) throws IOException {
        Path from = ContentServer.dataFolder().toPath(), to = folder.toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (!path.equals(from)) Files.copy(path, to.resolve(from.relativize(path).toString()));
            }
        }
        return folder;
    }
}
