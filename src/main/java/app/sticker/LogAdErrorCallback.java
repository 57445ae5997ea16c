package app.sticker;

/**
 * Handles an a7.j_2 error passed to b, reading its c, a and b fields.
 */
public final class LogAdErrorCallback extends a7.c_2 {

    @Override
    public final void b(a7.j_2 adError) {
        final String errorMessage = String.format(
                "domain: %s, code: %d, message: %s", adError.c, adError.a, adError.b);
    }
}
