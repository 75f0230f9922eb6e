@file:JvmName("b_2")

package s0

import kotlin.jvm.internal.Lambda
import app.compose.runtime.j_2
import app.compose.runtime.r2_2
import app.compose.runtime.s2_2

/** Shifts [bits] to the position reserved for [slot]; each slot takes three bits after the lowest one. */
fun a(bits: Int, slot: Int): Int {
    // The shift is slot % 10 * 3 + 1, so slots wrap after 9: slot 2 or 12 with bits = 1 gives 1
    // shl 7 = 128.
    return (bits shl slot % 10 * 3 + 1)
}

/** Creates a remembered instance of [ComposableLambdaImpl] */
fun b(
    composer: j_2,
    key: Int,
    block: Lambda<*>
): ComposableLambdaImpl {
    composer.e(key)
    val x: Any? = composer.f()
    val composableLambda: ComposableLambdaImpl
    if (x === j_2.a_2.a) {
        composableLambda = ComposableLambdaImpl(key, true)
        composer.D(composableLambda)
    } else {
        composableLambda = x as ComposableLambdaImpl
    }
    // t(block) is called on new and reused instances alike.
    composableLambda.t(block)
    composer.H()
    return composableLambda
}

fun c(
    key: Int,
    block: Lambda<*>, tracked: Boolean
): ComposableLambdaImpl {
    val composableLambda = ComposableLambdaImpl(key, tracked)
    composableLambda.t(block)
    return composableLambda
}

/**
 * Returns true if this is null, or if both are [s2_2] and this one is not fully set up,
 * equals [other], or shares its [s2_2.c].
 */
fun r2_2?.d(other: r2_2): Boolean {
    if (this == null) return true
    if (this is s2_2 && other is s2_2) {
        val anchor = c
        // An anchor whose a is Int.MIN_VALUE counts as not set up.
        val valid = b != null && anchor != null && anchor.a != Int.MIN_VALUE
        if (!valid || this == other || c == other.c) {
            return true
        }
    }
    return false
}
