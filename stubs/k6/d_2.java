/* Stand-in for the material-dialog library's dialog (a DialogFragment-like shared instance): W() shows the
 * builder C0 as a real AlertDialog over the fragment manager's activity; the positive button calls u.d(G). */
package k6;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    /** The shared instance and its tag. */
    public static final d_2 L0 = new d_2();
    public static final String K0 = "MaterialDialog";

    public a_2 C0;
    private AlertDialog dialog;

    /** Already showing. */
    public boolean o() {
        return dialog != null && dialog.isShowing();
    }

    /** show(manager, tag) */
    public void W(androidx.fragment.app.FragmentManager manager, String tag) {
        final a_2 b = C0;
        Context context = manager.host;
        dialog = new AlertDialog.Builder(context)
                .setTitle(b.r)
                .setMessage(b.t)
                .setNegativeButton(b.q, null)
                .setPositiveButton(b.p, (d, which) -> b.u.d(p6.b_2.G))
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(b.y));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(b.A));
    }

    /** The builder: title r, message t, positive text p and colour y, negative text q and colour A. */
    public static class a_2 {
        public CharSequence r, t, p, q;
        public int y, A;
        public b_2 v;
        public c_2 u;

        public a_2(Context context) {
        }
    }

    /** Negative-button callback; nothing to call. */
    public interface b_2 {
    }

    /** Button callback, called with the button pressed. */
    public interface c_2 {
        void d(p6.b_2 which);
    }
}
