package kotlin.sequences

import java.io.IOException
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.`DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`
import r3.ElementSequence

/**
 * Returns a filtered sequence only with the elements that are instances of the given [klass].
 * @param klass the type instance of which the items should be returned
 */
fun r3.ElementSequence.filterIsInstanceSequence(klass: java.lang.Class<*>): Sequence<Any?> =
        filterIsInstance(klass)

/**
 * Returns a sequence which invokes this function to calculate the next
 * value on each iteration until the function returns `null`.
 *
 * Resulting sequence is constrained once to produce its values and thereafter it is "exhausted",
 * backing iterator does not restart.
 */
inline fun `DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`.generateSequenceFrom(): Sequence<Any?> {
    // Each call of the receiver yields the next element, and the first null ends the sequence. The
    // sequence can be iterated only once; a second iteration throws IllegalStateException.
    return generateSequence(this)
}

/**
 * Creates a string from all the elements separated using [separator].
 *
 * @param separator the text to append between elements.
 */
@Throws(IOException::class)
inline fun Sequence<Any?>.joinSequenceToString(separator: CharSequence): String = joinToString(separator = separator)

/**
 * Returns a sequence containing all elements of the original sequence and then all elements of the given [elements] sequence.
 */
inline fun Sequence<Any?>.plusSequence(elements: ElementSequence): Sequence<Any?> = plus(elements)
