/*
 * Describes navigation to the license viewer destination, carrying the license text in the
 * argument bundle under the key licenseText.
 */
package app.legal.di

import android.os.Bundle
import io.jallalio.neptune.R
import androidx.navigation.NavDirections

internal data class NavigateToLicenseViewerAction(val licenseText: String) : NavDirections {

    override val actionId: Int = R.id.navigate_to_licenseViewerFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("licenseText", licenseText)
            return bundle
        }

    override fun toString(): String = "NavigateToLicenseViewerFragment(licenseText=$licenseText)"

}
