package ca;

import java.util.Locale;

/**
 * The voice-over language.
 */
public final class f_2 {
    private f_2() {
    }

    /** Malayalam (India), the language the recogniser is asked for as "ml-IN". */
    public static Locale e() {
        return new Locale("ml", "IN");
    }
}
