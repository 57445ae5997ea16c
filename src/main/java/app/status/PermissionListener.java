/*
 * Receives Dexter's multi-permission results and ignores them, so neither a grant nor a denial
 * changes what the app does here.
 */
package app.status;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        /* do nothing */
    }

    /**
     * The report of granted and denied permissions is discarded.
     */
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        /* do nothing */
    }
}
