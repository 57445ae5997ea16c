/* Stand-in for Fresco's RotationOptions: autoRotate() is the auto-rotate option (images here are shown as decoded). */
package com.facebook.imagepipeline.common;

public final class RotationOptions {
    private static final RotationOptions ROTATION_MODE_AUTO_ROTATE = new RotationOptions();

    public static RotationOptions autoRotate() {
        return ROTATION_MODE_AUTO_ROTATE;
    }
}
