/* Stand-in for Dexter's MultiplePermissionsListener: the result of a check of several permissions. */
package com.karumi.dexter.listener.multi;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

public interface MultiplePermissionsListener {
    void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token);

    void onPermissionsChecked(MultiplePermissionsReport report);
}
