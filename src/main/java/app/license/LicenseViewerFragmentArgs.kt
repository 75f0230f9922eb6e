/*
 * Parses the license viewer's navigation arguments from a Bundle. The licenseText key is required
 * and must hold a non-null string.
 */
package app.license

import android.os.Bundle
import androidx.navigation.NavArgs

data class LicenseViewerFragmentArgs(
    val licenseText: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicenseViewerFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = LicenseViewerFragmentArgs::class.java.classLoader
            // A missing key and a null value each throw IllegalArgumentException, with different
            // messages, so a caller can tell the two failures apart.
            val licenseText = if (bundle.containsKey("licenseText")) {
                bundle.getString("licenseText")
                    ?: throw IllegalArgumentException("Argument \"licenseText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"licenseText\" is missing and does not have an android:defaultValue")
            }
            return LicenseViewerFragmentArgs(licenseText)
        }
    }
}
