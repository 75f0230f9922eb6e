package kotlin.collections

import com.squareup.wire.u0_2
import kotlin.reflect.jvm.internal.`JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
import pk0.ArrayFiller.IndexGenerator
import app.services2.IndexMapper

/**
 * Copies this array or fixed range of it into the [destination] array
 * beginning at the [destinationOffset] index.
 */
@SinceKotlin("1.3")
public inline fun CharArray.copyCharsInto(
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Copies endIndex - startIndex elements. For example, startIndex 2, endIndex 5 and
    // destinationOffset 1 write this[2..4] into destination[1..3]. An index range that falls
    // outside either array throws IndexOutOfBoundsException, and startIndex greater than endIndex
    // throws IllegalArgumentException.
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies this array up to [endIndex] into the [destination] array,
 * beginning at the start of both arrays.
 */
@SinceKotlin("1.3")
public inline fun FloatArray.copyFloatsInto(
    destination: FloatArray,
    endIndex: Int
) {
    // Both arrays are read and written from index 0, so endIndex is also the element count. For
    // example, endIndex 4 copies this[0..3] into destination[0..3]. Either array being shorter
    // than endIndex throws IndexOutOfBoundsException.
    copyInto(destination, 0, 0, endIndex)
}

/**
 * Copies this array or fixed range of it into the [destination] array
 * beginning at the [destinationOffset] index.
 */
@SinceKotlin("1.3")
public inline fun IntArray.copyIntsInto(
    destination: IntArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Copies endIndex - startIndex elements to destination starting at destinationOffset. Either
    // range running past its array throws IndexOutOfBoundsException.
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies this array or fixed range of it into the [destination] array
 * beginning at the [destinationOffset] index.
 */
@SinceKotlin("1.3")
public inline fun LongArray.copyLongsInto(
    destination: LongArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Copies endIndex - startIndex elements to destination starting at destinationOffset. Either
    // range running past its array throws IndexOutOfBoundsException.
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies this array or fixed range of it into the [destination] array
 * beginning at the [destinationOffset] index.
 */
@SinceKotlin("1.3")
public inline fun ShortArray.copyShortsInto(
    destination: ShortArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Copies endIndex - startIndex elements to destination starting at destinationOffset. Either
    // range running past its array throws IndexOutOfBoundsException.
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the range from [startIndex] until [endIndex] of this array into the start
 * of the [destination] array.
 */
public inline fun ByteArray.copyBytesInto(
    destination: ByteArray,
    startIndex: Int,
    endIndex: Int
) {
    // destinationOffset is left at its default of 0, so the destination needs room for endIndex -
    // startIndex elements from its start.
    copyInto(destination = destination, startIndex = startIndex, endIndex = endIndex)
}

/** Copies the first six elements of the [Float] array to the [destination] array, beginning at the same index. */
inline fun FloatArray.copyFloatsFully(destination: FloatArray) {
    // The count of 6 is fixed, so both arrays must hold at least 6 elements, or
    // IndexOutOfBoundsException is thrown.
    copyInto(destination = destination, endIndex = 6)
}

/**
 * Copies the [Int] array up to [endIndex] to the [destination] array, beginning at the same index.
 * If bit 8 of [defaultMask] is set, the whole array is copied.
 */
inline fun IntArray.copyIntsRange(destination: IntArray, endIndex: Int, defaultMask: Int) {
    // When defaultMask has the 8 flag set, endIndex is ignored and the whole source is copied, so
    // destination must then be at least as long as this array.
    copyInto(destination = destination, startIndex = 0, endIndex = if (defaultMask and 8 != 0) size else endIndex)
}

/**
 * Copies the [T] array up to [endIndex] to the [destination] array, beginning at the same index.
 * If bit 8 of [defaultMask] is set, the whole array is copied.
 */
inline fun <T> Array<T>.copyObjectsRange(
    destination: Array<T>,
    endIndex: Int,
    defaultMask: Int
): Array<T> = copyInto(destination = destination, startIndex = 0, endIndex = if (defaultMask and 8 != 0) size else endIndex)

/**
 * Fills the range from [fromIndex] until [toIndex] of an array with the given [generator].
 */
inline fun Array<Any?>.fillWithGenerator(generator: IndexGenerator, fromIndex: Int, toIndex: Int) =
    fill(generator, fromIndex, toIndex)

/** Fills an array with `-1`s. */
inline fun IntArray.fillIntsWithMinusOne(): Unit = fill(-1)

/** Fills an array with the given [mapper]. */
inline fun Array<Any?>.fillObjectsWithMapper(mapper: IndexMapper): Unit = fill(mapper)

/**
 * Returns a list of only those elements of the array which are instances of [u0_2].
 */
inline fun Array<Any?>.filterWireInstances(): List<u0_2> =
    filterIsInstance<u0_2>()

/** Joins the [Any] array elements separated with commas and wrapped into angle brackets. */
inline fun Array<Any?>.joinToAngleBrackets(
    buffer: StringBuilder,
    transform: ((Any?) -> CharSequence)?
) {
    // The separator stays at its default of ", ", so [1, 2] is appended as "<1, 2>". The result is
    // appended to whatever buffer already holds; nothing is cleared first.
    joinTo(buffer = buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Joins the [Any] array elements separated by [separator], wrapped by [prefix] and [postfix].
 * Each set bit of [defaultMask] selects the default value of the matching argument.
 */
inline fun Array<Any?>.joinToStringWithSeparators(
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String = joinToString(
    separator = if (defaultMask and 1 != 0) ", " else separator!!,
    prefix = if (defaultMask and 2 != 0) "" else prefix!!,
    postfix = if (defaultMask and 4 != 0) "" else postfix!!,
    limit = -1,
    truncated = "...",
    transform = if (defaultMask and 32 != 0) null else transform
)

/** Sorts the elements of this [Any] array from the start until [toIndex]. */
inline fun Array<Any?>.sortWithComparator(comparator: Comparator<Any?>, toIndex: Int): Unit =
    sortWith(comparator, 0, toIndex)

/** Returns a list of all elements sorted according to the given [comparator] of the [Any?] array. */
inline fun Array<Any?>.sortedWithComparator(
    comparator: `JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
): List<Any?> {
    // Returns a new list and leaves the array order unchanged. Elements that compare equal keep
    // their original relative order.
    return sortedWith(comparator)
}

/** Returns a list containing last two elements in the [Byte] array. */
fun ByteArray.takeLastTwo() = takeLast(2)
