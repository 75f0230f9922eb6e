package pelrenex

import androidx.compose.ui.Modifier

interface PelreNexHandler : Modifier.Element {

    /**
     * Pre-phase counterpart of onPelreNexEvent; both return whether the event was handled.
     */
    fun onPrePelreNexEvent(event: PelreNexEvent): Boolean

    fun onPelreNexEvent(event: PelreNexEvent): Boolean
}
