/* Stand-in for Google Tasks' Task (short names): a task that has completed successfully; n() is
   isSuccessful, c() adds a completion listener, called on the main looper after the call returns. */
package z8;

import android.os.Handler;
import android.os.Looper;

public class i_2<T> {
    public boolean n() {
        return true;
    }

    public void c(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
