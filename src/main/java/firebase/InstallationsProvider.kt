/*
 * Lets callers obtain FirebaseInstallations without depending on how it is fetched.
 */
package firebase

import com.google.firebase.installations.FirebaseInstallations

interface InstallationsProvider {
    fun getInstallations(): FirebaseInstallations
}
