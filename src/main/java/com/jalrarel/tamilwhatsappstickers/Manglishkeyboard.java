/*
 * Hosts the Manglish typing page, a bundled HTML asset loaded into a JavaScript-enabled WebView.
 * The page saves text through the "MyFunction" bridge, which inserts a row into the "manglish"
 * table that ManglishSavedmessage reads. A second bridge, "ok", only logs or shows a toast. A
 * network check picks the hint text, and the menu opens the saved list or asks for overlay
 * permission, which onActivityResult turns into starting ManglishFloating. A successful Remote
 * Config fetch with "new8showAds" set to "true" loads the banner and the interstitial that back
 * shows.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.sticker.ManglishDatabaseHelper;
import app.sticker.ManglishKeyboardAdLoader;
import app.sticker.WebViewTouchListener;

public class Manglishkeyboard extends AppCompatActivity {

	public final static int DEFAULT_CODE = 0;
	/**
	 * SaveMessageBridge uses this helper through the outer instance, so it must be assigned before
	 * the page can call the bridge.
	 */
	public ManglishDatabaseHelper dbHelper = null;
	public FrameLayout adContainer;
	public AdView adView;
	public TextView noInternetText;
	public FirebaseRemoteConfig remoteConfig;
	public FirebaseAnalytics analytics;
	/**
	 * When non-null, back shows this ad; onKeyDown clears it afterwards, so each loaded ad is
	 * shown at most once.
	 */
	public InterstitialAd interstitialAd;

	public WebView webView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tamilishkeyboard);

		// The banner view is placed in the layout right away, but it gets a size and a request
		// only inside the fetch callback, and only when ads are enabled.
		adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admobbannerid));

		adContainer.addView(adView);

		// A builder with no detections set replaces the process VM policy with one that checks
		// nothing.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		final ProgressBar progressBar =  findViewById(R.id.progressBar);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Manglish Keyboard");

		remoteConfig = FirebaseRemoteConfig.getInstance();
		remoteConfig.ensureInitialized();

		remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

		remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				if (task.isSuccessful()) {
					remoteConfig.activate();
					if(remoteConfig.getString("new8showAds").equals("true")) {

						// Create an Ad Request on the ad and load the Ad as usual
						AdRequest adRequest = new AdRequest.Builder().build();

						Display display = getWindowManager().getDefaultDisplay();
						DisplayMetrics outMetrics = new DisplayMetrics();
						display.getMetrics(outMetrics);

						float density = outMetrics.density;

						float adWidthPixels = outMetrics.widthPixels;

						// The conversion gives the width in dp; for example, 720 px at density 2.0
						// gives 360 dp for the anchored adaptive size.
						int adWidth = (int) (adWidthPixels / density);
						AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Manglishkeyboard.this, adWidth);
						adView.setAdSize(adSize);

						// Create an Ad Request on the ad and load the Ad as usual

						adView.loadAd(adRequest);

						AdRequest interstitialAdRequest = new AdRequest.Builder().build();
						// The interstitial is requested in the same enabled branch, so no ad can
						// reach onKeyDown unless the flag was "true".
						InterstitialAd.load(Manglishkeyboard.this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new ManglishKeyboardAdLoader(Manglishkeyboard.this));

					}
				}
			}
		});

		analytics = FirebaseAnalytics.getInstance(Manglishkeyboard.this);
		Bundle bundle = new Bundle();
		bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MS_Manglish");
		analytics.logEvent("MS_Manglish", bundle);

		dbHelper = new ManglishDatabaseHelper(Manglishkeyboard.this);

		webView =  findViewById(R.id.webview);
		noInternetText = (TextView)findViewById(R.id.nointernet);

		WebViewTouchListener listener = new WebViewTouchListener();

		SaveMessageBridge saveMessageBridge = new SaveMessageBridge();

		// The page's script reaches onButtonClick through the global object named "MyFunction".
		webView.addJavascriptInterface(saveMessageBridge, "MyFunction");

		webView.requestFocus(View.FOCUS_DOWN);
		webView.setOnTouchListener(listener);
		// The device counts as online if any network reports CONNECTED; a null manager or a null
		// array leaves connectedVar false.
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connectedVar = false;
		if(cm != null) {
			NetworkInfo[] infos = cm.getAllNetworkInfo();
			if(infos != null) {
				for(int i=0; i<infos.length;i++){
					if(infos[i].getState() == NetworkInfo.State.CONNECTED)
					{
						connectedVar=true;
						break;
					}
				}
			}
		}

		if(connectedVar) {
			noInternetText.setText("Type in manglish and get in malayalam");
			Toast.makeText(Manglishkeyboard.this, "Manglish Keyboard loading..", Toast.LENGTH_SHORT).show();
			// The handler is created on the main thread, so the hint is hidden there 5000 ms
			// later; when offline, the hint stays visible.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// This method will be executed once the timer is over
					noInternetText.setVisibility(View.GONE);
				}
			}, 5000);

		}else {
			noInternetText.setText("Connect to internet to translate");
			noInternetText.setVisibility(View.VISIBLE);
			Toast.makeText(Manglishkeyboard.this, "Internet required to translate", Toast.LENGTH_SHORT).show();
		}


		// JavaScript is enabled before the asset loads, so the page's scripts run on first load.
		webView.getSettings().setJavaScriptEnabled(true);
		try {
			webView.loadUrl("file:///android_asset/manglishs.html");
		}
		catch (NullPointerException e)
		{

		}

		// Neither method of the "ok" bridge touches the database; one logs the string and the
		// other only shows a toast.
		webView.addJavascriptInterface(new Object()
		{
			@JavascriptInterface
			public void performClick(String strl)
			{
				Log.i("strl", strl);
			}

			@JavascriptInterface
			public void performsaveClick(String strl)
			{
				Toast.makeText(Manglishkeyboard.this, "Text Saved " + strl, Toast.LENGTH_SHORT).show();
			}
		}
				, "ok");
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 2084 is the request code used by the floating_keyboard menu item.
		if (requestCode == 2084)
		{
			if (resultCode == RESULT_OK)
			{
				startService(new Intent(this, ManglishFloating.class));
				// After the service starts, the home screen is brought forward so the floating
				// keyboard is seen over other apps.
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				startActivity(homeIntent);

			}
			else
			{
				Toast.makeText(this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();

			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a loaded interstitial once; its dismissal opens Dashboard and closes this
		// screen. Without one, back goes on as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && interstitialAd != null) {
			interstitialAd.show(Manglishkeyboard.this);
			interstitialAd = null;
			return true;
		}
		// Other keys, and back with no ad loaded, get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_voice, menu);
		// The menu_voice item for the floating keyboard is made visible on this screen.
		menu.findItem(R.id.floating_keyboard).setVisible(true);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.saved_messages) {
			Intent intent = new Intent(getApplicationContext(), ManglishSavedmessage.class);
			startActivity(intent);
		} else if (item.getItemId() == R.id.floating_keyboard) {
			// Asks for the overlay permission; onActivityResult starts ManglishFloating on request 2084.
			startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName())), 2084);
		}

		// Both handled items still return the superclass result.
		return super.onOptionsItemSelected(item);

	}


	/**
	 * This bridge is exposed to the page's JavaScript; each call to onButtonClick stores one
	 * message.
	 */
	public final class  SaveMessageBridge {

		@JavascriptInterface
		public void onButtonClick(String message) {
			// Handle button click event
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Only the "message" column is set. The database is closed after each insert, and the
			// next call reopens it through getWritableDatabase.
			ContentValues values = new ContentValues();
			values.put("message", message);
			db.insert("manglish", null, values);
			db.close();
			Toast.makeText(Manglishkeyboard.this, "Message saved", Toast.LENGTH_SHORT).show();
		}
	}

}
