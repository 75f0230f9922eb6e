/*
 * Generic type that exposes a kotlinx.serialization SerialDescriptor through its descriptor
 * property.
 */
package dk0

import kotlinx.serialization.descriptors.SerialDescriptor

interface a_2<T> {
    val descriptor: SerialDescriptor
}
