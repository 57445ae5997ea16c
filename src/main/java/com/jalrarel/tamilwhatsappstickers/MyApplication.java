package com.jalrarel.tamilwhatsappstickers;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

public class MyApplication extends Application
		implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

	public AppOpenAdManager appOpenAdManager;

	public interface AppOpenAdListener {

	}

	/**
	 * Inner class that loads and shows app open ads.
	 */
	public final class AppOpenAdManager {
		/**
		 * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
		 */
		public long loadTime = 0;

		/**
		 * Keep track of the app open ad being loaded.
		 */
		public boolean isLoadingAd = false;

		/**
		 * Keep track of the app open ad being shown.
		 */
		public boolean isShowingAd = false;

		/**
		 * Keeps a reference to the app open ad being shown.
		 */
		public AppOpenAd appOpenAd = null;

		/**
		 * Constructor.
		 */
		public AppOpenAdManager() {
		}

		/**
		 * Shows the ad if one is ready, otherwise starts loading one.
		 */
		public static void showAdIfAvailable(AppOpenAdManager manager, Activity activity) {
			AppInitializer appInitializer = new AppInitializer();
			// isShowingAd blocks a second show while one ad is on screen.
			if (manager.isShowingAd) {
				Log.d("AppOpenAdManager", "The app open ad is already showing.");
			} else if (!manager.isAdAvailable()) {
				Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
				// With no usable ad, this foreground entry only starts a load. The ad can appear
				// on a later foreground entry.
				manager.loadAd(activity);
			} else {
				Log.d("AppOpenAdManager", "Will show ad.");
				manager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(manager, appInitializer, activity));
				// Set before showing, so a start event fired while the ad opens does not show it
				// twice.
				manager.isShowingAd = true;
				manager.appOpenAd.show(activity);
			}
		}



		/**
		 * Request an ad.
		 */
		public final void loadAd(Context context) {
			// Do not load ad if there is an unused ad or one is already loading.
			if (isLoadingAd || isAdAvailable()) {
				return;
			}
			String AD_UNIT_ID= "ca-app-pub-0000000000000000/0000000000";
			// Set before the request, so calls arriving while it is in flight return early at the
			// guard above.
			isLoadingAd = true;
			AdRequest request = new AdRequest.Builder().build();
			AppOpenAd.load(
					context,
					AD_UNIT_ID,
					request,
					new AppOpenAd.AppOpenAdLoadCallback() {
						@Override
						public final void onAdLoaded(AppOpenAd ad) {
							// Called when an app open ad has loaded.
							appOpenAd = ad;
							isLoadingAd = false;
							// Stamped at load time, so the four-hour expiry counts from when the
							// ad arrived, not from the request.
							loadTime = (new Date()).getTime();

							Log.d("AppOpenAdManager", "onAdLoaded.");
						}

						@Override
						public final void onAdFailedToLoad(LoadAdError loadAdError) {
							// Called when an app open ad has failed to load.
							isLoadingAd = false;
							// The failure path only clears isLoadingAd, so the next loadAd call
							// can retry.
							Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
						}
					});
		}

		/**
		 * Check if ad exists and can be shown; an ad expires four hours after loading.
		 */
		public final boolean isAdAvailable() {
			// 14400000 ms = 4 × 60 × 60 × 1000. A null ad is never available, whatever loadTime
			// holds.
			return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
		}

		/**
		 * Whether an app open ad is being shown.
		 */
		public static boolean isAdShowing(AppOpenAdManager manager){
			return manager.isShowingAd;
		}
	}

	public Activity currentActivity;

	@Override
	public final void onCreate() {
		super.onCreate();

		// Registered in onCreate, so currentActivity can follow every activity start after this.
		registerActivityLifecycleCallbacks(this);

		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new NoOpInitListener());
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		appOpenAdManager = new AppOpenAdManager();
		try {
			Fresco.initialize(this);
			FirebaseApp.initializeApp(this);
			bb.e_2.a().b();
		} catch (Exception e) {

		}



	}

	/**
	 * Show the ad if one isn't already showing.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onMoveToForeground() {
		// Show the ad (if available).
		appOpenAdManager.showAdIfAvailable(appOpenAdManager, currentActivity);

	}


	/** ActivityLifecycleCallback methods. */
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public final void onActivityStarted(Activity activity) {
		// Track the started activity only while no app open ad is showing.
		if (!AppOpenAdManager.isAdShowing(appOpenAdManager)) {
			// This keeps an activity started while the ad is up from replacing the target of the
			// next show.
			currentActivity = activity;
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {}

	@Override
	public final void onActivityStopped(Activity activity) {}

	@Override
	public final void onActivityPaused(Activity activity) {}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public final void onActivityDestroyed(Activity activity) {}






}
