package app.io.buffer

import okio.SegmentedByteString

/**
 * Returns the index of the segment that holds the byte at [inputIndex].
 */
internal fun SegmentedByteString.findSegment(inputIndex: Int): Int {
    val array = directory
    // The directory holds cumulative segment end offsets, so the search looks for the first end of
    // at least inputIndex + 1. With ends [3, 7], inputIndex 3 gives 1.
    val index = inputIndex + 1

    var low = 0
    var high = segments.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        if (array[mid] < index) {
            low = mid + 1
        } else if (array[mid] > index) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // Not found: the insertion point is the segment holding the byte.
    return low
}
