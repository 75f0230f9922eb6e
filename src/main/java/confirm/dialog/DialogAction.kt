package confirm.dialog

/**
 * A dialog's secondary button: its [label] (none, no button) and what a click does.
 */
class DialogAction(
    val label: String?,
    val onClick: () -> Unit,
)
