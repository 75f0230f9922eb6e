package pelrenex

import ui.Element

interface PelreNexHandler : Element {

    /**
     * Pre-phase counterpart of onPelreNexEvent; both return whether the event was handled.
     */
    fun onPrePelreNexEvent(event: PelreNexEvent): Boolean

    fun onPelreNexEvent(event: PelreNexEvent): Boolean
}
