/* Stand-in for androidx FragmentPagerAdapter: a ViewPager's pages as fragments. notifyDataSetChanged
 * makes the pager create its pages anew. */
package j1;

import android.database.DataSetObservable;

public abstract class m0_2 {
    public final g0_2 fragmentManager;
    public final DataSetObservable observable = new DataSetObservable();

    public m0_2(g0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
