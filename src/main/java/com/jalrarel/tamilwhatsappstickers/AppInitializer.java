/*
 * Declares a final class that implements MyApplication.AppOpenAdListener and declares no members
 * of its own.
 */
package com.jalrarel.tamilwhatsappstickers;

public final class AppInitializer implements MyApplication.AppOpenAdListener {
}
