/*
 * One click listener serves two screens: the action number given at construction decides both how
 * the target is cast and what the click does. Any action other than 1 or 4 does nothing.
 */
package app.sticker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.EntryActivity;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import util.Analytics;

/**
 * The action picks the target: 1 a Dashboard (opens the sticker packs), 4 a Voicetypingkeyboard
 * (copies its text to the clipboard).
 */
public final class OpenStickersOrCopyClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OpenStickersOrCopyClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                Dashboard dashboard = (Dashboard) target;
                Analytics.openActivity(dashboard, EntryActivity.class);
                // Finishing the dashboard after opening EntryActivity takes it off the back stack,
                // so back does not return to it.
                dashboard.finish();
                break;

            case 4:
                Voicetypingkeyboard keyboard = (Voicetypingkeyboard) target;
                ClipboardManager clipboardManager = (ClipboardManager) keyboard.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is read at click time and replaces the clipboard's primary clip as
                // plain text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("label", keyboard.editText.getText().toString()));
                Toast.makeText(keyboard.getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
