/*
 * Supplies the FirebaseInstallations instance, fetched on first request and reused for every later
 * call.
 */
package firebase

import com.google.firebase.installations.FirebaseInstallations

class InstallationsHolder : InstallationsProvider {
    private val cachedInstallations by lazy {
        FirebaseInstallations.getInstance()
    }

    override fun getInstallations(): FirebaseInstallations {
        return cachedInstallations
    }
}
