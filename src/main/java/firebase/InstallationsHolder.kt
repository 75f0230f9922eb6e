package firebase

import appcore.CoreApp
import com.google.firebase.installations.FirebaseInstallations
import installations.InstallationsComponent

class InstallationsHolder : InstallationsProvider {
    /**
     * Resolved on first call and then reused. Throws if the component is missing or is not
     * FirebaseInstallations.
     */
    private val cachedInstallations by lazy {
        CoreApp.getInstance().get(InstallationsComponent::class.java) as FirebaseInstallations
    }

    override fun getInstallations(): FirebaseInstallations {
        return cachedInstallations
    }
}
