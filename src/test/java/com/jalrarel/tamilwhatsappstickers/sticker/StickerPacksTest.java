/*
 * Drives the sticker screens end to end, from the dashboard through the entry screen into the pack
 * list, then the details screen and the add flow. Started intents are taken off each activity's
 * shadow and used to build the next activity, so the tests follow real navigation instead of
 * building screens directly. A fake com.whatsapp package and a content provider at its whitelist
 * authority decide which pack counts as already added. The main looper is idled by hand, and
 * waitFor polls where results arrive asynchronously.
 */
package com.jalrarel.tamilwhatsappstickers.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.sticker.PackViewHolder;
import app.sticker.PreviewViewHolder;
import app.sticker.StickerPack;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.*;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
    /**
     * Kept so tests can pause and resume the list, which makes it check the added state again.
     */
    ActivityController<StickerPackListActivity> listCtl;
    StickerPackListActivity list;

    @Before
    public void openList() throws Exception {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.malayalamstickers).performClick();
        // The entry activity must forward to the list, and that intent, with any extras it
        // carries, is what the list is built from.
        Activity entry = Robolectric.buildActivity(EntryActivity.class, next(home)).setup().get();
        Intent toList = next(entry);
        assertEquals(StickerPackListActivity.class.getName(), toList.getComponent().getClassName());
        listCtl = Robolectric.buildActivity(StickerPackListActivity.class, toList).setup();
        list = listCtl.get();
        idle();
    }

    @Test
    public void entryOpensListWhoseRowsShowPacksAddedStateAndDetails() throws Exception {
        // Three bundled packs, so three rows.
        assertEquals(3, list.adapter.getItemCount());
        PackViewHolder row = row(1);
        StickerPack pack = list.stickerPacks.get(1);
        assertEquals("Karikku Stickers", row.titleView.getText().toString());
        assertEquals("Malayalam Stickers", row.publisherView.getText().toString());
        assertTrue(pack.totalSize > 0);
        assertEquals(Formatter.formatShortFileSize(list, pack.totalSize), row.filesizeView.getText().toString());
        // At the default screen width a row shows three preview images; see the narrow-screen test
        // for one.
        assertEquals(3, row.imageListView.getChildCount());
        assertNotNull(((ImageView) row.imageListView.getChildAt(0)).getDrawable());

        // The fake provider answers 1 only for karikku, and pause then resume makes the list query
        // it again.
        installWhatsApp("karikku");
        listCtl.pause().resume();
        // Polled because the added state is updated asynchronously; row(1) is looked up again each
        // time because the holder can be rebound.
        waitFor(() -> !row(1).addButton.isClickable());
        assertEquals(list.getString(R.string.sticker_pack_added), row(1).addButton.getContentDescription());
        // Row 0 is birthday, which the provider reports as not added, so its button stays active.
        assertTrue(row(0).addButton.isClickable());

        row(1).rootView.performClick();
        Intent details = next(list);
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("karikku", ((StickerPack) details.getParcelableExtra("sticker_pack")).identifier);
    }

    @Test
    public void detailsShowPackGridPreviewSoundAndAlreadyAdded() throws Exception {
        String pkg = list.getPackageName();
        // Registers media info with a duration of 1000 ms for the birthday raw resource so the
        // shadow player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.birthday),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(0).rootView.performClick();
        ActivityController<StickerPackDetailsActivity> ctl =
                Robolectric.buildActivity(StickerPackDetailsActivity.class, next(list)).setup();
        StickerPackDetailsActivity d = ctl.get();
        idle();
        assertEquals("Birthday Stickers", text(d, R.id.pack_name));
        assertEquals("Malayalam Stickers", text(d, R.id.author));
        assertEquals(Formatter.formatShortFileSize(d, d.stickerPack.totalSize), text(d, R.id.pack_size));
        assertNotNull(((ImageView) d.findViewById(R.id.tray_image)).getDrawable());
        assertEquals(R.raw.birthday, shadowOf(d.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(d.mediaPlayer).getState());
        assertEquals(3, d.recyclerView.getChildCount());

        View preview = d.findViewById(R.id.sticker_details_expanded_sticker);
        ((PreviewViewHolder) d.recyclerView.findViewHolderForAdapterPosition(1)).previewImage.performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(512, ((BitmapDrawable) ((ImageView) preview).getDrawable()).getBitmap().getWidth());
        preview.performClick();
        assertEquals(View.INVISIBLE, preview.getVisibility());

        // The tap-to-preview hint is hidden only after a delay, so the check polls.
        waitFor(() -> d.findViewById(R.id.sticker_pack_details_tap_to_preview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, d.addToWhatsAppButton.getVisibility());
        // Birthday is now reported as added, so after resume the add button is hidden and the
        // already-added text is shown.
        installWhatsApp("birthday");
        ctl.pause().resume();
        waitFor(() -> d.alreadyAddedText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.addToWhatsAppButton.getVisibility());
    }

    @Test
    public void addAsksWhatsAppAndACancelShowsTheStoreDialog() throws Exception {
        // With no com.whatsapp package the add button shows a toast and starts nothing.
        row(2).addButton.performClick();
        assertEquals(list.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Passing null installs the app but reports no pack as added, because equals(null) is
        // false for every identifier.
        installWhatsApp(null);
        row(2).addButton.performClick();
        checkAdd(next(list), "prashamsa", "Prashamsa Stickers");

        row(2).rootView.performClick();
        StickerPackDetailsActivity d = Robolectric.buildActivity(StickerPackDetailsActivity.class, next(list)).setup().get();
        d.findViewById(R.id.add_to_whatsapp_button).performClick();
        Intent add = next(d);
        checkAdd(add, "prashamsa", "Prashamsa Stickers");
        // A cancelled result from the add intent makes the details screen show the dialog that
        // prompts an update.
        shadowOf(d).receiveResult(add, Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(d.getString(R.string.add_pack_fail_prompt_update_whatsapp),
                shadowOf(dialog).getMessage().toString());
        // The neutral button opens the store listing through the store app package.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Intent store = next(d);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void narrowListFitsOnePreviewARow() {
        assertEquals(1, list.adapter.maxImages);
        assertEquals(1, row(1).imageListView.getChildCount());
    }

    /**
     * Asserts the enable-sticker-pack action and extras: pack id, this app's provider authority
     * and the pack name.
     */
    static void checkAdd(Intent add, String id, String name) {
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals(id, add.getStringExtra("sticker_pack_id"));
        assertEquals("com.jalrarel.tamilwhatsappstickers.stickercontentprovider", add.getStringExtra("sticker_pack_authority"));
        assertEquals(name, add.getStringExtra("sticker_pack_name"));
    }

    /** WhatsApp installed; its whitelist provider says yes only for the pack given. */
    static void installWhatsApp(String added) {
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        wa.applicationInfo = new ApplicationInfo();
        wa.applicationInfo.packageName = wa.packageName;
        wa.applicationInfo.enabled = true;
        String authority = "com.whatsapp.provider.sticker_whitelist_check";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = wa.packageName;
        info.name = "Whitelist";
        wa.providers = new ProviderInfo[]{info};
        // Installing the package info makes the app appear installed; the provider registered
        // below answers the whitelist query.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wa);
        ShadowContentResolver.registerProviderInternal(authority, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{"result"});
                // One result row: 1 when the identifier query parameter equals the pack given,
                // otherwise 0.
                c.addRow(new Object[]{u.getQueryParameter("identifier").equals(added) ? 1 : 0});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /**
     * Returns null if position i is not laid out, so callers use only rows that are on screen.
     */
    PackViewHolder row(int i) {
        return (PackViewHolder) list.recyclerView.findViewHolderForAdapterPosition(i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task posted to the main looper, since the paused looper does not run them by
     * itself.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks once, then up to 2000 times sleeps 10 ms and idles the looper before checking again,
     * about 20 seconds in all; background threads run in real time, and their posted results only
     * land through idle.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 2000 && !ok; i++) {
            Thread.sleep(10);
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /**
     * The lambda cannot assign a local, so the one-element array carries the intent out; each call
     * takes the next intent off the shadow's queue, so calls return successive starts.
     */
    static Intent next(Activity a) throws InterruptedException {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(a).getNextStartedActivity()) != null);
        return got[0];
    }
}
