/*
 * Holds a map from Long keys to values in two parallel arrays, of which only the first a entries
 * count. a binary-searches the keys and returns either an index or a negative insertion code. b
 * never changes this instance: it allocates new arrays, adds the key and carries over the old
 * non-null entries in key order.
 */
package s0

class d_2(
    size: Int, keys: LongArray, values: Array<Any?>
) {
    /**
     * Count of entries in use; it bounds the search in a and the merge in b.
     */
    @JvmField
    val a: Int = size

    @JvmField
    val b: LongArray = keys

    /**
     * Values parallel to b; null values are dropped by b(key, value).
     */
    @JvmField
    val c: Array<Any?> = values

    /**
     * Searches [key] among the first [a] entries of [b] and returns its index,
     * or a negative value if it is not found.
     */
    fun a(key: Long): Int {
        return if (a in 0..1) {
            if (a != 0) {
                val first = b[0]
                if (first == key) 0 else if (first > key) -2 else -1
            } else {
                -1
            }
        } else {
            val keys = b
            // On a miss, low ends as the insertion point. For keys [2, 4, 8] and key 5, low
            // becomes 2 and a returns -3.
            var low = 0
            var high = a - 1
            while (low <= high) {
                // Parsed as (low + high) ushr 1; the unsigned shift keeps the midpoint
                // non-negative even if the sum overflows.
                val mid = low + high ushr 1
                val diff = keys[mid] - key
                if (diff < 0L) {
                    low = mid + 1
                } else {
                    if (diff <= 0L) {
                        return mid
                    }

                    high = mid - 1
                }
            }

            -(low + 1)
        }
    }

    /** Returns a copy holding [value] under [key]; entries whose value is null are left out. */
    fun b(key: Long, value: Any?): d_2 {
        val values = this.c
        var entryCount = 0

        values.forEach {
            if (it != null) {
                entryCount++
            }
        }

        entryCount++

        val newKeys = LongArray(entryCount)
        val newValues = arrayOfNulls<Any>(entryCount)
        if (entryCount <= 1) {
            newKeys[0] = key
            newValues[0] = value
            return d_2(entryCount, newKeys, newValues)
        }
        var keyIndex = 0
        var newIndex = 0
        // Copies smaller keys until the first larger key is met, then places the new key there.
        while (newIndex < entryCount && keyIndex < a) {
            val entryKey = b[keyIndex]
            val entryValue = values[keyIndex]
            if (entryKey > key) {
                newKeys[newIndex] = key
                newValues[newIndex] = value
                newIndex++
                break
            }
            if (entryValue != null) {
                newKeys[newIndex] = entryKey
                newValues[newIndex] = entryValue
                newIndex++
            }
            keyIndex++
        }
        // Every old key was copied without finding a larger one, so the new key goes in the last
        // slot.
        if (keyIndex == a) {
            newKeys[entryCount - 1] = key
            newValues[entryCount - 1] = value
        } else {
            // Copies the remaining non-null entries. For keys [2, 8] and key 5, this gives [2, 5,
            // 8].
            while (newIndex < entryCount) {
                val entryKey = b[keyIndex]
                val entryValue = values[keyIndex]
                if (entryValue != null) {
                    newKeys[newIndex] = entryKey
                    newValues[newIndex] = entryValue
                    newIndex++
                }
                keyIndex++
            }
        }
        return d_2(entryCount, newKeys, newValues)
    }
}
