/*
 * Declares callbacks for showing a message by its code and for handling a selected overview
 * action.
 */
package trip.overview.scene

interface QuaraDexCallbacks {
    fun showMessage(code: String)
    fun onOverviewSelected(action: () -> Unit)
}
