package app.status;

import com.jalrarel.tamilwhatsappstickers.base.ImagesFragment;
import com.jalrarel.tamilwhatsappstickers.base.SavedFragment;
import com.jalrarel.tamilwhatsappstickers.base.VideosFragment;

import j1.Fragment;
import j1.g0_2;
import j1.m0_2;

public final class IndexedItem extends m0_2 {

    public int index;

    /**
     * The index is the number of pages, one per tab.
     */
    public IndexedItem(g0_2 item, int index) {
        super(item);
        this.index = index;
    }

    @Override
    public final int getCount() {
        return index;
    }

    /**
     * The pages in tab order: Images, Videos, Saved.
     */
    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return new ImagesFragment();
        }
        return position == 1 ? new VideosFragment() : new SavedFragment();
    }
}
