package app.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.jalrarel.tamilwhatsappstickers.R;

/**
 * Base of the sticker screens: asks WhatsApp to add a pack and says so when it was not added.
 */
public abstract class AddStickerPackActivity extends BaseBackActivity {
    public static final int ADD_PACK = 200;

    /**
     * Starts WhatsApp's add-pack screen for a result, or toasts when no WhatsApp is installed.
     */
    public void addStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerImageUtil.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        PackageManager pm = getPackageManager();
        try {
            if (!StickerWhitelistChecker.isPackageEnabled(pm, "com.whatsapp")
                    && !StickerWhitelistChecker.isPackageEnabled(pm, "com.whatsapp.w4b")) {
                throw new ActivityNotFoundException();
            }
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_PACK && resultCode != Activity.RESULT_OK) {
            if (data != null) {
                Log.e("AddStickerPackActivity", "not added: " + data.getStringExtra("validation_error"));
            }
            new StickerPackNotAddedDialog(this).show();
        }
    }

    /**
     * Tells that the pack was not added and offers WhatsApp's store page.
     */
    public static final class StickerPackNotAddedDialog {
        public final Activity activity;
        public AlertDialog dialog;

        public StickerPackNotAddedDialog(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, new DismissDialogClickListener(this))
                    .setNeutralButton(R.string.add_pack_fail_prompt_update_play_link, new WhatsAppStoreClickListener(this))
                    .show();
        }

        /** The dialog's activity. */
        public Activity getActivity() {
            return activity;
        }

        /** Starts an activity from the dialog's activity. */
        public void startActivity(Intent intent) {
            activity.startActivity(intent);
        }

        /** Dismisses the dialog. */
        public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
            dialog.dismiss();
        }
    }
}
