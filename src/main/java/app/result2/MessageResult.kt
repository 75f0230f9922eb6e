/*
 * Sealed success or error result, each holding title and description string resource ids.
 */
package app.result2

import androidx.annotation.StringRes

sealed class MessageResult {
    data class Success(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : MessageResult()
    data class Error(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : MessageResult()
}
