/*
 * Same insertion-ordered linked map as its base, but a HashMap from key to entry serves findEntry,
 * so put and remove skip the base class's scan of the list.
 */
package app.util.collection;

import java.util.HashMap;

// Keeps a hash index next to the linked entries for constant-time lookup.
public final class FastIterableMap<K, V> extends SafeIterableMap<K, V> {
    public final HashMap<K, SafeIterableMap.Entry<K, V>> mHashMap = new HashMap<>();

    @Override
    public final SafeIterableMap.Entry<K, V> findEntry(K k) {
        return this.mHashMap.get(k);
    }

    @Override
    public final V put(K k, V v) {
        // An existing key keeps its entry: the stored value is returned and v is dropped.
        SafeIterableMap.Entry<K, V> entry = findEntry(k);
        if (entry != null) {
            return entry.mValue;
        }
        SafeIterableMap.Entry<K, V> newEntry = new SafeIterableMap.Entry<>(k, v);
        this.mSize++;
        SafeIterableMap.Entry<K, V> tail = this.mTail;
        if (tail == null) {
            this.mHead = newEntry;
            this.mTail = newEntry;
        } else {
            tail.mNext = newEntry;
            newEntry.mPrevious = tail;
            this.mTail = newEntry;
        }
        // The index must gain every appended entry, because findEntry consults only the index.
        this.mHashMap.put(k, newEntry);
        return null;
    }

    @Override
    public final V remove(K k) {
        // The base remove looks the key up through the overridden findEntry, so the index entry
        // can be dropped only afterwards.
        V v = super.remove(k);
        this.mHashMap.remove(k);
        return v;
    }
}
