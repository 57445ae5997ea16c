/* Stand-in for androidx ActionBar: each member, under both names the code uses, acts on the framework bar. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(String title) {
        bar.setTitle(title);
    }

    public void r(String title) {
        setTitle(title);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void p(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    public void setShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    public void n(boolean enabled) {
        setShowHomeEnabled(enabled);
    }

    /** Shows the bar. */
    public void o() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }
}
