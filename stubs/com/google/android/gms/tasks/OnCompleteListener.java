/* Stand-in for Google Tasks' OnCompleteListener. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> extends z8.d_2<T> {
    void onComplete(Task<T> task);

    @Override
    default void a(z8.i_2<T> task) {
        onComplete((Task<T>) task);
    }
}
