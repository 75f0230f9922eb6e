package s0

import app.compose.runtime.CompositionLocal
import app.compose.runtime.State
import app.compose.runtime.j2_2
import app.compose.runtime.p0_2
import app.compose.runtime.p2_2
import p0.TrieNode
import p0.f_2

/**
 * Persistent map of [CompositionLocal] keys to [State] values, backed by a [TrieNode].
 */
class c_2(
    node: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int
) : p0.d_2<CompositionLocal<Any?>, State<Any?>>(node, size),
    j2_2 {

    override fun a(key: p2_2): Any? {
        return p0_2.a(this, key)
    }

    override fun b_6(): f_2<CompositionLocal<Any?>, State<Any?>> {
        // Both b_6 and builder start a new builder over this map.
        return a_2(this)
    }

    override fun builder(): a_2 {
        return a_2(this)
    }

    class a_2(@JvmField var g: c_2) : f_2<CompositionLocal<Any?>, State<Any?>>(g) {

        override fun build(): c_2 {
            // Only a changed trie needs a new map and a fresh ownership.
            g = if (c === g.a) {
                g
            } else {
                b = kk.c_2()
                c_2(c, size)
            }
            return g
        }
    }

    companion object {

        /**
         * This shared empty map has size 0 over TrieNode.e.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val d = c_2(TrieNode.e as TrieNode<CompositionLocal<Any?>, State<Any?>>, 0)
    }
}
