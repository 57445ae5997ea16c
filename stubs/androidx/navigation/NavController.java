/* Stand-in for androidx NavController: shows one destination of a navigation graph at a time, as its
 * fragment's view in the host container. The graph (res/xml) is a <navigation app:startDestination>
 * of <fragment android:id android:name> destinations. */
package androidx.navigation;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jalrarel.tamilwhatsappstickers.R;

public class NavController {
    private final FragmentActivity host;
    private final ViewGroup container;
    private final SparseArray<String> destinations = new SparseArray<>();
    private int currentId;
    private Fragment current;

    public NavController(FragmentActivity host, ViewGroup container, int graphId) {
        this.host = host;
        this.container = container;
        Resources res = host.getResources();
        int startId = 0;
        try (XmlResourceParser parser = res.getXml(graphId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlResourceParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlResourceParser.START_TAG) {
                    continue;
                }
                if ("navigation".equals(parser.getName())) {
                    TypedArray a = res.obtainAttributes(attrs, new int[] {R.attr.startDestination});
                    startId = a.getResourceId(0, 0);
                    a.recycle();
                } else if ("fragment".equals(parser.getName())) {
                    TypedArray a = res.obtainAttributes(attrs, new int[] {android.R.attr.name, android.R.attr.id});
                    destinations.put(a.getResourceId(1, 0), a.getString(0));
                    a.recycle();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphId, e);
        }
        navigate(startId);
    }

    /** Replaces the shown destination by the one with this id; throws for an id not in the graph. */
    public void navigate(int destinationId) {
        String name = destinations.get(destinationId);
        if (name == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown");
        }
        // Navigating to the shown destination does nothing here; the library creates a new
        // instance of it on top of its back stack unless single-top is asked.
        if (destinationId == currentId) {
            return;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
        FragmentManager manager = host.getSupportFragmentManager();
        if (current != null) {
            // The old fragment is dropped and no back stack is kept, so there is nothing to pop
            // back to, unlike the library.
            manager.remove(current);
        }
        container.removeAllViews();
        current = fragment;
        currentId = destinationId;
        View view = manager.createView(fragment, container);
        if (view != null) {
            container.addView(view);
        }
    }
}
