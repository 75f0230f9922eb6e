/*
 * Keeps a set in two parallel arrays: hash codes sorted ascending, and the elements at the
 * matching positions. A lookup binary-searches the hash and then scans the neighbours that share
 * it, and inserts and removals shift the tail of both arrays to keep that order. Storage grows to
 * 4, then 8, then by half again, and shrinks when under a third full. Freed arrays of capacity 4
 * or 8 are chained into static caches shared by all instances and guarded by the class lock, and
 * allocArrays draws from them. Iteration goes through a lazily built SetCollectionViews.
 */
package app.collections.iter;

import location.CurrentLocationCollector;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Head of a chain of freed capacity-4 arrays: slot 0 of each links the next cached array and
     * slot 1 holds that array's hashes; sBaseCacheSize counts the chain.
     */
    public static Object[] sBaseCache = null;
    public static int sBaseCacheSize = 0;
    /**
     * The same kind of chain for capacity-8 arrays, with its count in sTwiceBaseCacheSize.
     */
    public static Object[] sTwiceBaseCache = null;
    public static int sTwiceBaseCacheSize = 0;
    public SetCollectionViews collectionViews;
    /**
     * Hash codes in ascending order, meaningful up to size; a null element is stored under hash 0.
     */
    public int[] hashes;
    public int size;
    /**
     * Elements at the same positions as their hashes; the capacity is hashes.length.
     */
    public Object[] array;

    public ArraySet() {
        this(0);
    }

    /**
     * A capacity of 0 shares the static empty arrays instead of allocating; any other value goes
     * through allocArrays and may reuse cached arrays.
     */
    public ArraySet(int numBase) {
        if (numBase == 0) {
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_OBJECTS;
        } else {
            allocArrays(numBase);
        }
        this.size = 0;
    }

    // Keeps up to 10 released arrays of capacity 4 and 8 for reuse.
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        // Only arrays whose hashes length is exactly 8 or 4 enter a cache, and only while that
        // cache holds fewer than 10; any other array is just dropped.
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCacheSize < 10) {
                    // The freed array itself becomes the cache node, linking the old head in slot
                    // 0 and its hashes in slot 1. Slots from size-1 down to 2 are cleared so the
                    // cache holds no elements.
                    array[0] = sTwiceBaseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    sTwiceBaseCache = array;
                    sTwiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (sBaseCacheSize < 10) {
                    array[0] = sBaseCache;
                    array[1] = hashes;
                    for (int i2 = size - 1; i2 >= 2; i2--) {
                        array[i2] = null;
                    }
                    sBaseCache = array;
                    sBaseCacheSize++;
                }
            }
        }
    }

    @Override
    public boolean add(E e) {
        int index;
        int hashCode;
        // null has no hashCode, so it has its own search routine and is stored with hash 0.
        if (e == null) {
            index = indexOfNull();
            hashCode = 0;
        } else {
            hashCode = e.hashCode();
            index = indexOfHashed(hashCode, e);
        }
        // A non-negative index means the element is already present. A negative one is the
        // complement of the position where the element belongs.
        if (index >= 0) {
            return false;
        }
        // index ^ -1 equals ~index; for example, -3 gives insertion point 2.
        int insertIndex = index ^ -1;
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        // Growth happens only when every slot is used. A full size of 0 to 3 grows to 4, 4 to 7
        // grows to 8, and 8 or more grows by half, for example 8 to 12 and 12 to 18.
        if (oldSize >= oldHashes.length) {
            int newSize = 4;
            if (oldSize >= 8) {
                newSize = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newSize = 8;
            }
            Object[] oldArray = this.array;
            allocArrays(newSize);
            int[] newHashes = this.hashes;
            // The contents must be copied before the old arrays go to freeArrays, because
            // freeArrays overwrites their first two slots with cache links.
            if (newHashes.length > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
            }
            freeArrays(oldHashes, oldArray, this.size);
        }
        int currentSize = this.size;
        // Inserting before the end shifts both arrays right by one from the insertion point, which
        // keeps the hashes sorted. For example, with size 3 and insertion point 1, two entries
        // move.
        if (insertIndex < currentSize) {
            int[] currentHashes = this.hashes;
            int shiftedIndex = insertIndex + 1;
            System.arraycopy(currentHashes, insertIndex, currentHashes, shiftedIndex, currentSize - insertIndex);
            Object[] currentArray = this.array;
            System.arraycopy(currentArray, insertIndex, currentArray, shiftedIndex, this.size - insertIndex);
        }
        this.hashes[insertIndex] = hashCode;
        this.array[insertIndex] = e;
        this.size++;
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // When capacity is short, it grows once to exactly the combined size and the old contents
        // are copied over, so the adds below do not reallocate. The result is true if any element
        // was new.
        int requiredSize = this.size + collection.size();
        int[] oldHashes = this.hashes;
        int length = oldHashes.length;
        boolean changed = false;
        if (length < requiredSize) {
            Object[] oldArray = this.array;
            allocArrays(requiredSize);
            int currentSize = this.size;
            if (currentSize > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, currentSize);
                System.arraycopy(oldArray, 0, this.array, 0, this.size);
            }
            freeArrays(oldHashes, oldArray, this.size);
        }
        for (E element : collection) {
            changed |= add(element);
        }
        return changed;
    }

    @Override
    public void clear() {
        // An empty set is left untouched, even if it holds allocated capacity; otherwise the
        // arrays go to the cache and the shared empty arrays take their place.
        int currentSize = this.size;
        if (currentSize != 0) {
            freeArrays(this.hashes, this.array, currentSize);
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal to any Set of the same size that contains every element here. A NullPointerException
     * or ClassCastException from the other set's contains counts as not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            if (size() != set.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.size; i++) {
                    if (!set.contains(this.array[i])) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    /**
     * A negative result from the binary search is returned unchanged. On a hit, the method checks
     * that slot and then scans forward and backward through entries with the same hash, comparing
     * with equals. If none matches, it returns ~end, where end is just past the run of equal
     * hashes, so a new element joins the end of its run. For example, with hashes [5,7,7,9] and an
     * absent element of hash 7, it returns ~3.
     */
    public int indexOfHashed(int hash, Object obj) {
        int end;
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int binarySearch = CurrentLocationCollector.binarySearch(count, hash, this.hashes);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (obj.equals(this.array[binarySearch])) {
            return binarySearch;
        }
        for (end = binarySearch + 1; end < count && this.hashes[end] == hash; end++) {
            if (obj.equals(this.array[end])) {
                return end;
            }
        }
        for (int before = binarySearch - 1; before >= 0 && this.hashes[before] == hash; before--) {
            if (obj.equals(this.array[before])) {
                return before;
            }
        }
        return ~end;
    }

    /**
     * Runs the same search as indexOfHashed under hash 0, but tests slots against null by
     * identity, because null shares hash 0 with any element whose hash is 0.
     */
    public int indexOfNull() {
        int end;
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int binarySearch = CurrentLocationCollector.binarySearch(count, 0, this.hashes);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch] == null) {
            return binarySearch;
        }
        for (end = binarySearch + 1; end < count && this.hashes[end] == 0; end++) {
            if (this.array[end] == null) {
                return end;
            }
        }
        for (int before = binarySearch - 1; before >= 0 && this.hashes[before] == 0; before--) {
            if (this.array[before] == null) {
                return before;
            }
        }
        return ~end;
    }

    /**
     * For a request of 8 or 4, it takes the head of the matching cache, unlinks it and clears its
     * two link slots; any other size, or an empty cache, gets new arrays. The previous arrays are
     * simply replaced, so callers copy their contents first.
     */
    public void allocArrays(int size2) {
        if (size2 == 8) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCache != null) {
                    Object[] cached = sTwiceBaseCache;
                    this.array = cached;
                    sTwiceBaseCache = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    sTwiceBaseCacheSize--;
                    return;
                }
            }
        } else if (size2 == 4) {
            synchronized (ArraySet.class) {
                if (sBaseCache != null) {
                    Object[] cached = sBaseCache;
                    this.array = cached;
                    sBaseCache = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    sBaseCacheSize--;
                    return;
                }
            }
        }
        this.hashes = new int[size2];
        this.array = new Object[size2];
    }

    @Override
    public boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public Iterator<E> iterator() {
        // Iterates through the key-set view of the lazily built helper, which is created once and
        // reused.
        MapCollections collection = getCollection();
        if (collection.keySet == null) {
            collection.keySet = collection.new KeySet();
        }
        return collection.keySet.iterator();
    }

    @Override
    public boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        removeAt(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // True if at least one element of the argument was present and removed.
        boolean changed = false;
        for (Object element : collection) {
            changed |= remove(element);
        }
        return changed;
    }

    /**
     * index must be below size. Removing the only entry releases the arrays to the cache and
     * returns to the shared empty arrays.
     */
    public void removeAt(int index) {
        Object removed = this.array[index];
        int currentSize = this.size;
        int newCapacity = 8;
        if (currentSize <= 1) {
            freeArrays(this.hashes, this.array, currentSize);
            this.hashes = EMPTY_INTS;
            this.array = EMPTY_OBJECTS;
            this.size = 0;
        } else {
            int[] currentHashes = this.hashes;
            // The tail shifts left in place unless capacity is over 8 and the size before removal
            // is under a third of capacity; in that case the entries move into smaller arrays.
            if (currentHashes.length <= 8 || currentSize >= currentHashes.length / 3) {
                int newSize = this.size - 1;
                this.size = newSize;
                if (index < newSize) {
                    int[] hashesToShift = this.hashes;
                    int nextIndex = index + 1;
                    System.arraycopy(hashesToShift, nextIndex, hashesToShift, index, newSize - index);
                    Object[] arrayToShift = this.array;
                    System.arraycopy(arrayToShift, nextIndex, arrayToShift, index, this.size - index);
                }
                // Clears the slot left free at the end so it no longer references the moved
                // element.
                this.array[this.size] = null;
            } else {
                // shrink the storage when it is less than a third full
                if (currentSize > 8) {
                    // The new capacity is 8, or 1.5 times the old size when that size is over 8.
                    // For example, size 9 in 30 slots shrinks to 13, while size 5 in 18 slots
                    // shrinks to 8.
                    newCapacity = currentSize + (currentSize >> 1);
                }
                int[] oldHashes = this.hashes;
                Object[] oldArray = this.array;
                allocArrays(newCapacity);
                this.size--;
                // Entries before index copy across unchanged, and those after it copy down by one,
                // skipping the removed slot.
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldArray, 0, this.array, 0, index);
                }
                int remaining = this.size;
                if (index < remaining) {
                    int nextIndex = index + 1;
                    System.arraycopy(oldHashes, nextIndex, this.hashes, index, remaining - index);
                    System.arraycopy(oldArray, nextIndex, this.array, index, this.size - index);
                }
            }
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = false;
        // The walk runs from the end so removeAt's left shifts never move an unchecked entry into
        // an index already passed.
        for (int i = this.size - 1; i >= 0; i--) {
            if (!collection.contains(this.array[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[this.size];
        System.arraycopy(this.array, 0, result, 0, this.size);
        return result;
    }

    @Override
    public <T> T[] toArray(T[] target) {
        // When target is too small, a new array of its component type and of exactly size is made.
        // When target has spare room, the slot just after the last element is set to null.
        if (target.length < this.size) {
            target = (T[]) Array.newInstance(target.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.array, 0, target, 0, this.size);
        int length = target.length;
        int currentSize = this.size;
        if (length > currentSize) {
            target[currentSize] = null;
        }
        return target;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Allows 14 characters per element as the builder's starting capacity; the builder grows
        // if needed.
        StringBuilder builder = new StringBuilder(this.size * 14);
        builder.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object value = this.array[i];
            // An element that is this set itself prints as (this Set) rather than recursing into
            // its own toString.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Set)");
            }
        }
        return builder.append('}').toString();
    }

    @Override
    public int hashCode() {
        // Sums the stored hash codes, with null counting as 0, which gives the sum of element hash
        // codes that Set.hashCode expects.
        int[] currentHashes = this.hashes;
        int count = size();
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += currentHashes[i];
        }
        return sum;
    }

    public int indexOf(Object obj) {
        return obj == null ? indexOfNull() : indexOfHashed(obj.hashCode(), obj);
    }

    private MapCollections getCollection() {
        if (this.collectionViews == null) {
            this.collectionViews = new SetCollectionViews(this);
        }
        return this.collectionViews;
    }
}
