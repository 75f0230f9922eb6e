/*
 * Turns a NavController into a no-argument callback that navigates up.
 */
package app.debug.googlepay

import androidx.navigation.NavController

@Suppress("FunctionName")
public fun NavigateUpReference(receiver: NavController): () -> Unit {
    return { receiver.navigateUp() }
}
