/* Stand-in for Dexter's MultiplePermissionsReport: the outcome of one permission check. */
package com.karumi.dexter;

import java.util.List;

public final class MultiplePermissionsReport {
    public final List<String> deniedPermissions;

    public MultiplePermissionsReport(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    public boolean areAllPermissionsGranted() {
        return deniedPermissions.isEmpty();
    }
}
