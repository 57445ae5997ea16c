/*
 * Shows one saved message, passed in the "message" intent extra, and lets the user share it or
 * delete it. Share hands the text to a system chooser. Delete removes matching rows from the
 * "manglish" table and returns to ManglishSavedmessage, which rebuilds its list. A Remote Config
 * fetch runs alongside; only when it succeeds and "new8showAds" is "true" are the banner and
 * interstitial requested. The back key shows interstitialAd if one has been set, otherwise it
 * opens the saved-message list.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.sticker.ManglishDatabaseHelper;
import app.sticker.SaveddetailsAdLoader;

public class ManglishSaveddetails extends AppCompatActivity
{
	public TextView messageView;
	public Button editButton;
	public Button shareButton;
	public Button deleteButton;
	public final static int DEFAULT_CODE = 0;
	/**
	 * The text from the extra is shown in messageView, used as the share body and used as the
	 * delete key.
	 */
	public String message;

	public FirebaseAnalytics analytics;
	/**
	 * onKeyDown shows this on back when it is non-null; otherwise back falls through to the list
	 * screen.
	 */
	public InterstitialAd interstitialAd;

	public ManglishDatabaseHelper dbHelper = null;

	public FirebaseRemoteConfig remoteConfig;
	public FrameLayout adContainer;
	public AdView adView;


	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saveddetails);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Saved Messages");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		remoteConfig = FirebaseRemoteConfig.getInstance();
		remoteConfig.ensureInitialized();

		remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

		// The fetch completes asynchronously, so ads appear some time after the screen is drawn; a
		// failed fetch means no ads for this visit.
		remoteConfig.fetch().addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				remoteConfig.activate();
				// Only the exact string "true" enables ads; any other value, including a key
				// absent from the activated config, leaves them off.
				if(remoteConfig.getString("new8showAds").equals("true")) {
					// Find the container that holds the banner ad
					adContainer = findViewById(R.id.ad_view_container);

					// Now, AdView for banner ads will be instantiated and configured with an Ad Unit ID
					adView = new AdView(getApplicationContext());
					adView.setAdUnitId(getResources().getString(R.string.admobbannerid));

					adContainer.addView(adView);

					// Create an Ad Request on the ad and load the Ad as usual
					AdRequest adRequest = new AdRequest.Builder().build();
					// This sizes an inline adaptive banner for a width of 320 dp in the current
					// orientation; both AdViews use it.
					AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(getApplicationContext(), 320);
					AdView adView = new AdView(getApplicationContext());
					adView.setAdUnitId(getResources().getString(R.string.admobbannerid));
					adView.setAdSize(adSize);

					AdRequest secondBannerAdRequest = new AdRequest.Builder().build();
					adView.loadAd(secondBannerAdRequest);

					// Set the size of the banner ad/AdView
					ManglishSaveddetails.this.adView.setAdSize(adSize);

					// Load the banner ad in the container
					ManglishSaveddetails.this.adView.loadAd(adRequest);

					AdRequest interstitialAdRequest = new AdRequest.Builder().build();
					// Inside the lambda, this still refers to the activity, because lambdas do not
					// rebind this.
					InterstitialAd.load(this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new SaveddetailsAdLoader(ManglishSaveddetails.this));

				}
			}
		});
		Intent intent = getIntent();
		// If the extra is absent this is null, and messageView shows empty text.
		message = intent.getStringExtra("message");
		analytics = FirebaseAnalytics.getInstance(ManglishSaveddetails.this);
		Bundle bundle = new Bundle();
		bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MS_Manglish_SDetails");
		analytics.logEvent("MS_Manglish_SDetails", bundle);

		messageView = (TextView) findViewById(R.id.savedmessages);
		editButton = (Button) findViewById(R.id.edit);
		shareButton= (Button) findViewById(R.id.share);
		deleteButton= (Button) findViewById(R.id.delete);
		// Only share and delete are offered; the edit button is hidden before any listener is set.
		editButton.setVisibility(View.GONE);
		messageView.setText(message);
		dbHelper = new ManglishDatabaseHelper(ManglishSaveddetails.this);
		shareButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The chooser lets the user pick the target app each time, rather than reusing a
				// default for ACTION_SEND text/plain.
				String shareBody = message;
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Rows are matched by their text, not by id, so every row with identical text goes
				// in one call; a message saved twice disappears entirely.
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.delete("manglish", "message = ?", new String[]{String.valueOf(message)});
				db.close();
				// The list screen rebuilds itself from the table in onCreate, so the new instance
				// no longer shows the deleted message; CLEAR_TOP closes this screen and the stale
				// list under it.
				Intent putIntent = new Intent(getApplicationContext(), ManglishSavedmessage.class);
				putIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(putIntent);

			}
		});


	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			InterstitialAd ad = interstitialAd;
			if (ad != null) {
				ad.show(ManglishSaveddetails.this);
			} else {
				Intent intent= new Intent(getApplicationContext(),ManglishSavedmessage.class);
				startActivity(intent);
			}
		}
		// Every key, back included, returns false after the handling above.
		return false;
	}
}
