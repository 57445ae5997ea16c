/*
 * Carries one pack between screens as a Parcelable. Its fields are filled from the sticker
 * provider by loadStickerPacks, then written to and read from a Parcel in one fixed order. The
 * stickers come last, as a count followed by each sticker's file name and emoji list.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack as its screens show it: metadata from the sticker provider, its stickers, the
 * stickers' total file size and whether WhatsApp already has it.
 */
public final class StickerPack implements Parcelable {
    public String identifier;
    public String name;
    public String author;
    public String trayImageFile;
    public boolean animated;
    public final List<Sticker> stickers = new ArrayList<>();
    public long totalSize;
    /**
     * loadStickerPacks never sets this flag, so it stays false unless set after loading; it does
     * travel through the parcel.
     */
    public boolean isWhitelisted;

    public StickerPack() {
    }

    public StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        author = in.readString();
        trayImageFile = in.readString();
        animated = in.readByte() != 0;
        totalSize = in.readLong();
        isWhitelisted = in.readByte() != 0;
        // Reads must mirror writeToParcel exactly. A pack written with 2 stickers yields a count
        // of 2, and this loop runs for i = 2 and 1, reading a name and then a list each time.
        for (int i = in.readInt(); i > 0; i--) {
            stickers.add(new Sticker(in.readString(), in.createStringArrayList()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(trayImageFile);
        dest.writeByte((byte) (animated ? 1 : 0));
        dest.writeLong(totalSize);
        dest.writeByte((byte) (isWhitelisted ? 1 : 0));
        dest.writeInt(stickers.size());
        for (Sticker sticker : stickers) {
            dest.writeString(sticker.imageFileName);
            dest.writeStringList(sticker.emojis);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StickerPack> CREATOR = new Parcelable.Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
