/*
 * Mirrors a WebView's loading progress into the activity's progressBar, hiding the bar once
 * progress reaches 100.
 */
package app.gallery;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final MyMainActivity activity;

    public ProgressChromeClient(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressBar.setProgress(newProgress);
        // The bar is made visible on every call before this check, so a new load that reports 10
        // after a finished one shows it again.
        if (newProgress >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
