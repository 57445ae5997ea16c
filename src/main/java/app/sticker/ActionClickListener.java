/*
 * Dispatches one click to one of four behaviours chosen by the action code, casting the shared
 * target to the type that behaviour needs. Codes 0, 1 and 2 open a store listing from the
 * dashboard, add the shown sticker pack and then show a loaded interstitial, or hide a sticker
 * preview. Any other code saves the keyboard's typed text into the messages table. The pairing of
 * code and target type is fixed at construction and never checked, so a mismatch throws
 * ClassCastException on the click.
 */
package app.sticker;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.StickerPackDetailsActivity;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import util.Analytics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Dashboard dashboard = (Dashboard) target;
                Analytics.openPlayStore(dashboard, "jalrarel.mp3player");
                break;

            case 1:
                StickerPackDetailsActivity stickerPackDetailsActivity = (StickerPackDetailsActivity) target;
                // The pack is added before the interstitial is shown. interstitialAd stays null
                // until StickerPackDetailsAdCallback stores a loaded ad, so the add still runs
                // when no ad is ready.
                stickerPackDetailsActivity.addStickerPack(stickerPackDetailsActivity.stickerPack.identifier, stickerPackDetailsActivity.stickerPack.name);
                if (stickerPackDetailsActivity.interstitialAd != null) {
                    stickerPackDetailsActivity.interstitialAd.show(stickerPackDetailsActivity);
                }
                break;

            case 2:
                ((StickerAdapter) target).hidePreview();
                break;

            default:
                Voicetypingkeyboard keyboard = (Voicetypingkeyboard)target;
                try {
                    String toastMessage;
                    // Empty text writes no row and only shows a toast.
                    if (keyboard.editText.getText().toString().length() == 0) {
                        toastMessage = "Write something to save";
                    } else {
                        SQLiteOpenHelper messageDatabase = keyboard.messageDatabaseHelper;
                        String message = keyboard.editText.getText().toString();
                        // The writable database is opened for each save and closed right after the
                        // single insert.
                        SQLiteDatabase database = messageDatabase.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("message", message);
                        database.insert("messages", null, contentValues);
                        database.close();
                        toastMessage = "Message saved";
                    }
                    Toast.makeText(keyboard,toastMessage, Toast.LENGTH_SHORT).show();
                } catch (RuntimeException runtimeException) {
                    runtimeException.printStackTrace();
                }
                break;
        }
    }
}
