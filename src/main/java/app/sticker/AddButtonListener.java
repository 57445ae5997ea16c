package app.sticker;

/**
 * A multi-action listener: the kind picks the action, target is what it acts on. Kind 6 is the sticker pack
 * list's add button, whose target is the StickerPackListActivity (StickerPackItemClickListener).
 */
public final class AddButtonListener {
    public final int kind;
    public final Object target;

    public AddButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
