/* Stand-in for androidx OnBackPressedDispatcher: hands a back press to its fallback, the activity's own Back. */
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
