/*
 * Handles toolbar clicks by action code. Code 0 logs an event and moves from the dashboard to the
 * voice keyboard, code 1 opens the app's store page from the exit screen, and any other code reads
 * the keyboard's text aloud. As in the sibling listeners, the target is cast to the activity type
 * for its code.
 */
package app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.Exit;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import util.Analytics;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity target;

    public ToolbarActionClickListener(Activity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Dashboard dashboard = ((Dashboard)target);
                Analytics.logEvent(dashboard.getApplicationContext(),"voicetotext");
                Analytics.openActivity(dashboard,Voicetypingkeyboard.class);
                dashboard.finish();
                break;

            case 1:
                Exit shareActivity = ((Exit)target);

                shareActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalrarel.tamilwhatsappstickers")));
                // The exit screen stays open after the store page is started.
                break;

            default:
                Voicetypingkeyboard keyboard = ((Voicetypingkeyboard)target);
                // Empty text gives a toast instead of speech. QUEUE_FLUSH drops any utterance
                // still queued, so only the current text is spoken.
                if (keyboard.editText.getText().toString().equals("")) {
                    Toast.makeText(keyboard.getApplicationContext(), "No message for voice over", Toast.LENGTH_SHORT).show();
                } else
                    keyboard.textToSpeech.speak(keyboard.editText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                break;
        }
    }
}
