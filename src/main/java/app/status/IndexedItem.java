package app.status;

import com.jalrarel.tamilwhatsappstickers.base.ImagesFragment;
import com.jalrarel.tamilwhatsappstickers.base.SavedFragment;
import com.jalrarel.tamilwhatsappstickers.base.VideosFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class IndexedItem extends FragmentPagerAdapter {

    public int index;

    /**
     * The index is the number of pages, one per tab.
     */
    public IndexedItem(FragmentManager item, int index) {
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
