/*
 * Insertion-ordered map kept as a doubly linked list of immutable entries, which supports removal
 * during iteration. Each iterator handed out by iterator() is recorded in a weak-keyed map, and
 * remove tells every recorded iterator about the entry before unlinking it, so the iterator can
 * step past it. Lookup scans the list from the head, put never replaces an existing value, and
 * equality depends on entry order as well as content.
 */
package app.util.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Entry<K, V> mHead;
    /**
     * Iterators are weak keys, so unreferenced ones can be collected and stop receiving removal
     * notices. Only FALSE is ever stored as the value.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> mIterators = new WeakHashMap<>();
    public int mSize = 0;
    public Entry<K, V> mTail;

    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public Entry<K, V> mNext;
        public Entry<K, V> mPrevious;
        public final V mValue;

        public Entry(K key, V value) {
            this.mKey = key;
            this.mValue = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            // Entries compare by key and value, so the key and value must be non-null here and in
            // hashCode.
            return this.mKey.equals(entry.mKey) && this.mValue.equals(entry.mValue);
        }

        @Override
        public final K getKey() {
            return this.mKey;
        }

        @Override
        public final V getValue() {
            return this.mValue;
        }

        @Override
        public final V setValue(V value) {
            // Entries are immutable; a value changes only by removing the key and putting it
            // again.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.mKey + "=" + this.mValue;
        }

        @Override
        public final int hashCode() {
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }

    public static final class AscendingIterator<K, V> extends ListIterator<K, V> {
        protected AscendingIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        @Override
        public final Entry<K, V> forward(Entry<K, V> entry) {
            return entry.mNext;
        }

        @Override
        public final Entry<K, V> backward(Entry<K, V> entry) {
            return entry.mPrevious;
        }
    }

    public static final class DescendingIterator<K, V> extends ListIterator<K, V> {
        protected DescendingIterator() {
            super(null, null);
        }

        @Override
        public final Entry<K, V> forward(Entry<K, V> entry) {
            return entry.mPrevious;
        }

        @Override
        public final Entry<K, V> backward(Entry<K, V> entry) {
            return entry.mNext;
        }
    }

    // Iterator that stays valid when its current entry is removed.
    public final class ListIteratorWithRemoval extends SupportRemove<K, V> implements Iterator {
        public Entry<K, V> mCurrent;
        public boolean mBeforeStart = true;

        @Override
        public final void supportRemove(Entry<K, V> entry) {
            // The cursor moves to the removed entry's predecessor, so next() then yields its
            // successor. With no predecessor, the iterator returns to the before-start state and
            // next() yields the new head.
            if (entry == this.mCurrent) {
                this.mCurrent = this.mCurrent.mPrevious;
                this.mBeforeStart = this.mCurrent == null;
            }
        }

        @Override
        public final boolean hasNext() {
            // Before the first next(), any entry at all means there is one to return.
            if (this.mBeforeStart) {
                return SafeIterableMap.this.mHead != null;
            }
            return (this.mCurrent == null || this.mCurrent.mNext == null) ? false : true;
        }

        @Override
        public final Object next() {
            if (this.mBeforeStart) {
                this.mBeforeStart = false;
                this.mCurrent = SafeIterableMap.this.mHead;
            } else {
                this.mCurrent = this.mCurrent != null ? this.mCurrent.mNext : null;
            }
            return this.mCurrent;
        }
    }

    public abstract static class ListIterator<K, V> extends SupportRemove<K, V> implements Iterator {
        /**
         * mNext is the entry to return next and mEnd is the last one to return, inclusive; both
         * null means iteration is over.
         */
        public Entry<K, V> mEnd;
        public Entry<K, V> mNext;

        public abstract Entry<K, V> backward(Entry<K, V> entry);

        public abstract Entry<K, V> forward(Entry<K, V> entry);

        public ListIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            this.mEnd = entry2;
            this.mNext = entry;
        }

        @Override
        public final void supportRemove(Entry<K, V> entry) {
            // This runs before the entry is unlinked, so forward and backward can still reach its
            // neighbours. Example on A, B, C with mNext B and mEnd C: removing B moves mNext to C;
            // removing C instead pulls mEnd back to B, so B is the last entry returned.
            if (this.mEnd == entry && entry == this.mNext) {
                this.mNext = null;
                this.mEnd = null;
            }
            if (this.mEnd == entry) {
                this.mEnd = backward(this.mEnd);
            }
            if (this.mNext == entry) {
                // A null end leaves nothing to advance to, so mNext is cleared.
                Entry<K, V> mEnd = this.mNext != this.mEnd ? this.mEnd : null;
                this.mNext = mEnd != null ? forward(this.mNext) : null;
            }
        }

        @Override
        public final boolean hasNext() {
            return this.mNext != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> entry = this.mNext;
            Entry<K, V> entry2 = this.mEnd;
            // After the end entry is returned, or when no end is set, mNext becomes null and
            // hasNext reports false.
            this.mNext = (entry == entry2 || entry2 == null) ? null : forward(this.mNext);
            return entry;
        }
    }

    public abstract static class SupportRemove<K, V> {
        public abstract void supportRemove(Entry<K, V> entry);
    }

    public Entry<K, V> findEntry(K k) {
        // Linear scan from the head using the stored key's equals; returns null when no entry
        // matches.
        Entry<K, V> entry = this.mHead;
        while (true) {
            Entry<K, V> entry2 = entry;
            if (entry2 == null) {
                return null;
            }
            if (entry2.mKey.equals(k)) {
                return entry2;
            }
            entry = entry2.mNext;
        }
    }

    public V put(K k, V v) {
        Entry<K, V> findEntry = findEntry(k);
        // An existing key is left unchanged and its current value is returned. Only a new key is
        // appended at the tail and counted.
        if (findEntry != null) {
            return findEntry.mValue;
        }
        Entry<K, V> entry = new Entry<>(k, v);
        this.mSize++;
        if (this.mTail == null) {
            this.mHead = entry;
            this.mTail = entry;
        } else {
            this.mTail.mNext = entry;
            entry.mPrevious = this.mTail;
            this.mTail = entry;
        }
        return null;
    }

    public V remove(K k) {
        Entry<K, V> findEntry = findEntry(k);
        if (findEntry == null) {
            return null;
        }
        this.mSize--;
        // Each live iterator adjusts its cursor first. Doing this after unlinking would leave the
        // iterators no path past the removed entry.
        if (!this.mIterators.isEmpty()) {
            for (SupportRemove<K, V> supportRemove : this.mIterators.keySet()) {
                supportRemove.supportRemove(findEntry);
            }
        }
        Entry<K, V> entry = findEntry.mPrevious;
        if (entry != null) {
            entry.mNext = findEntry.mNext;
        } else {
            this.mHead = findEntry.mNext;
        }
        Entry<K, V> entry2 = findEntry.mNext;
        if (entry2 != null) {
            entry2.mPrevious = entry;
        } else {
            this.mTail = entry;
        }
        // Clearing the removed entry's links keeps a stale reference from leading back into the
        // list.
        findEntry.mNext = null;
        findEntry.mPrevious = null;
        return findEntry.mValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Different sizes fail at once. Otherwise entries are compared pairwise in order, so the
        // same entries inserted in a different order are unequal.
        if (this.mSize != safeIterableMap.mSize) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = safeIterableMap.iterator();
        while (true) {
            if (!iterator1.hasNext() || !iterator2.hasNext()) {
                // Reached when either side runs out; the maps are equal only if both ran out
                // together.
                return !iterator1.hasNext() && !iterator2.hasNext();
            }
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Sums the key-xor-value hashes, wrapping on int overflow, so unlike equals the result
            // does not depend on order.
            i += it.next().hashCode();
        }
        return i;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.mHead, this.mTail);
        // Every iterator, including those used by equals, hashCode and toString, is recorded so
        // that remove can notify it.
        this.mIterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public final String toString() {
        // Produces, for example, [a=1, b=2]; an empty map gives [].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
