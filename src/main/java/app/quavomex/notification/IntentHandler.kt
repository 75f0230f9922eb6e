/*
 * Single-method fun interface, so a lambda can act as an Intent handler.
 */
package app.quavomex.notification

import android.content.Intent

fun interface IntentHandler {
    fun handle(intent: Intent)
}
