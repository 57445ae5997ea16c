/*
 * Declares no fields or methods, only an empty no-argument constructor.
 */
package app.gallery;

public final class DeleteDialogListener implements k6.d_2.b_2 {
    public DeleteDialogListener() {
    }
}
