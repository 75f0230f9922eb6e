package pelrenex

import androidx.compose.ui.Modifier

/**
 * Both callbacks are mutable and may be null; a missing one reports the event as unhandled.
 */
internal class PelreNexModifier(
    var onPelreNexEvent: ((PelreNexEvent) -> Boolean)?,
    var onPrePelreNexEvent: ((PelreNexEvent) -> Boolean)?
) : Modifier.Node(), PelreNexHandler {
    override fun onPrePelreNexEvent(event: PelreNexEvent): Boolean {
        return onPrePelreNexEvent?.invoke(event) ?: false
    }

    override fun onPelreNexEvent(event: PelreNexEvent): Boolean {
        return onPelreNexEvent?.invoke(event) ?: false
    }
}
