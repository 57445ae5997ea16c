/*
 * Lists every message stored in the "manglish" table and opens ManglishSaveddetails with the
 * tapped text. Rows are read once in onCreate, so the list reflects the table as of that moment;
 * the details screen returns here with CLEAR_TOP to get a fresh read. An empty table shows
 * emptyLayout in place of the list. A banner is created up front but sized and loaded only after a
 * successful Remote Config fetch with "new8showAds" set to "true". Back opens the keyboard screen.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.sticker.KeyboardClickListener;
import app.sticker.ManglishDatabaseHelper;
import app.sticker.StickerCounter;

import java.util.ArrayList;

public class ManglishSavedmessage extends AppCompatActivity
{
	public ListView messageList;
	/**
	 * This layout is made visible, and the list hidden, when the table has no rows.
	 */
	public LinearLayout emptyLayout=null;

	public ManglishDatabaseHelper dbHelper = null;
	public final static int DEFAULT_CODE = 0;

	public FrameLayout adContainer;public FirebaseAnalytics analytics;
	public FirebaseRemoteConfig remoteConfig;
	public AdView adView;




	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savedmessages);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Saved Messages");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationOnClickListener(new KeyboardClickListener(this,1));
		remoteConfig = FirebaseRemoteConfig.getInstance();
		remoteConfig.ensureInitialized();
		remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

		// The completion callback runs on the main thread after onCreate returns, by which time
		// adView below has been created and added to adContainer.
		remoteConfig.fetch().addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				remoteConfig.activate();
				if (remoteConfig.getString("new8showAds").equals("true")) {


					AdRequest adRequest = new AdRequest.Builder().build();

					Display display = getWindowManager().getDefaultDisplay();
					DisplayMetrics outMetrics = new DisplayMetrics();
					display.getMetrics(outMetrics);

					float density = outMetrics.density;

					float adWidthPixels = outMetrics.widthPixels;

					// The pixel width is converted to dp; for example, 1080 px at density 2.625
					// gives 411 dp, and the int cast drops any fraction.
					int adWidth = (int) (adWidthPixels / density);
					AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
					adView.setAdSize(adSize);

					adView.loadAd(adRequest);

				}
			}
		});
		messageList=findViewById(R.id.list);
		emptyLayout=findViewById(R.id.emptylayout);
		adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(ManglishSavedmessage.this);
		adView.setAdUnitId(getResources().getString(R.string.admobbannerid));

		adContainer.addView(adView);
		analytics = FirebaseAnalytics.getInstance(ManglishSavedmessage.this);
		Bundle bundle = new Bundle();
		bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MS_Manglish_S_List");
		analytics.logEvent("MS_Manglish_S_List", bundle);

		dbHelper = new ManglishDatabaseHelper(ManglishSavedmessage.this);
		ArrayList<String> listData = new ArrayList<String>();

		Log.d("Reading: ", "Reading all Message..");
		ArrayList<StickerCounter> counters = new ArrayList<StickerCounter>();
		// SELECT * returns columns in table order, so the loop relies on column 0 holding an
		// integer id and column 1 the text; a non-numeric column 0 throws NumberFormatException.
		Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM manglish", null);
		// On an empty table moveToFirst returns false, counters stays empty and the empty branch
		// below runs.
		if (cursor.moveToFirst()) {
			do {
				StickerCounter counter = new StickerCounter();
				counter.count = Integer.parseInt(cursor.getString(0));
				counter.name = cursor.getString(1);
				counters.add(counter);
			} while (cursor.moveToNext());
		}
		cursor.close();


		// The id is used only for the log line; listData receives the texts in cursor order.
		for (StickerCounter cn : counters)
		{
			StringBuilder log = new StringBuilder().append("Id: ")
					.append(cn.count)
					.append(" ,Message: ")
					.append(cn.name);
			listData.add(cn.name);
			Log.d("Name: ", log.toString());
		}
		if (listData.size() == 0)
		{
			Toast.makeText(this, "Empty", Toast.LENGTH_SHORT).show();
			emptyLayout.setVisibility(View.VISIBLE);messageList.setVisibility(View.GONE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);messageList.setVisibility(View.VISIBLE);
			// The adapter places each string in R.id.malayalam inside a listrow row.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listrow, R.id.malayalam,listData);
			messageList.setAdapter(adapter);
		}




		messageList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The cast needs the row's root view to be the TextView. The text, not the id, is
				// passed on, so the details screen identifies the row by its content.
				String messagename=((TextView) view).getText().toString();
				Intent putIntent = new Intent(getApplicationContext(),ManglishSaveddetails.class);
				putIntent.putExtra("message", messagename);
				startActivity(putIntent);

			}
		});
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back always starts the keyboard screen, and false is returned for every key.
			Intent intent= new Intent(getApplicationContext(), Manglishkeyboard.class);
			startActivity(intent);
		}
		return false;
	}
}
