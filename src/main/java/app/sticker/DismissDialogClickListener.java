package app.sticker;

import android.content.DialogInterface;

/**
 * Button handler that calls dismiss(false, false) on the owning dialog; the button index is ignored.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.StickerPackNotAddedDialog owner;

    public DismissDialogClickListener(AddStickerPackActivity.StickerPackNotAddedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.dismiss(false, false);
    }
}
