/*
 * Tests the video downloader screen against a local HTTP server that serves a fixed body at
 * /v.mp4. The flow opens it from the dashboard and checks page-load progress, the
 * storage-permission dialogs, and the dialog that a video link brings up. Positive saves the file
 * under FBDownloader and hands it to the media scanner; negative starts the player. A second test
 * covers the permission retry, the gallery button that needs two taps, non-video links, and a
 * failed download.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * The body only needs to come back byte for byte, so it is not a real video.
     */
    static final byte[] VIDEO = "not really an mp4".getBytes();
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 uses the system
        // default; the chosen port is read back into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only /v.mp4 has a handler, so /missing.mp4 gets the server's 404 and triggers the
        // failure path.
        server.createContext("/v.mp4", x -> {
            x.sendResponseHeaders(200, VIDEO.length);
            x.getResponseBody().write(VIDEO);
            x.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops right away so the port is freed between tests.
        server.stop(0);
    }

    /**
     * Idles the main looper and sleeps 25 ms up to 800 times, about 20 seconds, then asserts the
     * condition one last time.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Clicks a button on the newest dialog, then idles so the click's posted work runs before the
     * next assertion.
     */
    static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardOpensDownloaderWhichSavesAndPlaysAVideoLink() throws Exception {
        // With this remote-config value set to true, the dashboard shows the downloader button.
        FirebaseRemoteConfig.setValueForTest("new8showAds", "true");
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View button = dashboard.findViewById(R.id.fbvideodownloader);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        MyMainActivity a = Robolectric.buildActivity(MyMainActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        WebView web = a.findViewById(R.id.webview);
        ProgressBar bar = a.findViewById(R.id.progressBar);
        assertEquals(a.getString(R.string.downloader_home_url), shadowOf(web).getLastLoadedUrl());
        // At 40 the bar shows that progress; at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Accepting the opening dialog asks for storage with request code 123.
        click(BUTTON_POSITIVE);
        assertEquals(123, shadowOf(a).getLastRequestedPermission().requestCode);

        String url = base + "/v.mp4";
        // A video link is intercepted (true) and opens a dialog, whose positive button starts the
        // download.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        click(BUTTON_POSITIVE);
        File dir = new File(a.getExternalFilesDir(null), "FBDownloader");
        // Waits on the media scanner, since it is handed the file only after the download finishes
        // on another thread.
        await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(VIDEO, Files.readAllBytes(files[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        // On the same dialog, negative starts the player with the link instead of downloading.
        click(BUTTON_NEGATIVE);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(MyVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("video_url"));
    }

    @Test
    public void permissionRetryPageLinksFailedDownloadAndGalleryAd() throws Exception {
        // Ad fill is on here; the first gallery tap starts nothing, and only the second opens the
        // gallery.
        MobileAds.setFillForTest(true);
        MyMainActivity a = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.gallery).performClick();
        assertEquals(MyGallery.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // Granted storage leaves the current dialog in place; a denial shows a new one, whose
        // positive button asks again with code 123.
        a.onRequestPermissionsResult(123, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        a.onRequestPermissionsResult(123, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        click(BUTTON_POSITIVE);
        assertEquals(123, shadowOf(a).getLastRequestedPermission().requestCode);

        WebView web = a.webView;
        // A link that is not a video is not intercepted and loads in the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/page.html"));

        // The 404 gives the failure toast, leaves no file in FBDownloader and sends nothing to the
        // media scanner.
        a.download(base + "/missing.mp4");
        await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new File(a.getExternalFilesDir(null), "FBDownloader").listFiles().length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

    }
}
