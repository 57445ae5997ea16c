package com.jalrarel.tamilwhatsappstickers;

import java.util.Locale;

/**
 * The voice-over language.
 */
public final class VoiceOverLocale {
    private VoiceOverLocale() {
    }

    /** Malayalam (India), the language the recogniser is asked for as "ml-IN". */
    public static Locale malayalamIndia() {
        return new Locale("ml", "IN");
    }
}
