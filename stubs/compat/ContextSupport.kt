// Stand-in for the crash reporter's context helpers (a crash-reporting service's client, not
// served): system services looked up through androidx.core's ContextCompat.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextSupport {
    object SystemServices {
        /** The system service of [type], or null when the device has none. */
        fun <T> lookup(context: Context, type: Class<T>): T? = ContextCompat.getSystemService(context, type)
    }
}
