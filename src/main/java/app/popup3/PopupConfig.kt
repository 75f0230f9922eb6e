package app.popup3

import androidx.annotation.StringRes

/**
 * Configuration for content of the popup.
 */
class PopupConfig {
    /** [StringRes] of popup text title. */
    @StringRes var titleResId: Int = 0

    /** Parameters for the popup title string. */
    var titleParams: Array<Any?> = emptyArray()

    /** Popup title text. */
    var title: String = ""

    /** [StringRes] of the popup text description. */
    @StringRes var descriptionResId: Int = 0

    /** Parameters for the popup description string. */
    var descriptionParams: Array<Any?> = emptyArray()

    /** Popup description text. */
    var description: String = ""

    /** Whether the popup can be canceled. */
    var cancelable: Boolean = false

    /** Optional action for when the popup is dismissed. */
    var onDismissAction: (() -> Unit)? = null
}
