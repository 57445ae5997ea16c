/*
 * Hosts a JavaScript-enabled WebView on a start page and intercepts links whose path ends in .mp4
 * in any case, offering to download or play them. A download streams the URL into a timestamped
 * file under the app's external files folder on a background thread, then returns to the UI thread
 * to scan the file into the media store and report the outcome by toast. An interstitial is
 * requested at start, and the gallery button shows it if interstitialAd holds one, else opens
 * MyGallery. A missing storage permission brings up a dialog, and a denial brings up a retry
 * dialog.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalrarel.tamilwhatsappstickers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.gallery.MainAdLoadCallback;
import app.gallery.MediaScanListener;
import app.gallery.ProgressChromeClient;
import app.gallery.StoragePermissionClickListener;
import app.gallery.StoragePermissionRetryListener;

/**
 * Video downloader: a web page whose video links can be saved into the gallery folder or played.
 */
public class MyMainActivity extends Activity {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Stays null until an ad is put here; openGallery checks it on every gallery tap.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videodownloader);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);
        findViewById(R.id.gallery).setOnClickListener(v -> openGallery());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // A link to a video is offered for download or playing; other links open in the page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getPath leaves out the query and fragment, so a link whose path is /clip.MP4
                // followed by a query string still matches after lowercasing; a URL with no path
                // gives null and loads normally.
                String path = Uri.parse(url).getPath();
                if (path == null || !path.toLowerCase().endsWith(".mp4")) {
                    // Returning false lets the WebView load the page itself.
                    return false;
                }
                onVideoLink(url);
                // Returning true stops the WebView from navigating, so the current page stays
                // while the dialog is shown.
                return true;
            }
        });
        webView.loadUrl(getString(R.string.downloader_home_url));

        InterstitialAd.load(this, getResources().getString(R.string.admobinterstitialid),
                new AdRequest.Builder().build(), new MainAdLoadCallback(this));

        // Asks only when the permission is missing; the dialog's OK button is handled by
        // StoragePermissionClickListener.
        if (ContextCompat.checkSelfPermission(this, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("Storage permission")
                    .setMessage("Allow storage access to save videos.")
                    .setPositiveButton("OK", new StoragePermissionClickListener(this))
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as a denial; results
        // for any request code other than 123 are ignored.
        if (requestCode == 123 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            new AlertDialog.Builder(this)
                    .setTitle("Storage permission")
                    .setMessage("Videos cannot be saved without storage access.")
                    .setPositiveButton("Retry", new StoragePermissionRetryListener(this))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    /** Asks whether to download or play the video the page opened. */
    public void onVideoLink(final String url) {
        new AlertDialog.Builder(this)
                .setTitle("Video")
                .setMessage(url)
                .setPositiveButton("Download", (d, which) -> download(url))
                .setNegativeButton("Play", (d, which) -> play(url))
                .show();
    }

    /** Saves the video into the gallery folder on a worker thread, then has it scanned. */
    public void download(final String url) {
        File folder = new File(getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/FBDownloader/");
        folder.mkdirs();
        // The millisecond timestamp gives each download its own name, so repeated downloads do not
        // overwrite one another.
        final File file = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
        // Network I/O has to stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(() -> {
            boolean saved;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                saved = true;
            } catch (Exception e) {
                // A failed transfer deletes the partial file, so no broken video is left in the
                // folder.
                file.delete();
                saved = false;
            }
            // Lambdas capture only effectively final locals, so the result is copied into ok.
            final boolean ok = saved;
            runOnUiThread(() -> {
                if (ok) {
                    // Scanning makes the new file visible to gallery apps; it runs only after a
                    // successful copy.
                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                }
                Toast.makeText(this, ok ? "Saved to gallery" : "Download failed", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /**
     * Plays the URL in MyVideoPlayer through the video_url extra instead of saving it.
     */
    public void play(String url) {
        startActivity(new Intent(this, MyVideoPlayer.class).putExtra("video_url", url));
    }

    /** A loaded interstitial is shown first; otherwise the gallery opens. */
    public void openGallery() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            startActivity(new Intent(this, MyGallery.class));
        }
    }
}
