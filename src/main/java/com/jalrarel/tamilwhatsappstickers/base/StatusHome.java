/*
 * Builds a three-tab screen (Images, Videos, Saved) whose ViewPager, backed by IndexedItem, and
 * TabLayout are linked both ways, with a loading layout covering it for the first 2500 ms. Ads
 * load only after a successful remote config fetch whose new8showAds value is exactly "true".
 * onCreate warns when the com.whatsapp package is absent, asks for storage access on API 23 and
 * above, and onRequestPermissionsResult restarts the screen once read access is granted. Back uses
 * a two-press, 3000 ms window that either shows interstitialAd or opens Dashboard and finishes
 * this activity.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.R;

import app.status.IndexedItem;
import app.status.StatusHomeAdLoader;

import util.Analytics;

public class StatusHome extends AppCompatActivity {
    /**
     * Loading indicator taken from the layout; a Runnable posted in onCreate hides it after 2500
     * ms.
     */
    public LinearLayout loadingLayout;
    public FrameLayout adContainer;
    /**
     * Assigned later in onCreate than the fetch starts; the fetch listener, which dereferences it,
     * is dispatched on the main thread after onCreate returns.
     */
    public AdView bannerAd;
    public boolean backPressedOnce = false;

    /**
     * Set once from the package probe in onCreate and read only to decide on the toast.
     */
    public boolean whatsappInstalled = false;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Null until assigned; onKeyDown shows it only when non-null.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statushome);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null because the toolbar was installed as the action bar just above.
        getSupportActionBar().setTitle("Status Saver");

        // Declared final so the posted Runnables and the tab listener can reach it.
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

//adding progress dialog here ************************
        loadingLayout = findViewById(R.id.loading);
        final Handler handler = new Handler();
        // After 2500 ms the loading layout is hidden and the pager shown, whether or not the pages
        // have finished loading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
            }
        }, 2500);


        PackageManager packageManager = getPackageManager();

        try {
            // Throws NameNotFoundException when the package is absent, which leaves
            // whatsappInstalled false.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = false;
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.ensureInitialized();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        remoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed fetch does nothing, so no ad is loaded.
                        if (task.isSuccessful()) {
                            remoteConfig.activate();
                            String showAds = remoteConfig.getString("new8showAds");

                            // Any value other than exactly "true" skips both the banner and the
                            // interstitial.
                            if (showAds.equals("true")) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);

                                float density = outMetrics.density;
                                float adWidthPixels = outMetrics.widthPixels;

                                // Pixels to dp for the adaptive size: 720 px at density 2.0 gives
                                // 360 dp; fractions are truncated.
                                int adWidth = (int) (adWidthPixels / density);

                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StatusHome.this, adWidth);
                                bannerAd.setAdSize(adSize);
                                bannerAd.loadAd(adRequest);

                                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                                // Loads asynchronously; StatusHomeAdLoader is given this activity
                                // as the callback.
                                InterstitialAd.load(StatusHome.this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new StatusHomeAdLoader(StatusHome.this));

                            }
                        }

                    }
                });
        // Only a toast is shown; the tabs and pager are still built.
        if ((!whatsappInstalled)) {
            Toast.makeText(getApplicationContext(), "Whatsapp is not installed, Please install whatsapp inorder to use this feature.", Toast.LENGTH_SHORT).show();

        }


        TabLayout tabLayout = findViewById(R.id.tab_layout);

        TabLayout.Tab tabimage = tabLayout.newTab();
        tabimage.setText("Images");
        // The second argument selects a tab only when the layout was empty before adding it, so
        // Images is selected and Videos and Saved are not. This gives positions 0 Images, 1 Videos
        // and 2 Saved, which the tab listener depends on.
        tabLayout.addTab(tabimage, tabLayout.getTabCount() == 0);


        TabLayout.Tab tabvideo = tabLayout.newTab();
        tabvideo.setText("Videos");
        tabLayout.addTab(tabvideo, tabLayout.getTabCount() == 0);


        TabLayout.Tab tabsaved = tabLayout.newTab();
        tabsaved.setText("Saved");
        tabLayout.addTab(tabsaved, tabLayout.getTabCount() == 0);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The banner view is created here with its unit id, then sized and loaded later by the
        // fetch callback.
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(bannerAd);

        Analytics.logEvent(getApplicationContext(), "WAOldStatus");

        // Built with the tab count, which is 3 at this point, so the tabs must be added before
        // this line.
        final IndexedItem statusPagerAdapter = new IndexedItem(getSupportFragmentManager(), tabLayout.getTabCount());

        pager.setAdapter(statusPagerAdapter);

        // ViewPager raises any limit below 1 to 1, so one page on each side of the current page is
        // still kept alive.
        pager.setOffscreenPageLimit(0);


        final TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // Swipes update the selected tab; the tab listener below handles the opposite direction.
        pager.addOnPageChangeListener(listener);


        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override

            public void onTabSelected(final TabLayout.Tab tab) {
                // A tab tap moves the pager to the matching page.
                pager.setCurrentItem(tab.getPosition());

                final Handler handler = new Handler();
                // After 500 ms only the Saved tab (position 2) shows a toast and asks the adapter
                // to refresh; tapping Images or Videos does nothing further here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (tab.getPosition() == 2) {
                                Toast.makeText(getApplicationContext(), "Refreshing..", Toast.LENGTH_SHORT).show();
                                statusPagerAdapter.notifyDataSetChanged();
                            }
                        } catch (NullPointerException e) {
                            // A NullPointerException during the refresh is printed and otherwise
                            // ignored.
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        //**************************************** Permission code ********************************************
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean READ_EXTERNAL_STORAGE_PERMISSION_GRANTED = ((ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
            if (READ_EXTERNAL_STORAGE_PERMISSION_GRANTED == false) {
                // When a rationale is due, a toast explains the request before the system dialog
                // appears.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {


                    Toast.makeText(this, "Storage Access permission required to save and show saved media items.", Toast.LENGTH_LONG).show();
                }

                // Read and write are requested together under code 1, which
                // onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
            }
        }
//**************************** Permission code  ends********************************************


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressedOnce) {

                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    try {
                        // Opens Dashboard and finishes this activity, so Back from Dashboard does
                        // not return here.
                        Intent intent = new Intent(this, Dashboard.class);
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException e) {
                    } catch (NullPointerException nullpoint) {
                        nullpoint.printStackTrace();
                    }
                }
                return true;
            }

            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler uses the main looper; a second Back within 3000 ms takes the exit path,
            // and after that the toast shows again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);
            return true;
        } else {
            // Keys other than Back get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On grant of the first requested permission, a new StatusHome replaces this one so the
        // pages reload with access.
        if ((requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            // The restarted instance runs onCreate again with read access already granted, and
            // finish() removes this one.
            Intent intent = new Intent(getApplicationContext(), StatusHome.class);
            startActivity(intent);
            finish();
        }
    }


}
