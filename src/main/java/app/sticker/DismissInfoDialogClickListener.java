package app.sticker;

import android.content.DialogInterface;

/**
 * Button handler that calls dismiss(false, false) on the owning info dialog; the dialog and button index
 * are ignored.
 */
public final class DismissInfoDialogClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.StickerPackNotAddedDialog owner;

    public DismissInfoDialogClickListener(AddStickerPackActivity.StickerPackNotAddedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss(false, false);
    }
}
