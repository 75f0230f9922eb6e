/*
 * Describes the navigation action to the ZenvoMex destination with one asDialog flag that defaults
 * to false. JvmOverloads also gives Java callers a no-argument constructor.
 */
package app.navigation.drawer

import android.os.Bundle
import io.jallalio.neptune.R
import androidx.navigation.NavDirections

internal class NavigateToZenvoMex : NavDirections {

    override val actionId: Int = R.id.navigate_to_zenvoMex

    private val asDialog: Boolean

    @JvmOverloads
    constructor(asDialog: Boolean = false) {
        this.asDialog = asDialog
    }

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("asDialog", this@NavigateToZenvoMex.asDialog)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToZenvoMex) return false
        return asDialog == other.asDialog
    }

    /**
     * The hash is 1 for a dialog and 0 otherwise, consistent with equals, which compares only that
     * flag.
     */
    override fun hashCode(): Int = if (asDialog) 1 else 0

    override fun toString(): String = "NavigateToZenvoMex(asDialog=$asDialog)"

}
