/*
 * Robolectric tests of the saved-video gallery, reached as a user would reach it: from the main
 * activity's gallery button into MyGallery. Files are written into the app's external files folder
 * with chosen modification times, so the expected row order is known before the screen opens. One
 * test runs ordering, playing, sharing, deleting with its confirm dialog, and pull-to-refresh on a
 * single gallery instance, so each step sees the rows the step before it left. The other test
 * checks an absent folder and the back key.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    File dir;

    @Before
    public void setUp() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        // The folder the gallery is expected to read. setUp only names it, so it exists only after
        // save has run.
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "FBDownloader");
    }

    /**
     * Writes the file name as the file's content and sets its modification time, which fixes the
     * expected row order.
     */
    File save(String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(time);
        return f;
    }

    /**
     * Builds MyGallery from the intent that the gallery button started. The main looper is idled
     * after each setup so that posted work has run before any row is read.
     */
    static MyGallery open() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.gallery).performClick();
        MyGallery g = Robolectric.buildActivity(MyGallery.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return g;
    }

    static View row(MyGallery g, int i, int id) {
        return g.recyclerView.getChildAt(i).findViewById(id);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNewestFirstRefreshesDeletesSharesAndPlays() throws Exception {
        // The files are written out of time order. newest (3,000,000) is row 0, mid is row 1 and
        // old (1,000,000) is row 2, and the labels count from 1 by position.
        File old = save("old.mp4", 1_000_000);
        File newest = save("newest.mp4", 3_000_000);
        File mid = save("mid.mp4", 2_000_000);
        MyGallery g = open();
        assertEquals(3, g.recyclerView.getChildCount());
        assertEquals("Saved File: 1", ((TextView) row(g, 0, R.id.profileUserName)).getText().toString());
        assertEquals("Saved File: 3", ((TextView) row(g, 2, R.id.profileUserName)).getText().toString());

        click(row(g, 0, R.id.mainImageView));
        Intent play = shadowOf(g).getNextStartedActivity();
        assertEquals(MyVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(newest).toString(), play.getStringExtra("video_url"));

        // Row 1 is mid. The share goes through a chooser whose inner intent carries a content URI
        // rather than a file URI, and the bytes read through it must equal the file's bytes.
        click(row(g, 1, R.id.shareID));
        Intent send = shadowOf(g).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertArrayEquals(Files.readAllBytes(mid.toPath()), g.getContentResolver().openInputStream(shared).readAllBytes());

        // Cancelling first must leave old in place. Only the positive button deletes it, which
        // drops the list to two rows.
        click(row(g, 2, R.id.deleteID));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE));
        assertTrue(old.exists());
        click(row(g, 2, R.id.deleteID));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertFalse(old.exists());
        assertEquals(2, g.recyclerView.getChildCount());

        // At 4,000,000 the new file is newer than every other file, so after the pull it must be
        // row 0.
        File added = save("added.mp4", 4_000_000);
        g.swipeRefresh.pull();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, g.recyclerView.getChildCount());
        click(row(g, 0, R.id.mainImageView));
        assertEquals(Uri.fromFile(added).toString(), shadowOf(g).getNextStartedActivity().getStringExtra("video_url"));
        assertEquals("Refreshed!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * No file is saved here, so the folder is never created and the list must come up empty.
     */
    @Test
    public void missingFolderGivesEmptyListAndBackOpensDownloader() {
        MyGallery g = open();
        assertEquals(0, g.recyclerView.getChildCount());
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(g).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), back.getComponent().getClassName());
        // Back must reopen the main activity with clear-top set and must finish the gallery.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(g.isFinishing());
    }
}
