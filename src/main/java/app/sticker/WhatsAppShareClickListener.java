/*
 * Sends the text typed on the keyboard screen as plain text. The intent is limited to the
 * com.whatsapp package and wrapped in a chooser titled "Share with".
 */
package app.sticker;

import android.content.Intent;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

/**
 * Action 2, the only one used: shares the Voicetypingkeyboard text to WhatsApp.
 */
public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public WhatsAppShareClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // The target must be a Voicetypingkeyboard whatever the action value, or the cast throws;
        // the text is taken at click time.
        Voicetypingkeyboard keyboard = (Voicetypingkeyboard) target;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, keyboard.editText.getText().toString());
        keyboard.startActivity(Intent.createChooser(sharingIntent, "Share with"));
    }
}
