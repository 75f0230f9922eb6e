/*
 * Holds one process-wide Binder instance, created when the object loads.
 */
package customtabs

import android.os.Binder

object SharedBinderHolder {
    val binder: Binder = Binder()
}
