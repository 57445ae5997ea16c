package app.sticker;

import android.content.DialogInterface;

import com.jalrarel.tamilwhatsappstickers.StickerPackInfoActivity;

/**
 * Button handler that calls T(false, false) on the owning info dialog; the dialog and button index
 * are ignored.
 */
public final class DismissInfoDialogClickListener implements DialogInterface.OnClickListener {
    public final StickerPackInfoActivity.StickerPackNotAddedDialog owner;

    public DismissInfoDialogClickListener(StickerPackInfoActivity.StickerPackNotAddedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.T(false, false);
    }
}
