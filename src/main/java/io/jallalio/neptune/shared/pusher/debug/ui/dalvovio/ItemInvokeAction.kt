/*
 * Holds an item and a callback; calling it with no arguments runs the callback on that item.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.dalvovio

internal class ItemInvokeAction(
    private val action: (PusherDalvoVioViewModel.DalvoVioItemState) -> Unit,
    private val item: PusherDalvoVioViewModel.DalvoVioItemState
) : () -> Unit {
    override fun invoke() = action.invoke(item)
}
