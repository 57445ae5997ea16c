package app.sticker;

public abstract class BaseBackActivity extends i.h {
    @Override
    public final boolean O() {
        onBackPressed();
        return true;
    }
}
