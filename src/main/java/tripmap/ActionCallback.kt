/*
 * A one-method callback interface whose onAction takes no arguments and returns nothing.
 */
package tripmap

interface ActionCallback {
    fun onAction()
}
