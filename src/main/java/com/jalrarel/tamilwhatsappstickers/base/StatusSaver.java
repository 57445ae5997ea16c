/*
 * Lists the files in a folder tree picked through the Storage Access Framework and shows them in a
 * three-column grid through MediaAdapter. The picked tree URI is kept in the "MyPrefs" preferences
 * under "Whatsap_url": onCreate reloads from it when present, and otherwise shows a disclaimer
 * dialog whose Yes goes to FolderPickerListener and whose No goes to DashboardRedirectListener.
 * onActivityResult treats a successful result with request code 1 as the picked folder and passes
 * its URI to loadStatuses, which stores it, takes lasting access and rebuilds the list. Ads load
 * only when a successful remote config fetch yields showAds equal to exactly "true", and Back asks
 * for confirmation before SaverAdOrDashboardListener acts.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalrarel.tamilwhatsappstickers.R;

import app.status.DashboardRedirectListener;
import app.status.DismissDialogListener;
import app.status.FolderPickerListener;
import app.status.MediaAdapter;
import app.status.MediaFile;
import app.status.SaverAdOrDashboardListener;
import app.status.StatusSaverAdLoader;

import java.io.InputStream;
import java.util.ArrayList;

import util.Analytics;

public class StatusSaver extends AppCompatActivity {

    /**
     * Direct children of the tree as listed by the latest loadStatuses call.
     */
    public DocumentFile[] documentFiles;
    public static final int ZERO_CODE = 0;
    public String statusFolderPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    /**
     * Created in onCreate before any load; loadStatuses appends every listed child URI without
     * clearing it, so a second load adds to the earlier entries.
     */
    public ArrayList<Uri> statusUris;
    public RecyclerView mediaList;
    /**
     * Replaced by a new list on each loadStatuses call and handed to a new MediaAdapter.
     */
    public ArrayList<MediaFile> mediaItems;
    public MediaAdapter mediaAdapter;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout loadingLayout;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Null until assigned; this class itself never reads it.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusavernew);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null because the toolbar was installed as the action bar just above.
        getSupportActionBar().setTitle("Whatsapp Status Saver");
//         variables initialization and adding progress dialog.
        loadingLayout = findViewById(R.id.loading);
        mediaList = findViewById(R.id.recyclerViewMedia);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        Analytics.logEvent(getApplicationContext(), "WANewSaver");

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
                            // This screen reads the key showAds; any value other than exactly
                            // "true" skips both ads.
                            String showAds = remoteConfig.getString("showAds");

                            if (showAds.equals("true")) {

                                AdRequest adRequest = new AdRequest.Builder().build();
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);

                                final float density = outMetrics.density;
                                float adWidthPixels = outMetrics.widthPixels;

                                // Pixels to dp for the adaptive size: 1440 px at density 3.5 gives
                                // 411.43, truncated to 411.
                                int adWidth = (int) (adWidthPixels / density);

                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StatusSaver.this, adWidth);
                                bannerAd.setAdSize(adSize);
                                bannerAd.loadAd(adRequest);

                                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                                // Loads asynchronously; StatusSaverAdLoader is given this activity
                                // as the callback.
                                InterstitialAd.load(StatusSaver.this, getResources().getString(R.string.admobinterstitialid), interstitialAdRequest, new StatusSaverAdLoader(StatusSaver.this));


                            }
                        }
                    }
                });


        ContentResolver cr = getApplicationContext().getContentResolver();
        // Queries every image in the shared media store, sorted by bucket display name; the rows
        // are only logged below.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);


        statusUris = new ArrayList<Uri>();
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.admobbannerid));
        adContainer.addView(bannerAd);


        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is not in
            // the result.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

            Log.i("TAGssss", path);

        }
        // Closed before the folder load so the cursor is not held any longer.
        cursor.close();
        // The grid stays hidden behind the loading layout for a fixed 5000 ms, whether or not
        // loading has finished.
        loadingLayout.setVisibility(View.VISIBLE);
        mediaList.setVisibility(View.GONE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                mediaList.setVisibility(View.VISIBLE);
            }
        }, 5000);


        //initiating sharedpref for storing folder pref
        final SharedPreferences sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // "NoValue" comes back when the key has never been written.
        String savedTreeUri = sharedPref.getString("Whatsap_url", "NoValue");

        // "NoValue" is the default meaning no folder has been chosen yet; any stored string is
        // parsed as the saved tree URI. A folder whose access was revoked is asked for again.
        if (!(savedTreeUri.equals("NoValue"))) {
            Uri treeUri = Uri.parse(savedTreeUri);
            try {
                // Only SecurityException is caught here; any other exception thrown during the
                // load propagates out of onCreate.
                loadStatuses(treeUri);
            } catch (SecurityException e) {
                // Resetting to "NoValue" makes the check below show the folder dialog.
                savedTreeUri = "NoValue";
            }

        }
        if (savedTreeUri.equals("NoValue")) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(StatusSaver.this);
            dialogBuilder.setMessage("Requires your permission to list your whatsapp status. Could you please allow ?");
            dialogBuilder.setTitle("Disclaimer");
            // Not cancelable, so the dialog closes only through Yes or No.
            dialogBuilder.setCancelable(false);


            // FolderPickerListener is given this activity for its Yes action.
            dialogBuilder.setPositiveButton("Yes", new FolderPickerListener(StatusSaver.this));
            dialogBuilder.setNegativeButton("No", new DashboardRedirectListener(StatusSaver.this));
            AlertDialog alerttxt = dialogBuilder.create();
            alerttxt.show();


        }

    }//create ends


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 1 is treated as a picked tree URI. A failed load leaves the grid
        // unchanged and says so.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                if ((data != null)) {
                    // getData can be null; loadStatuses would then throw, and the broad catch
                    // below turns that into the toast.
                    Uri treeUri = data.getData();
                    try {
                        loadStatuses(treeUri);
                    } catch (Exception ex) {
                        Toast.makeText(this, "Could not open this folder, please choose it again.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Any result other than RESULT_OK for code 1, such as a cancelled picker, only
                // shows a toast.
                Toast.makeText(this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void loadStatuses(Uri treeUri) {

        Log.i("URIss", "" + treeUri.toString());
        //sharedpref
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        // The URI is stored before access is taken. If taking access throws, the next launch
        // retries this URI and, when that throws too, asks for the folder again.
        editor.putString("Whatsap_url", treeUri.toString());
        // apply() writes to disk asynchronously, and the value is visible in memory at once.
        editor.apply();
        //sharefpref

        getApplicationContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        DocumentFile documentFilesPar = DocumentFile.fromTreeUri(this, treeUri);

        // listFiles returns only the direct children, so files in nested folders are not listed.
        documentFiles = documentFilesPar.listFiles();
        mediaItems = new ArrayList<MediaFile>();
        Log.i("URI", "" + documentFiles.length);

        // A child whose stream fails to open, read or close lands in the catch and is left out of
        // mediaItems, though its URI was already added to statusUris.
        for (int i = 0; i < documentFiles.length; i++) {
            ImageView imageView1 = new ImageView(StatusSaver.this);
            imageView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 100));
            try {
                statusUris.add(documentFiles[i].getUri());
                Log.i("URI", "" + documentFiles[i].getUri());
                InputStream in = getContentResolver().openInputStream(documentFiles[i].getUri());
                // The decoded bitmap is discarded; decodeStream returns null rather than throwing
                // for data that is not an image, so such files are still added.
                BitmapFactory.decodeStream(in);
                in.close();
                // Each entry carries only the child's URI.
                MediaFile mediaFile = new MediaFile();

                mediaFile.uri = documentFiles[i].getUri();
                documentFiles[i].getName();
                mediaItems.add(mediaFile);
            } catch (Exception e) {
                imageView1.setImageResource(R.drawable.manglishkeyboard_small);

            }
        }

        // A new adapter is built over the fresh list on every call, and the grid uses three
        // columns.
        mediaAdapter = new MediaAdapter(mediaItems, StatusSaver.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        mediaList.setLayoutManager(gridLayoutManager);
        mediaList.setAdapter(mediaAdapter);
        mediaAdapter.notifyDataSetChanged();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A non-cancelable confirmation dialog is shown instead of closing straight away.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(StatusSaver.this);
            dialogBuilder.setMessage("Do you want to exit ?");
            dialogBuilder.setTitle("Whatsapp Status Saver");
            dialogBuilder.setCancelable(false);

            // SaverAdOrDashboardListener is given this activity for the Yes action.
            dialogBuilder.setPositiveButton("Yes", new SaverAdOrDashboardListener(StatusSaver.this));
            // No only dismisses the dialog and leaves the screen as it was.
            dialogBuilder.setNegativeButton("No", new DismissDialogListener());
            AlertDialog alerttxt = dialogBuilder.create();
            alerttxt.show();
            // Consumed, so the screen waits for the answer instead of closing.
            return true;
        }
        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
