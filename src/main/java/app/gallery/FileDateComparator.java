/*
 * Sorts files newest first by lastModified, so the later file gives a negative result and equal
 * times compare as 0.
 */
package app.gallery;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator<File>{

    @Override
    public int compare(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
