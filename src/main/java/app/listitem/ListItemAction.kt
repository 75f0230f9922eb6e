/*
 * Chooses a row's trailing control: a chevron with a row click, or a checked switch.
 */
package app.listitem

public sealed class ListItemAction {

    public data class Chevron(
        val onClick: () -> Unit,
    ) : ListItemAction()

    public data class Switch(
        val isChecked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit),
    ) : ListItemAction()
}
