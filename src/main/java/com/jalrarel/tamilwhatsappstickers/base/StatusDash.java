/*
 * Shows a bottom-navigation screen whose three menu items are top-level destinations of the
 * NavController in nav_host_fragment. A banner slot is prepared at once, but the banner and
 * interstitial are sized and loaded only after a successful remote config fetch whose new8showAds
 * value is exactly "true". onCreate also warns when the com.whatsapp package is absent and asks
 * for storage access, and onRequestPermissionsResult restarts the activity once read access is
 * granted. The public interstitialAd field is read by onKeyDown on a second Back press within 3000
 * ms to choose between showing the ad and opening Dashboard.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import listeners.ReselectListener;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.R;

import app.status.StatusDashAdLoader;

import androidx.appcompat.app.AppCompatActivity;

public class StatusDash extends AppCompatActivity {
    /**
     * Compared with checkSelfPermission's result; 0 is the value of
     * PackageManager.PERMISSION_GRANTED, so equality means read access is held.
     */
    public static final int ZERO_CODE = 0;

    /**
     * Layout slot that the banner AdView is added into during onCreate.
     */
    public FrameLayout adContainer;
    /**
     * Created and attached in onCreate with only its unit id; size and load happen later in the
     * remote config callback.
     */
    public AdView bannerAd;
    /**
     * Null until assigned; onKeyDown shows it only when it is non-null, otherwise it opens
     * Dashboard.
     */
    public InterstitialAd interstitialAd;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Set by the first Back press and cleared by a Runnable posted 3000 ms later; while true, the
     * next Back takes the exit path.
     */
    public boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusdash);
        BottomNavigationView navView = findViewById(R.id.nav_view);
// Passing each menu ID as a set of Ids because each
// menu should be considered as top level destinations.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.navigation_images, R.id.navigation_videos, R.id.navigation_saved);
        AppBarConfiguration appBarConfiguration = builder.build();
        // Looks the controller up in the inflated layout, so setContentView must have run first.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Selecting a bottom item navigates to the destination with the same id.
        NavigationUI.setupWithNavController(navView, navController);
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        // The ad unit id has to be set before loadAd is called on this view.
        bannerAd.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(bannerAd);
        // Reselecting the item that is already selected is handled by ReselectListener,
        // constructed with 7.
        navView.setOnNavigationItemReselectedListener(new ReselectListener(7));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.ensureInitialized();
        // Default settings are applied; the fetch below runs asynchronously and only its listener
        // acts on the result.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        remoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed fetch does nothing, so no ad is loaded and interstitialAd keeps
                        // whatever value it had.
                        if (task.isSuccessful()) {
                            remoteConfig.activate();
                            String showAds = remoteConfig.getString("new8showAds");
                            // Any value other than exactly "true", including an absent key, skips
                            // both the banner and the interstitial.
                            if (showAds.equals("true")) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);
                                float density = outMetrics.density;
                                float adWidthPixels = outMetrics.widthPixels;
                                // Converts the screen width from pixels to dp, the unit the
                                // adaptive size call takes: 1080 px at density 2.625 gives 411.43,
                                // truncated to 411.
                                int adWidth = (int) (adWidthPixels / density);
                                // The SDK chooses the banner height for the current orientation
                                // from this dp width.
                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StatusDash.this, adWidth);
                                bannerAd.setAdSize(adSize);
                                bannerAd.loadAd(adRequest);
                                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                                // The load is asynchronous; StatusDashAdLoader is given this
                                // activity as the callback for its outcome.
                                InterstitialAd.load(StatusDash.this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new StatusDashAdLoader(StatusDash.this));
                            }
                        }
                    }
                });
        //*************************whatsapp installed check*****************************
        boolean installed = false;
        PackageManager packageManager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not present, which
            // leaves installed false.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        // Only a toast is shown; the rest of the screen still loads.
        if ((!installed)) {
            Toast.makeText(StatusDash.this, "Whatsapp is not installed, Please install whatsapp inorder to use this feature.", Toast.LENGTH_SHORT).show();

        }
//**************************************** Permission code ********************************************
        boolean READ_EXTERNAL_STORAGE_PERMISSION_GRANTED = ((ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == ZERO_CODE));
        if (READ_EXTERNAL_STORAGE_PERMISSION_GRANTED == false) {
            // When a rationale is due, a toast explains the request first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {


                Toast.makeText(this, "Storage Access permission required to save and show saved media items.", Toast.LENGTH_LONG).show();
            }

            // Read and write are requested together under code 1, which onRequestPermissionsResult
            // matches; the answer arrives asynchronously.
            ActivityCompat.requestPermissions(this, new String[]{

                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }

//**************************** Permission code  ends********************************************
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A second Back within 3000 ms shows the interstitial if one is loaded, otherwise
            // opens Dashboard.
            if (backPressedOnce) {
                if (interstitialAd != null) {
                    // This branch shows the ad and does not itself start Dashboard.
                    interstitialAd.show(this);
                } else {
                    try {
                        Intent intent = new Intent(StatusDash.this, Dashboard.class);
                        // finish() is not called here, so this activity stays beneath Dashboard.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    } catch (NullPointerException nullpoint) {
                        nullpoint.printStackTrace();
                    }
                }
                // Consuming the event keeps the default Back handling from closing the activity.
                return true;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please again to exit", Toast.LENGTH_SHORT).show();
            // The Handler uses the main looper; Back at 0 s and 2.5 s takes the exit path, while
            // Back at 0 s and 3.5 s shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);

            return true;

        }
        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result (read access) is checked. On grant, a fresh StatusDash replaces
        // this instance.
        if ((requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            // The new instance runs onCreate again with read access already granted, and finish()
            // removes this one.
            Intent intent = new Intent(getApplicationContext(), StatusDash.class);
            startActivity(intent);
            finish();
        }
    }
}
