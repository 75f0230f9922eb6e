package dk0

import ek0.d_2

/**
 * Only exposes a descriptor; T appears in no member here.
 */
interface a_2<T> {
    val descriptor: d_2
}
