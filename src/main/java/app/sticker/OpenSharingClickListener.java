/*
 * Hands the text typed on the keyboard screen to a new Sharing screen on each click.
 */
package app.sticker;

import android.content.Intent;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Sharing;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

/**
 * Action 2, the only one used: opens Sharing with the Voicetypingkeyboard text as "datas".
 */
public final class OpenSharingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OpenSharingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target is cast without a check, so it must be a Voicetypingkeyboard whatever the
        // action value. The text is read at click time, so any edits made before the click are
        // included.
        Voicetypingkeyboard keyboard = (Voicetypingkeyboard) target;
        Intent intent = new Intent(keyboard.getApplicationContext(), Sharing.class);
        intent.putExtra("datas", keyboard.editText.getText().toString());
        keyboard.startActivity(intent);
    }
}
