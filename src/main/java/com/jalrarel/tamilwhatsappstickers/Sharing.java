/*
 * Presents a screen that sends text received in the starting intent to one of two fixed messaging
 * packages, to a general share chooser, or to the clipboard. onCreate wires the four views to one
 * click handler, starts an interstitial load and a native ad load, logs an analytics event, then
 * steps a counter stored in shared preferences. The counter value is kept in adSetting, which the
 * interstitial load callback reads later to decide whether to show the ad when it arrives. The
 * click handler only reads sharedText.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import client.NativeAdOptionsAdapter;

import app.sticker.NativeAdLoadListener;
import app.sticker.NativeAdCallback;

import internal.Logger;
import internal.NativeAdOptionsParcel;
import internal.NativeAdListenerStub;

public class Sharing extends AppCompatActivity implements View.OnClickListener {

    /**
     * Looked up from the sharing layout in onCreate; each of these views, and copyButton, uses
     * this activity as its click listener.
     */
    public ImageView whatsappIcon, facebookIcon, shareIcon;
    public Button copyButton;
    /**
     * sharedText comes from the "datas" extra and is null when that extra is absent; adSetting
     * holds the counter value read in onCreate before it is stepped.
     */
    public String sharedText, adSetting;
    public NativeAd nativeAd;
    /**
     * Reassigned by each counter branch that writes a new value.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only by onAdLoaded and cleared by onAdFailedToLoad.
     */
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onClick(View view) {
        Intent sharingIntent;
        // Views with any other id fall through every case and do nothing.
        switch (view.getId()) {
            case R.id.whatsapp:
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Restricting the intent to one package limits the chooser to that app.
                sharingIntent.setPackage("com.whatsapp");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
                break;
            case R.id.facebook:
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.facebook.orca");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
                break;
            case R.id.share:
                // Only an exactly empty string is refused with a toast; the inner break leaves
                // after sharing, the outer one after the toast.
                if (!"".equals(sharedText)) {
                    sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                    startActivity(Intent.createChooser(sharingIntent, "Share with"));

                    break;
                } else
                    Toast.makeText(getApplicationContext(), "Please type anything", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", new StringBuilder().append("").append(sharedText).toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                // Copying is the only action that also closes this screen.
                finish();
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharing);
        whatsappIcon = (ImageView) this.findViewById(R.id.whatsapp);
        facebookIcon = (ImageView) findViewById(R.id.facebook);
        shareIcon = (ImageView) findViewById(R.id.share);
        copyButton = (Button) findViewById(R.id.copy);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial loads asynchronously, so the field stays null until onAdLoaded runs,
        // after the counter logic below; onAdLoaded shows it when that step called for an ad.
        InterstitialAd.load(this, getResources().getString(R.string.admobinterstitialid), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                interstitialAd.setFullScreenContentCallback(new SharingAdCallback(Sharing.this));
                if ("one".equals(adSetting) || "three".equals(adSetting)) {
                    interstitialAd.show(Sharing.this);
                }
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // A null field makes the show checks in the counter step skip the interstitial.
                interstitialAd = null;
            }
        });

        facebookIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);
        // The listeners are attached above, but clicks are delivered only after onCreate returns,
        // so the handler sees this assigned text.
        sharedText = getIntent().getStringExtra("datas");

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.admobnativeid));
        NativeAdCallback nativeAdCallback = new NativeAdCallback(this);
        try {
            // Results of the native load reach NativeAdCallback through this stub; if registering
            // it throws, the error is only logged and the load still goes ahead.
            adLoaderBuilder.loaderBuilder.addNativeAdListener(new NativeAdListenerStub(nativeAdCallback));
        } catch (RemoteException e) {
            Logger.error("Failed to add google native ad listener", e);
        }
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        try {
            // The parcel wraps the default NativeAdOptions in an adapter together with fixed
            // arguments; a RemoteException is logged and the loader is built anyway.
            adLoaderBuilder.loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    new NativeAdOptionsAdapter(nativeAdOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            Logger.error("Failed to specify native ad options", e);
        }
        // Load events go to NativeAdLoadListener, separate from the native ad callback registered
        // above.
        adLoaderBuilder.withAdListener(new NativeAdLoadListener());
        AdLoader adLoader = adLoaderBuilder.build();

        AdRequest nativeAdRequest = new AdRequest.Builder().build();
        adLoader.loadAd(nativeAdRequest);


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MK_Saved_Msg_Sharing");
        // One event with item id 1 is logged each time the screen is created, before the counter
        // step.
        firebaseAnalytics.logEvent("MK_Saved_Msg_Sharing", bundle);
        // Steps the stored ad counter and shows the interstitial on some steps.
        try {
            // The stored counter cycles zero→one→two→zero; "two" returns to "zero" without showing
            // an ad. "one" and "three" show the ad once it has loaded, and "three" also resets to
            // zero. Any other value leaves the preference unchanged. A missing preference counts
            // as zero, so the counter starts on the first visit.
            adSetting = getSharedPreferences("adsetting", MODE_PRIVATE).getString("adon", "zero");
            if (adSetting.equals("zero")) {
                prefsEditor = getSharedPreferences("adsetting", MODE_PRIVATE).edit();
                prefsEditor.putString("adon", "one");
            } else if (adSetting.equals("one")) {
                prefsEditor = getSharedPreferences("adsetting", MODE_PRIVATE).edit();
                prefsEditor.putString("adon", "two");
                // This branch commits and returns on its own, so it skips the shared commit at the
                // end of the block.
                prefsEditor.commit();
                if (interstitialAd != null) {
                    interstitialAd.show(Sharing.this);
                }
                return;
            } else if (adSetting.equals("two")) {
                prefsEditor = getSharedPreferences("adsetting", MODE_PRIVATE).edit();
                prefsEditor.putString("adon", "zero");
            } else if (adSetting.equals("three")) {
                if (interstitialAd != null) {
                    interstitialAd.show(Sharing.this);
                }
                prefsEditor = getSharedPreferences("adsetting", MODE_PRIVATE).edit();
                prefsEditor.putString("adon", "zero");

            } else return;
            // Reached only from the zero, two and three branches; commit writes the value
            // synchronously.
            prefsEditor.commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
