/*
 * Reports whether a sticker pack identifier is whitelisted by WhatsApp and WhatsApp Business, by
 * querying each enabled app's sticker whitelist content provider. At least one of the two packages
 * must be enabled. A package that is absent or disabled passes its own check. Any exception during
 * the check yields false.
 */
package app.sticker;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public final class StickerWhitelistChecker {

    public static boolean isWhitelistedByAllWhatsApps(AddStickerPackActivity context, String identifier) {
        try {
            boolean isWhatsapp = isPackageEnabled(context.getPackageManager(), "com.whatsapp")
                    || isPackageEnabled(context.getPackageManager(), "com.whatsapp.w4b");
            if (!isWhatsapp) {
                return false;
            }

            // both packages are always queried
            boolean whitelisted = true;
            // With only consumer WhatsApp enabled, the business check passes, so the result is the
            // consumer answer alone.
            whitelisted = whitelisted & isWhitelistedByPackage(context, identifier, "com.whatsapp");
            whitelisted = whitelisted & isWhitelistedByPackage(context, identifier, "com.whatsapp.w4b");
            return whitelisted;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWhitelistedByPackage(AddStickerPackActivity context, String identifier, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        return !isPackageEnabled(packageManager, packageName) || isWhitelistedByProvider(context, identifier, packageManager,packageName);
    }

    private static boolean isWhitelistedByProvider(AddStickerPackActivity context, String identifier, PackageManager packageManager, String packageName) {
        String authority = packageName + ".provider.sticker_whitelist_check";
        // If no provider is registered under that authority, the enabled app cannot confirm the
        // pack, so it counts as not whitelisted.
        if (packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA) == null) {
            return false;
        }

        // The query names this app's sticker content provider authority and the pack identifier.
        final Uri providerUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority).appendPath("is_whitelisted")
                .appendQueryParameter("authority", "com.jalrarel.tamilwhatsappstickers.stickercontentprovider")
                .appendQueryParameter("identifier", identifier)
                .build();

        try (Cursor c = context.getContentResolver().query(providerUri, null, null, null, null)) {
            // A null or empty cursor means false. Otherwise, only a result value of exactly 1 in
            // the first row means whitelisted, and a missing result column throws.
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndexOrThrow("result");
                return c.getInt(columnIndex) == 1;
            } else {
                return false;
            }
        }
    }

    public static boolean isPackageEnabled(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // A package that is installed but disabled counts as absent.
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
