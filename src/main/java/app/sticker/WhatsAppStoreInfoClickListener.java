/*
 * Handles a dialog button by opening the Play Store on a page picked from which of the packages
 * com.whatsapp and com.whatsapp.w4b are enabled. It opens the developer page when both are, that
 * package's listing when one is, and nothing when neither is. The branching matches
 * WhatsAppStoreClickListener except for the developer page URI.
 */
package app.sticker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.R;

public final class WhatsAppStoreInfoClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.StickerPackNotAddedDialog owner;

    public WhatsAppStoreInfoClickListener(AddStickerPackActivity.StickerPackNotAddedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getActivity() is null once the dialog is detached, and the method returns before any
        // package lookup.
        if (owner.getActivity() == null) {
            return;
        }
        final PackageManager pm = owner.getActivity().getPackageManager();
        boolean waInstalled = StickerWhitelistChecker.isPackageEnabled(pm, "com.whatsapp");
        boolean w4bInstalled = StickerWhitelistChecker.isPackageEnabled(pm, "com.whatsapp.w4b");
        String uri;
        if (waInstalled && w4bInstalled) {
            uri = "https://play.google.com/store/apps/developer?id=WhatsApp+Inc.";
        } else if (waInstalled) {
            uri = "http://play.google.com/store/apps/details?id=com.whatsapp";
        } else if (w4bInstalled) {
            uri = "http://play.google.com/store/apps/details?id=com.whatsapp.w4b";
        } else {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        intent.setPackage("com.android.vending");

        // Without the store app installed, the package-bound intent finds no activity, and a long
        // toast reports it.
        try {
            owner.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(owner.getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
        }
    }
}
