/*
 * Drives the messaging service with fake incoming push messages and checks what, if anything, it
 * posts as a notification. Each test starts a loopback HTTP server that serves a small red PNG at
 * one path and a 404 everywhere else, so the service's image download is real but local. The
 * served counter tells the polling loop when that download has been answered. Every posted
 * notification is read back from the shared notification-manager shadow, and the server is stopped
 * after each test.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    HttpServer server;
    String base;
    /**
     * Incremented after each response is closed, 404s included, so a value of 1 proves exactly one
     * image request reached the server.
     */
    final AtomicInteger served = new AtomicInteger();
    ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        // At 6 by 4 pixels, the later width and pixel checks can only pass on this decoded image.
        Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port; the chosen one is read back into base below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            // Only /img.png gets bytes; any other path gets an empty body and so a 404.
            byte[] body = x.getRequestURI().getPath().equals("/img.png") ? png.toByteArray() : new byte[0];
            // A length of -1 tells HttpServer that no body follows; 0 would instead mean a chunked
            // body of unknown length.
            x.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            x.getResponseBody().write(body);
            x.close();
            served.incrementAndGet();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void receive(String image) throws Exception {
        Intent message = new Intent().putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "Body")
                .putExtra("title", "Title").putExtra("message", "New stickers are here").putExtra("imgurl", base + image);
        // The gcm.n.e and gcm.n.body extras make the intent look like a notification message,
        // while title, message and imgurl form its data payload.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Polls every 25 ms until a notification appears. It stops after at most 800 rounds (about
        // 20 s), or 40 rounds (about 1 s) after the server first answered, so a failed download
        // ends the wait early instead of running the full 20 s.
        for (int i = 0, afterServed = 0; i < 800 && afterServed < 40 && notifications.size() == 0; i++) {
            afterServed += served.get() == 0 ? 0 : 1;
            // Runs main-looper tasks that the service posted from its download work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void messageBecomesNotificationWithImageThatOpensDashboard() throws Exception {
        receive("/img.png");
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        // The title is fixed text, not the "Title" extra, while the text comes from the message
        // extra.
        assertEquals("Tamil Stickers for Whatsapp", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New stickers are here", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap image = n.getLargeIcon().getBitmap();
        assertEquals(6, image.getWidth());
        // Pixel (3, 2) lies inside the 6x4 image, so this checks decoded content, not just size.
        assertEquals(Color.RED, image.getPixel(3, 2));

        // Firing the content intent records an activity start on the application shadow, where the
        // next line picks it up.
        n.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), tap.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(Dashboard.class, tap).setup().get().fbVideoDownloaderButton);
    }

    @Test
    public void messageWhoseImageFailsPostsNothing() throws Exception {
        receive("/missing.png");
        // One request was made and answered with 404, and no second request followed within the
        // grace period.
        assertEquals(1, served.get());
        assertEquals(0, notifications.size());
    }

    @Test
    public void dataOnlyMessageIsShownAndAnEmptyOneRepeatsNothing() throws Exception {
        // Built without an intent so that onStartCommand can be called directly with data-only
        // payloads.
        MyFirebaseMessagingService s = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        s.onStartCommand(new Intent().putExtra("message", "Data only").putExtra("imgurl", base + "/img.png"), 0, 1);
        for (int i = 0; i < 800 && notifications.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("Data only", notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A notification-only message with no data extras must not repost the previous message.
        s.onStartCommand(new Intent().putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "Body"), 0, 2);
        // Only 40 rounds (about 1 s) here, since the expected outcome is that nothing new appears.
        for (int i = 0; i < 40 && notifications.size() == 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(1, notifications.size());
    }
}
