/*
 * Declares start, pause and resume callbacks for a screen lifecycle.
 */
package app.lifecycle2

interface ScreenLifecycle<in D> {
    fun onStart()
    fun onPause()
    fun onResume()
}
