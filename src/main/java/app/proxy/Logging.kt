/*
 * Holds a single logger, shared by the proxy handlers, under a fixed tag.
 */
package app.proxy

import kotlin.jvm.JvmField
import n5.a_2

object Logging {
    @JvmField
    val logger = a_2("ZENVOTO-SDK", false)
}
