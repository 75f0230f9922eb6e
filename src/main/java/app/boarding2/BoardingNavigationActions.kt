/*
 * Declares the single back-navigation action that the boarding authentication fragment calls.
 */
package app.boarding2

interface BoardingNavigationActions {
    /**
     * Navigates "back".
     */
    fun navigateBack()
}
