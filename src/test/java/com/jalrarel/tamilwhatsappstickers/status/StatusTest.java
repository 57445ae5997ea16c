/*
 * Tests the status saver screens against a fake storage tree. Setup writes a small JPEG and a
 * three-byte .mp4 into a statuses folder under external storage and registers Docs as both the
 * media-store and the documents provider, so tree picking, listing and thumbnail opening all read
 * those real files. The tests cover the saver's folder-picking flow, its exit dialog and
 * interstitial handling, the tabbed home screen that downloads, shares and deletes statuses, and
 * the bottom-navigation dashboard. They also cover the photo and video viewers and the permission
 * screen. Docs.open counts file descriptors not yet closed, letting a test check that thumbnail
 * loading closes what it opens.
 */
package com.jalrarel.tamilwhatsappstickers.status;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.base.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.status.PermissionActivity;
import app.status.StatusSaverAdCallback;
import app.status.StatusSaverAdLoader;
import app.statussaver.SavedAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowVideoView;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Authority of the platform's external-storage documents provider, against which tree URIs are
     * built.
     */
    static final String DOCS = "com.android.externalstorage.documents";
    /**
     * Static because Docs maps document ids to files through it; set in setUp before any query.
     */
    static File root;
    /**
     * The encoded status image, kept so copies can be compared byte for byte.
     */
    byte[] jpeg;
    File statuses;

    /** Answers MediaStore ("media") with no rows and serves the storage tree as documents; counts files left open. */
    public static class Docs extends ContentProvider {
        /**
         * Files opened and not yet closed.
         */
        static int open;

        /**
         * Drops everything up to and including the first colon, so
         * "primary:WhatsApp/Media/.Statuses" maps to that relative path under root.
         */
        static File file(String id) {
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every answer uses a single _data column, whatever projection was asked for.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            // Media-store queries always get an empty cursor.
            if ("media".equals(uri.getAuthority())) return c;
            String id = DocumentsContract.getDocumentId(uri);
            // A document URI yields one row holding the file's name. A children URI lists the
            // folder's entries as child ids, sorted by name through the TreeSet, so a.jpg comes
            // before v.mp4.
            if (!uri.getPath().endsWith("/children")) c.addRow(new Object[]{file(id).getName()});
            else for (String n : new java.util.TreeSet<>(Arrays.asList(file(id).list()))) c.addRow(new Object[]{id + "/" + n});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Counted before opening; the close listener posted to the main looper counts it back
            // down, so Docs.open only returns to 0 once the looper has run.
            open++;
            try {
                return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY,
                        new Handler(Looper.getMainLooper()), e -> open--);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so other I/O failures are
                // rewrapped.
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Android's answer for a folder whose access was revoked. */
    @Implements(ContentResolver.class)
    public static class Revoked extends ShadowContentResolver {
        @Implementation
        protected void takePersistableUriPermission(Uri uri, int flags) {
            // Every attempt to keep the folder grant fails, so any code that takes a persistable
            // permission gets this SecurityException.
            throw new SecurityException("No persistable permission grants found for " + uri);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Static, so without this reset it would keep counts from an earlier test.
        Docs.open = 0;
        FirebaseRemoteConfig.clearForTest();
        MobileAds.setFillForTest(false);
        // The same provider class serves both authorities; the authority decides which branch the
        // query takes.
        Robolectric.setupContentProvider(Docs.class, "media");
        Robolectric.setupContentProvider(Docs.class, DOCS);
        root = Environment.getExternalStorageDirectory();
        statuses = new File(root, "WhatsApp/Media/.Statuses");
        // mkdirs also creates the parent folders when they are missing.
        statuses.mkdirs();
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90; these exact bytes are what downloads must reproduce.
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        Files.write(new File(statuses, "a.jpg").toPath(), jpeg);
        Files.write(new File(statuses, "v.mp4").toPath(), new byte[]{1, 2, 3});
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs whatever falls due; 0 runs only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static void click(ViewGroup rv, int row, int id) {
        // Clicks a view in one row, then runs the tasks that the click posted.
        rv.getChildAt(row).findViewById(id).performClick();
        idle(0);
    }

    /** The RecyclerView of the shown page, once it has the number of rows (the videos page loads in the background). */
    static RecyclerView page(ViewGroup host, int rows) throws InterruptedException {
        // Up to 400 rounds with 50 ms sleeps, about 20 s. Each round drains the looper, then
        // returns the RecyclerView of the first visible child page with exactly rows children;
        // hidden pages in the pager are skipped even if they match.
        for (int t = 0; t < 400; t++) {
            idle(0);
            for (int i = 0; i < host.getChildCount(); i++) {
                RecyclerView rv = host.getChildAt(i).findViewById(R.id.recyclerViewMedia);
                if (host.getChildAt(i).getVisibility() == View.VISIBLE && rv.getChildCount() == rows) return rv;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no page with " + rows + " rows");
    }

    static Intent shared(Activity a) {
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The target intent wrapped inside the chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void saverPicksTreeListsItOpensViewersAndAsksOnBack() throws Exception {
        Dashboard dash = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The status card on the dashboard opens the saver.
        dash.findViewById(R.id.whatsappstatus).performClick();
        Intent start = next(dash);
        assertOpens(StatusSaver.class, start);
        StatusSaver saver = Robolectric.buildActivity(StatusSaver.class, start).setup().get();
        // Drops the starts recorded during setup.
        shadowOf(saver).clearNextStartedActivities();
        // With no stored folder, the saver first shows a dialog whose positive button opens the
        // folder picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult pick = shadowOf(saver).getNextStartedActivityForResult();
        // The picker is opened for result with code 1 and suggests the statuses folder under
        // Android/media as its starting location.
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(DOCS, "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"),
                pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // Cancelling stores nothing.
        shadowOf(saver).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(saver.getSharedPreferences("MyPrefs", 0).contains("Whatsap_url"));
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCS, "primary:WhatsApp/Media/.Statuses");
        // Accepting stores the tree URI string under the Whatsap_url key in MyPrefs.
        shadowOf(saver).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), saver.getSharedPreferences("MyPrefs", 0).getString("Whatsap_url", null));
        // Gives the listing and thumbnail work five seconds of looper time to finish.
        idle(5000);
        RecyclerView grid = saver.findViewById(R.id.recyclerViewMedia);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Two rows, with the image first, matching the sorted order Docs returns.
        assertEquals(2, grid.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.imageViewImageMedia)).getDrawable()).getBitmap());
        // Every descriptor opened for thumbnails has been closed again.
        assertEquals(0, Docs.open);
        click(grid, 0, R.id.imageViewImageMedia);
        Intent photo = next(saver);
        assertOpens(Photoviewer.class, photo);
        // Images open the photo viewer and videos the video viewer, each receiving the status URI
        // under imagepath.
        assertTrue(photo.getParcelableExtra("imagepath").toString().endsWith("a.jpg"));
        click(grid, 1, R.id.imageViewImageMedia);
        Intent video = next(saver);
        assertOpens(Videoviewer.class, video);
        assertTrue(video.getParcelableExtra("imagepath").toString().endsWith("v.mp4"));

        // Clears the latest-dialog record, so the next check sees only dialogs from the new
        // activity.
        ShadowAlertDialog.reset();
        StatusSaver again = Robolectric.buildActivity(StatusSaver.class, start).setup().get();
        // With a folder already stored, the saver skips the dialog and lists the statuses at once,
        // with no extra idling.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.recyclerViewMedia)).getChildCount());
        // Back asks for confirmation, and confirming opens the dashboard.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertOpens(Dashboard.class, next(again));
    }

    @Test
    public void saverExitGoesThroughTheInterstitialOnlyWhenShowAdsIsTrue() {
        MobileAds.setFillForTest(true);
        // TRUE in capitals does not enable ads; only the lower-case value below does.
        FirebaseRemoteConfig.setValueForTest("showAds", "TRUE");
        StatusSaver saver = Robolectric.buildActivity(StatusSaver.class).setup().get();
        idle(0);
        assertNull(saver.interstitialAd);
        FirebaseRemoteConfig.setValueForTest("showAds", "true");
        saver = Robolectric.buildActivity(StatusSaver.class).setup().get();
        idle(0);
        assertNotNull(saver.interstitialAd);
        // Confirming the exit shows the interstitial, clears the field and still opens the
        // dashboard.
        saver.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(saver.interstitialAd);
        assertOpens(Dashboard.class, next(saver));
    }

    @Test
    public void saverBackWaitsForTheAnswerAndAnAdFailingToShowStillOpensTheDashboard() {
        MobileAds.setFillForTest(true);
        FirebaseRemoteConfig.setValueForTest("showAds", "true");
        StatusSaver saver = Robolectric.buildActivity(StatusSaver.class).setup().get();
        idle(0);
        // A full down-and-up back press only shows the exit dialog; the activity keeps running
        // until the dialog is answered.
        saver.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        saver.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(saver.isFinishing());
        // A fresh callback over a fresh loader for the same activity reports a failed show with a
        // null error; that alone must clear the ad and open the dashboard.
        new StatusSaverAdCallback(new StatusSaverAdLoader(saver)).onAdFailedToShowFullScreenContent(null);
        assertNull(saver.interstitialAd);
        assertOpens(Dashboard.class, next(saver));
    }

    @Test
    @Config(shadows = Revoked.class)
    public void saverAsksForTheFolderAgainWhenItsAccessWasRevoked() {
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCS, "primary:WhatsApp/Media/.Statuses");
        // commit writes synchronously, so the stored tree is in place before the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putString("Whatsap_url", tree.toString()).commit();
        // The stored tree's permission can no longer be taken, so the saver asks for the folder
        // again.
        Robolectric.buildActivity(StatusSaver.class).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void statusHomeSavesAStatusThenOpensSharesAndDeletesTheSavedOne() throws Exception {
        StatusHome home = Robolectric.buildActivity(StatusHome.class).setup().get();
        ViewGroup pager = home.findViewById(R.id.pager);
        ViewGroup tabs = home.findViewById(R.id.tab_layout);
        // The first page lists the one image status, and its download button copies it into
        // WSDownloader.
        click(page(pager, 1), 0, R.id.buttonImageDownload);
        File saved = new File(root, "WSDownloader/a.jpg");
        // The copy matches the original byte for byte.
        assertArrayEquals(jpeg, Files.readAllBytes(saved.toPath()));

        // Tab 1 holds videos: its one row shows the video card.
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, page(pager, 1).getChildAt(0).findViewById(R.id.cardViewVideoMedia).getVisibility());
        tabs.getChildAt(2).performClick();
        // The saved tab gets 500 ms to load before the wait for its single row, the downloaded
        // copy.
        idle(500);
        RecyclerView list = page(pager, 1);
        click(list, 0, R.id.imageViewImageMedia);
        Intent open = next(home);
        assertOpens(Photoviewer.class, open);
        assertEquals(Uri.fromFile(saved), open.getParcelableExtra("imagepath"));
        click(list, 0, R.id.buttonImageShare);
        Uri stream = shared(home).getParcelableExtra(Intent.EXTRA_STREAM);
        // Shares go through the app's .provider authority, whose root path embeds the absolute
        // file path, and the URI resolves back to the same bytes.
        assertEquals("content://" + home.getPackageName() + ".provider/root" + saved.getAbsolutePath(), stream.toString());
        assertArrayEquals(jpeg, home.getContentResolver().openInputStream(stream).readAllBytes());
        click(list, 0, R.id.buttonImageDelete);
        assertFalse(saved.exists());
        // Deleting removes both the file and its row.
        assertEquals(0, list.getChildCount());

        File video = new File(root, "WSDownloader/v.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Files.write(saved.toPath(), jpeg);
        // A fresh adapter, with a video row before an image row, shows what happens to the
        // remaining row after a delete.
        list.setAdapter(new SavedAdapter(new ArrayList<>(Arrays.asList(video, saved)), home));
        click(list, 0, R.id.buttonVideoDelete);
        // After row 0 is deleted, the image moves up, so row 0 now shows the image card.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cardViewImageMedia).getVisibility());
    }

    @Test
    public void statusHomeAsksStorageAgainAfterADenial() {
        // Telling the app that a rationale should be shown simulates an earlier denial.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        StatusHome home = Robolectric.buildActivity(StatusHome.class).setup().get();
        // StatusHome still requests the permission, with code 1.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void statusDashAsksStorageSwitchesPagesAndLeavesOnDoubleBack() throws Exception {
        // A saved image, so the saved page has one row.
        new File(root, "WSDownloader").mkdirs();
        Files.write(new File(root, "WSDownloader/s.jpg").toPath(), jpeg);
        StatusDash dash = Robolectric.buildActivity(StatusDash.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dash).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // Both storage permissions are requested together under request code 1.
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        ViewGroup host = dash.findViewById(R.id.nav_host_fragment);
        BottomNavigationView nav = dash.findViewById(R.id.nav_view);
        assertNotNull(page(host, 1).getChildAt(0).findViewById(R.id.buttonImageDownload));
        nav.setSelectedItemId(R.id.navigation_videos);
        assertEquals(View.VISIBLE, page(host, 1).getChildAt(0).findViewById(R.id.cardViewVideoMedia).getVisibility());
        nav.setSelectedItemId(R.id.navigation_saved);
        // Each bottom-navigation item shows its own page: images with a download button, videos
        // with a video card, and saved files with a delete button.
        assertNotNull(page(host, 1).getChildAt(0).findViewById(R.id.buttonImageDelete));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        shadowOf(dash).clearNextStartedActivities();
        // PERMISSION_GRANTED is 0, so both results mean granted, and the screen then restarts
        // itself.
        dash.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, 0});
        assertOpens(StatusDash.class, next(dash));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed without leaving; a second one goes to the dashboard.
        assertTrue(dash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull(next(dash));
        dash.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertOpens(Dashboard.class, next(dash));
    }

    @Test
    public void viewersShowPlayAndShareTheTappedStatus() throws Exception {
        StatusHome home = Robolectric.buildActivity(StatusHome.class).setup().get();
        ViewGroup pager = home.findViewById(R.id.pager);
        click(page(pager, 1), 0, R.id.imageViewImageMedia);
        Photoviewer photo = Robolectric.buildActivity(Photoviewer.class, next(home)).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.myimage)).getDrawable()).getBitmap();
        // The viewer shows the decoded status image, 4 pixels wide.
        assertEquals(4, shown.getWidth());
        shadowOf(photo).clickMenuItem(R.id.action_share);
        Intent send = shared(photo);
        // The photo viewer shares the status file's own file URI with type image/jpeg.
        assertEquals(Uri.fromFile(new File(statuses, "a.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", send.getType());

        ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        click(page(pager, 1), 0, R.id.buttonVideoPlay);
        Videoviewer viewer = Robolectric.buildActivity(Videoviewer.class, next(home)).setup().get();
        ShadowVideoView video = shadowOf((VideoView) viewer.findViewById(R.id.myvideo));
        Uri mp4 = Uri.fromFile(new File(statuses, "v.mp4"));
        assertEquals(mp4.toString(), video.getVideoURIString());
        // Firing the prepared callback by hand starts playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        send = shared(viewer);
        assertEquals(mp4, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The video viewer shares the status video as video/mp4.
        assertEquals("video/mp4", send.getType());
    }

    @Test
    public void permissionScreenRequestsStorageThroughDexter() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permission screen asks for both storage permissions with request code 42.
        assertEquals(42, asked.requestCode);
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
    }
}
