/*
 * Reports whether the device runs API level 34 or newer.
 */
package app.ui4

import android.os.Build

object SdkVersion {
    val isAndroid14OrLater: Boolean
        get() = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
}
