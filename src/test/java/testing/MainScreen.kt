package testing

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentTestApp
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.FlowState
import authentication.navigation.AuthenticationNavigator
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexFragment
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.neptune.shared.map.scene.MapFragment
import io.jallalio.protos.customer.http.v2.ConfirmTermsAndConditionsRequest
import io.jallalio.protos.customer.http.v2.CustomerConsentVersions
import io.jallalio.protos.customer.http.v2.UpdateMarketingPermissionsRequest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** MainActivity as a signed-in start opens it (AuthenticationNavigator's main step). */
fun launchMainActivity(): MainActivity {
    val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component.apply { signIn() }
    confirmConsentsAtSignUp(component.authRepositoryProvider.get().title)
    val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(caller, FlowState.MainAppStep)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    // Closed with the test: its view models' collections would take a later emission (the pusher's reset at
    // the test's end) and draw the sheet after the test, in the next test's set-up. The main looper runs the
    // tasks that closing posts (Compose's), which Robolectric would drop after the test.
    ApplicationProvider.getApplicationContext<ComponentTestApp>().atTestEnd += {
        main.close()
        shadowOf(Looper.getMainLooper()).idle()
    }
    return main.get()
}

/** The trip sheet that the main screen's drawer hosts. */
fun MainActivity.tripSheet(): QuaraDexFragment = await {
    drawer()?.childFragmentManager?.findFragmentById(R.id.fragment_quaraDex) as? QuaraDexFragment
}

/** The map that the main screen's drawer hosts, once it holds its Google map. */
fun MainActivity.mainMapFragment(): MapFragment = await {
    (drawer()?.childFragmentManager?.findFragmentById(R.id.fragment_map) as? MapFragment)?.takeIf { it.googleMap != null }
}

private fun MainActivity.drawer(): DrawerFragment? {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments.firstNotNullOfOrNull { it as? DrawerFragment }
}

/** The trip sheet's module, sticky or headless fragment of type [T], once the sheet shows it. */
inline fun <reified T : Fragment> MainActivity.sheetChild(): T = await {
    tripSheet().childFragmentManager.fragments.firstNotNullOfOrNull { it as? T }
}

/**
 * A signed-in customer confirmed the first terms and answered the first marketing question (nothing
 * allowed) at sign-up, so the trip sheet's consent prompt asks only when a test raises the latest
 * versions. Sent to the running local backend through its API, unless the test set them itself.
 */
private fun confirmConsentsAtSignUp(token: String) {
    val url = System.getProperty("neptune.backend.url") ?: return
    val consents = CustomerConsentVersions.ADAPTER.decode(call("GET", url + "profile/consentVersions", null, token))
    if (consents.termsAndConditions == null) {
        call("PUT", url + "profile/confirmTermsAndConditions", ConfirmTermsAndConditionsRequest(version = "1").encode(), token)
    }
    if (consents.marketingPermissions == null) {
        val answer = UpdateMarketingPermissionsRequest(version = "1", lastRequestForMarketingPermissionDate = Instant.now())
        call("PUT", url + "profile/updateMarketingPermissions", answer.encode(), token)
    }
}

private fun call(method: String, url: String, body: ByteArray?, token: String): ByteArray {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("authorization", token)
    if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body) }
    }
    return connection.inputStream.use { it.readBytes() }
}
