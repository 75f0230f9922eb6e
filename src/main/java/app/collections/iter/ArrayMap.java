/*
 * Adds the java.util.Map interface on top of SimpleArrayMap, which holds the entries in a hash
 * array and an interleaved key/value array. The entry set, key set and values views are created
 * lazily on one CollectionViews helper per map and then kept, so later calls return the same view
 * objects. The copy constructor and putAll both request capacity for the combined size before
 * adding any entries.
 */
package app.collections.iter;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Holder of this map's collection views; stays null until a view is first requested.
     */
    public CollectionViews mCollections;

    public ArrayMap() {
    }

    /**
     * A null source leaves the map empty. While this map has no entries, the source's hashes and
     * its interleaved keys and values are copied in bulk, which keeps the source's order. For
     * example, a 3-entry source copies 3 hashes and 6 array slots. Otherwise each entry goes
     * through put.
     */
    public ArrayMap(ArrayMap<K, V> arrayMap) {
        if (arrayMap != null) {
            int otherSize = arrayMap.size;
            allocArrays(this.size + otherSize);
            if (this.size == 0) {
                if (otherSize > 0) {
                    System.arraycopy(arrayMap.hashes, 0, this.hashes, 0, otherSize);
                    // keys and values are stored interleaved, two slots per entry
                    System.arraycopy(arrayMap.array, 0, this.array, 0, otherSize << 1);
                    this.size = otherSize;
                }
            } else {
                for (int i = 0; i < otherSize; i++) {
                    put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                }
            }
        }
    }

    /**
     * Builds the view helper on first use and keeps it in mCollections, so every view shares one
     * helper.
     */
    private MapCollections getCollection() {
        if (this.mCollections == null) {
            this.mCollections = new CollectionViews(this);
        }
        return this.mCollections;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entry set is built once on the shared helper and returned again on later calls;
        // keySet and values follow the same pattern.
        MapCollections collection = getCollection();
        if (collection.entrySet == null) {
            collection.entrySet = collection.new EntrySet();
        }
        return collection.entrySet;
    }

    @Override
    public Set<K> keySet() {
        MapCollections collection = getCollection();
        if (collection.keySet == null) {
            collection.keySet = collection.new KeySet();
        }
        return collection.keySet;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Requests room for the current size plus the incoming size first, then adds each entry of
        // the argument through put.
        int i = this.size;
        int size = map.size();
        allocArrays(size + i);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        MapCollections collection = getCollection();
        if (collection.values == null) {
            collection.values = collection.new ValuesCollection();
        }
        return collection.values;
    }
}
