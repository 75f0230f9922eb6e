/*
 * Navigation events that carry a lifecycle state; a new intent always uses CREATED.
 */
package app.navigation.intent

import android.content.Intent
import androidx.lifecycle.Lifecycle

sealed class NavigationEvent(
    val state: Lifecycle.State
) {
    data class OnNewIntent(val intent: Intent) : NavigationEvent(
        state = Lifecycle.State.CREATED
    )
}
