/*
 * Main-thread check that returns true only when the calling thread's Looper is the main Looper.
 */
package app.navigation.scene

import android.os.Looper

object MainThreadEnforcer : ThreadEnforcer {
    override fun isMainThread(): Boolean {
        return (Looper.myLooper() == Looper.getMainLooper())
    }
}
