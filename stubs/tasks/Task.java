/* Stand-in for Google Tasks' Task under a second name: isSuccessful() and addOnCompleteListener(). */
package tasks;

public class Task<T> extends z8.Task<T> {
    public boolean isSuccessful() {
        return n();
    }

    public void addOnCompleteListener(z8.d_2<T> listener) {
        c(listener);
    }
}
