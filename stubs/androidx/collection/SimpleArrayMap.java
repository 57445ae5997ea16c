/* Stand-in for androidx SimpleArrayMap: keys and values in insertion order, mSize entries. */
package androidx.collection;

import java.util.ArrayList;

/**
 * Entries stay in insertion order here, unlike androidx, which orders them by key hash.
 */
public class SimpleArrayMap<K, V> {
    public int mSize;
    final ArrayList<K> keys = new ArrayList<>();
    final ArrayList<V> values = new ArrayList<>();

    public SimpleArrayMap() {
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        mSize++;
        return null;
    }

    public V getOrDefault(Object key, V defaultValue) {
        int i = keys.indexOf(key);
        return i < 0 ? defaultValue : values.get(i);
    }
}
