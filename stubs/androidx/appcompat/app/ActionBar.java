/* Stand-in for androidx ActionBar: each member acts on the framework bar. */
package androidx.appcompat.app;

/**
 * Unlike the abstract androidx ActionBar, this stub is a concrete wrapper around a framework bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }
}
