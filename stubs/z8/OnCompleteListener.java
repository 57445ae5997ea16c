/* Stand-in for Google Tasks' OnCompleteListener under a second name. */
package z8;

public interface OnCompleteListener<T> extends d_2<T> {
    void onComplete(Task<T> task);

    @Override
    default void a(i_2<T> task) {
        onComplete((Task<T>) task);
    }
}
