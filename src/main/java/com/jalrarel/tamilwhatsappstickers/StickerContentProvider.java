/*
 * Read-only content provider over assets/contents.json. A UriMatcher sorts Uris into four kinds:
 * all packs' metadata, one pack's metadata, one pack's stickers, and one pack file. query builds
 * an in-memory MatrixCursor from the parsed JSON for the first three kinds, and openAssetFile
 * serves the fourth from the app's assets. Both check Uris against the same contents.json, which
 * is parsed once and cached. Insert, delete and update always throw.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sticker.StickerImageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Serves the bundled sticker packs (assets/contents.json and each pack's folder of files) to
 * WhatsApp and to the app: metadata of all packs or of one, the stickers of a pack, and each file.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    public static final String STICKER_PACK_IDENTIFIER = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON = "sticker_pack_icon";
    public static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";
    public static final String STICKER_FILE_NAME = "sticker_file_name";
    public static final String STICKER_EMOJI = "sticker_emoji";

    /**
     * The column order must match the row built in query value for value; readers such as
     * loadStickerPacks look these 13 names up by name.
     */
    private static final String[] PACK_COLUMNS = {STICKER_PACK_IDENTIFIER, STICKER_PACK_NAME,
            STICKER_PACK_PUBLISHER, STICKER_PACK_ICON, "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            ANIMATED_STICKER_PACK};
    private static final String[] STICKER_COLUMNS = {STICKER_FILE_NAME, STICKER_EMOJI};

    /**
     * These are the match codes returned by the UriMatcher. An unmatched Uri gives NO_MATCH, which
     * query rejects and getType answers with null.
     */
    private static final int ALL_PACKS = 1, ONE_PACK = 2, PACK_STICKERS = 3, PACK_FILE = 4;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private JSONObject contents;

    @Override
    public boolean onCreate() {
        matcher.addURI(StickerImageUtil.AUTHORITY, METADATA, ALL_PACKS);
        matcher.addURI(StickerImageUtil.AUTHORITY, METADATA + "/*", ONE_PACK);
        matcher.addURI(StickerImageUtil.AUTHORITY, STICKERS + "/*", PACK_STICKERS);
        matcher.addURI(StickerImageUtil.AUTHORITY, STICKERS_ASSET + "/*/*", PACK_FILE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        // File Uris are rejected here as well, since files are served only through openAssetFile.
        if (match != ALL_PACKS && match != ONE_PACK && match != PACK_STICKERS) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(match == PACK_STICKERS ? STICKER_COLUMNS : PACK_COLUMNS);
        // contents.json is parsed on first use, not in onCreate, so a bad file surfaces as
        // IllegalStateException from the first query or file request.
        JSONObject all = contents();
        JSONArray packs = all.optJSONArray("sticker_packs");
        for (int i = 0; packs != null && i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            // For one pack or its stickers, the last path segment is the identifier. An unknown
            // identifier yields an empty cursor, and packs sharing an identifier each add rows.
            if (match != ALL_PACKS && !pack.optString("identifier").equals(uri.getLastPathSegment())) {
                continue;
            }
            if (match == PACK_STICKERS) {
                JSONArray stickers = pack.optJSONArray("stickers");
                for (int j = 0; stickers != null && j < stickers.length(); j++) {
                    JSONObject sticker = stickers.optJSONObject(j);
                    cursor.addRow(new Object[]{sticker.optString("image_file"), emojis(sticker)});
                }
            } else {
                // Values follow PACK_COLUMNS order. The two store links come from the top level of
                // contents.json, not from the pack, so every pack row carries the same ones; the
                // booleans become 1 or 0.
                cursor.addRow(new Object[]{pack.optString("identifier"), pack.optString("name"),
                        pack.optString("publisher"), pack.optString("tray_image_file"),
                        all.optString("android_play_store_link"), all.optString("ios_app_store_link"),
                        pack.optString("publisher_email"), pack.optString("publisher_website"),
                        pack.optString("privacy_policy_website"), pack.optString("license_agreement_website"),
                        pack.optString("image_data_version"), pack.optBoolean("avoid_cache") ? 1 : 0,
                        pack.optBoolean("animated_sticker_pack") ? 1 : 0});
            }
        }
        return cursor;
    }

    /**
     * The sticker's emojis joined with commas.
     */
    private static String emojis(JSONObject sticker) {
        JSONArray emojis = sticker.optJSONArray("emojis");
        // A missing emojis array gives an empty array and so an empty string; ["a","b"] gives
        // "a,b".
        String[] list = new String[emojis == null ? 0 : emojis.length()];
        for (int i = 0; i < list.length; i++) {
            list[i] = emojis.optString(i);
        }
        return TextUtils.join(",", list);
    }

    /**
     * A tray or sticker file of a pack, straight from the app's assets.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The match check runs first, so segment indexes 1 and 2 are read only once the Uri is
        // known to hold an identifier and a file name. isPackFile then limits serving to files
        // named in contents.json.
        if (matcher.match(uri) != PACK_FILE || !isPackFile(segments.get(1), segments.get(2))) {
            throw new FileNotFoundException("Not a sticker pack file: " + uri);
        }
        try {
            // The asset path is identifier/fileName, so each pack's files sit in an assets folder
            // named after its identifier.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            // openAssetFile may only throw FileNotFoundException, so any other IO failure is
            // rewrapped with its message.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private boolean isPackFile(String identifier, String fileName) {
        JSONArray packs = contents().optJSONArray("sticker_packs");
        for (int i = 0; packs != null && i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            if (pack.optString("identifier").equals(identifier)) {
                // A file counts only if it is the pack's tray image or the image_file of one of
                // its stickers; any other file in the pack's asset folder is refused.
                if (fileName.equals(pack.optString("tray_image_file"))) {
                    return true;
                }
                JSONArray stickers = pack.optJSONArray("stickers");
                for (int j = 0; stickers != null && j < stickers.length(); j++) {
                    if (fileName.equals(stickers.optJSONObject(j).optString("image_file"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * assets/contents.json, read once.
     */
    private synchronized JSONObject contents() {
        // Synchronized lazy load: concurrent provider calls parse the file only once. A failed
        // read leaves contents null, so the next call tries again.
        if (contents == null) {
            try (InputStream in = getContext().getAssets().open("contents.json")) {
                contents = new JSONObject(new String(StickerImageUtil.readBytes(in), "UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read contents.json", e);
            }
        }
        return contents;
    }

    @Override
    public String getType(Uri uri) {
        String base = "vnd." + StickerImageUtil.AUTHORITY + ".";
        switch (matcher.match(uri)) {
            case ALL_PACKS:
                return "vnd.android.cursor.dir/" + base + METADATA;
            case ONE_PACK:
                return "vnd.android.cursor.item/" + base + METADATA;
            case PACK_STICKERS:
                return "vnd.android.cursor.dir/" + base + STICKERS;
            case PACK_FILE:
                // The type comes from the file name alone: "tray.png" gives image/png, and any
                // other name, such as "a.webp", gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
