/*
 * Launch screen that loads sticker packs off the main thread and then routes to the right screen.
 * onCreate starts FetchStickerPacksTask, whose doInBackground loads and validates the packs and
 * returns a Pair of an error message and a pack list. onPostExecute passes the message to
 * showError or the list to openStickerPacks. The task reaches the activity only through a
 * WeakReference, and onDestroy cancels it, so a destroyed activity is neither kept alive nor
 * updated.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import setup.ActivityInitializer;

import app.sticker.BaseBackActivity;
import app.sticker.StickerImageUtil;
import app.sticker.StickerPack;

import validation.StickerPackValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class EntryActivity extends BaseBackActivity
{
    public View progressView;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    public EntryActivity.FetchStickerPacksTask fetchTask;

    public static void showError(EntryActivity entryActivity, String errorMessage)
    {
        // Hides the spinner and shows the message formatted into the error_message string
        // resource.
        entryActivity.progressView.setVisibility(View.GONE);

        Log.e("EntryActivity", "error fetching sticker packs, " + errorMessage);

        TextView errorView = entryActivity.findViewById(R.id.error_message);
        errorView.setText(entryActivity.getString(R.string.error_message, new Object[]{errorMessage}));
    }

    public static void openStickerPacks(EntryActivity entryActivity, ArrayList<StickerPack> stickerPackList)
    {
        entryActivity.progressView.setVisibility(View.GONE);
        Intent intent;

        // More than one pack opens the list screen; exactly one opens its details screen directly,
        // without an up button. An empty list never arrives here, because doInBackground turns it
        // into an error.
        if (stickerPackList.size() > 1)
        {
            intent = new Intent(entryActivity, StickerPackListActivity.class);
            intent.putParcelableArrayListExtra("sticker_pack_list", stickerPackList);
        } else
        {
            intent = new Intent(entryActivity, StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", false);
            intent.putExtra("sticker_pack", stickerPackList.get(0));
        }

        // finish removes this screen from the back stack, and the zero transition animations make
        // the switch appear instant.
        entryActivity.startActivity(intent);
        entryActivity.finish();

        entryActivity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        setContentView(R.layout.activity_entry);

        overridePendingTransition(0, 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        this.progressView = findViewById(R.id.entry_activity_progress);

        this.fetchTask = new EntryActivity.FetchStickerPacksTask(this);
        this.fetchTask.execute(new Void[0]);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // Cancelling keeps onPostExecute from running, so a finished load can't start activities
        // from a destroyed screen. Passing true allows the background thread to be interrupted.
        if ((this.fetchTask != null) && (!this.fetchTask.isCancelled()))
            this.fetchTask.cancel(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the dashboard. False is returned for all keys, so default handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
        }

        return false;
    }

    public static final class FetchStickerPacksTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>>
    {
        public final WeakReference<EntryActivity> activityRef;

        public FetchStickerPacksTask(EntryActivity activity)
        {
            // A weak reference lets the activity be collected while the load runs, and both task
            // methods handle get() returning null.
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public final Pair<String, ArrayList<StickerPack>> doInBackground(Void[] params)
        {
            try
            {
                Context context = this.activityRef.get();

                if (context != null)
                {
                    ArrayList stickerPackList = StickerImageUtil.loadStickerPacks(context);

                    // An empty result is reported as an error instead of a list.
                    if (stickerPackList.size() == 0)
                    {
                        return new Pair("could not find any packs", null);
                    }
                    Iterator packIterator = stickerPackList.iterator();

                    while (packIterator.hasNext())
                    {
                        // Each pack is validated in turn. An OutOfMemoryError on one pack is
                        // printed and the loop moves on, keeping that pack in the list.
                        try
                        {
                            StickerPackValidator.validate(context, (StickerPack) packIterator.next());
                        }
                        catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                    }

                    return new Pair(null, stickerPackList);
                }
                return new Pair("could not fetch sticker packs", null);
            } catch (NullPointerException e)
            {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                return new Pair(e.getMessage(), null);
            }
        }

        @Override
        public final void onPostExecute(Pair<String, ArrayList<StickerPack>> result)
        {

            try
            {
                // The activity may have been collected while the task ran; in that case the result
                // is dropped.
                EntryActivity entryActivity = activityRef.get();
                if (entryActivity != null)
                {
                    if (result.first != null)
                    {

                        showError(entryActivity, result.first);
                    }
                    else
                    {
                        openStickerPacks(entryActivity, result.second);
                    }
                }
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
}
