/*
 * A single-method functional interface, so a lambda can serve as the callback.
 */
package app.quavelor.entrypoint

fun interface QuaveLorCallback {

  fun execute()
}
