/*
 * Routes a click, by action code, to one of three screen changes. Code 0 logs an analytics event
 * and opens the keyboard screen from the dashboard, code 1 returns from saved messages to that
 * keyboard, and any other code starts speech recognition for the voice keyboard. Each branch casts
 * the stored activity to its own type, so the activity passed in must match the code. In branches
 * 0 and 1 the current activity is finished after the next one is started.
 */
package app.sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.ManglishSavedmessage;
import com.jalrarel.tamilwhatsappstickers.Manglishkeyboard;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import util.Analytics;

public final class KeyboardClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    /**
     * Takes the activity first and the code second, the reverse of ActionClickListener's
     * constructor.
     */
    public KeyboardClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Dashboard dashboard = ((Dashboard)target);
                Analytics.logEvent(dashboard.getApplicationContext(),"manglishkeyboard");
                Analytics.openActivity(dashboard,Manglishkeyboard.class);
                dashboard.finish();
                break;

            case 1:
                ManglishSavedmessage savedMessages = ((ManglishSavedmessage)target);

                Intent intent = new Intent(savedMessages.getApplicationContext(), Manglishkeyboard.class);
                savedMessages.startActivity(intent);
                savedMessages.finish();
                break;

            default:
                Voicetypingkeyboard keyboard = ((Voicetypingkeyboard)target);
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ml-IN");
                speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    // The recognized text arrives in the keyboard's onActivityResult under request
                    // code 100. If the device has no recognizer, the toast is shown instead.
                    keyboard.startActivityForResult(speechIntent, 100);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(keyboard.getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
