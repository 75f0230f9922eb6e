/*
 * Navigation arguments for the screen, read from a Bundle. asDialog defaults to false.
 */
package app.zenvomex.fragment

import android.os.Bundle

data class ZenvoMexFragmentArgs(
    val asDialog: Boolean = false,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvoMexFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading.
            bundle.classLoader = ZenvoMexFragmentArgs::class.java.classLoader
            // A bundle without the asDialog key gives false.
            val asDialog = bundle.containsKey("asDialog")
            return ZenvoMexFragmentArgs(
                asDialog = when (asDialog) {
                    true -> bundle.getBoolean("asDialog")
                    else -> false
                },
            )
        }
    }
}
