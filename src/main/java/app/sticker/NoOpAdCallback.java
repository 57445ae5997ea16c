package app.sticker;

/**
 * Callback whose a() does nothing, so video events are received and dropped.
 */
public final class NoOpAdCallback extends a7.q.a_2 {

    @Override
    public final void a() {
        // NOOP
    }
}
