package com.fensavo.app.freemen;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import freemen.server.Server;

/**
 * Starts the backend replacement once per run and points the app at it (freemen.server), before App is created.
 */
public abstract class AppTestBase {
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = Server.start();
            System.setProperty("freemen.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /** Advances the main looper's clock by the given time in small steps, letting the server's answers arrive. */
    protected static void idle(Duration time) throws InterruptedException {
        for (long t = 0; t < time.toMillis(); t += 50) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
