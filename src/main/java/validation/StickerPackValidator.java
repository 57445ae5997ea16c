/*
 * Validates a sticker pack and throws IllegalStateException carrying a message at the first failed
 * check. validate checks the identifier, name, author and sticker count, then the tray image, then
 * each sticker in list order. checkImage checks the extension before reading, then reads the
 * file's bytes through the asset Uri and checks the byte size and the decoded square dimensions.
 */
package validation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import app.sticker.Sticker;
import app.sticker.StickerImageUtil;
import app.sticker.StickerPack;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a pack against WhatsApp's rules for sticker packs and throws IllegalStateException on the
 * first rule it breaks.
 */
public final class StickerPackValidator {
    /**
     * Shared limit, in characters, for the identifier, name and author.
     */
    private static final int MAX_LENGTH = 128;
    private static final int TRAY_SIZE = 96;
    private static final int TRAY_MAX_KB = 50;
    private static final int STICKER_SIZE = 512;
    private static final int STICKER_MAX_KB = 100;
    private static final int ANIMATED_STICKER_MAX_KB = 500;
    private static final int MIN_STICKERS = 3;
    private static final int MAX_STICKERS = 30;
    private static final int MAX_EMOJIS = 3;

    public static void validate(Context context, StickerPack pack) {
        // Allows only letters, digits, underscore, hyphen, dot and space; a null identifier fails
        // here before any other field is read.
        check(pack.identifier != null && pack.identifier.length() <= MAX_LENGTH
                && pack.identifier.matches("[a-zA-Z0-9_\\-. ]+"), "invalid identifier: " + pack.identifier);
        check(!TextUtils.isEmpty(pack.name) && pack.name.length() <= MAX_LENGTH, "invalid name of pack " + pack.identifier);
        check(!TextUtils.isEmpty(pack.author) && pack.author.length() <= MAX_LENGTH, "invalid publisher of pack " + pack.identifier);
        // Checked before any image is read, so a pack with 2 stickers fails without touching
        // storage.
        check(pack.stickers.size() >= MIN_STICKERS && pack.stickers.size() <= MAX_STICKERS,
                "pack " + pack.identifier + " has " + pack.stickers.size() + " stickers, it needs 3 to 30");
        checkImage(context, pack.identifier, pack.trayImageFile, ".png", TRAY_SIZE, TRAY_MAX_KB);
        for (Sticker sticker : pack.stickers) {
            check(sticker.emojis.size() <= MAX_EMOJIS, "more than 3 emojis on " + sticker.imageFileName);
            checkImage(context, pack.identifier, sticker.imageFileName, ".webp", STICKER_SIZE,
                    pack.animated ? ANIMATED_STICKER_MAX_KB : STICKER_MAX_KB);
        }
    }

    /**
     * The file has the extension, fits the size limit and decodes to a size x size image.
     */
    private static void checkImage(Context context, String identifier, String fileName, String extension, int size, int maxKb) {
        check(fileName != null && fileName.endsWith(extension), identifier + "/" + fileName + " must be a " + extension + " file");
        byte[] bytes = read(context, StickerImageUtil.getAssetUri(identifier, fileName));
        // The limit is maxKb * 1024 bytes, so a 100 KB limit allows files up to 102400 bytes.
        check(bytes.length <= maxKb * 1024, identifier + "/" + fileName + " is over " + maxKb + " KB");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; bytes that do not decode
        // leave outWidth and outHeight at -1, and the size check then fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        check(options.outWidth == size && options.outHeight == size,
                identifier + "/" + fileName + " is " + options.outWidth + "x" + options.outHeight + ", it must be " + size + "x" + size);
    }

    private static byte[] read(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return StickerImageUtil.readBytes(in);
        } catch (IOException e) {
            // A read failure raises the same exception type as a broken rule, keeping the
            // IOException as its cause.
            throw new IllegalStateException("cannot read " + uri, e);
        }
    }

    private static void check(boolean valid, String message) {
        if (!valid) {
            throw new IllegalStateException(message);
        }
    }
}
