package app.sticker;

import java.util.List;

/**
 * One sticker of a pack: its image file in the pack's folder and its emojis.
 */
public final class Sticker {
    public final String imageFileName;
    public final List<String> emojis;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }
}
