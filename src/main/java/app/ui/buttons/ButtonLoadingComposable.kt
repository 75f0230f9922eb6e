/*
 * Holds the arguments of ButtonLoadingIndicator.show so that a composer can replay that call
 * later.
 */
package app.ui.buttons

import androidx.compose.ui.Modifier
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class ButtonLoadingComposable(
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, composerChanged: Int) {
        // The composerChanged argument is ignored; the captured changed value, with its lowest bit
        // set, passes through u2_2.a instead.
        ButtonLoadingIndicator.show(
            index,
            u2_2.a(changed or 1),
            defaults,
            composer,
            modifier,
            enabled
        )
    }
}
