package app.sticker;

public final class NoOpAdCallback2 extends a7.q.a_2 {
    /**
     * Overrides a() to do nothing, so this event is ignored.
     */
    @Override
    public void a() {
    }
}
