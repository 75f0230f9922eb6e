/*
 * Getter that returns a no-op lambda, built anew on each read.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

val EmptyCallback: () -> Unit
    get() = { }
