package io.jallalio.neptune.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.session.SessionConstants
import backend.LocalBackend
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import com.google.android.gms.location.LocationServices
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import io.jallalio.neptune.activity.SplashActivity
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.CheckSessionResult
import testing.await
import testing.waitFor
import testing.withoutUncaughtExceptions
import timber.log.Timber

/** The App on a device where a customer signed in before: the user pool holds them, the app's preferences their session. */
class SignedInApp : App() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val username = UUID.randomUUID().toString()
        CognitoUserPoolHost.signUp(username, "Secret-123")
        CognitoUserPoolHost.confirmSignUp(username, CognitoUserPoolHost.lastCodeSentTo(username)!!)
        val (idToken, refreshToken) = CognitoUserPoolHost.initiateAuth(username, "Secret-123")
        getSharedPreferences("CognitoIdentityProviderCache", MODE_PRIVATE).edit()
            .putString("idToken", idToken).putString("refreshToken", refreshToken).commit()
    }
}

private fun activityFor(intent: Intent) = Class.forName(
    ApplicationProvider.getApplicationContext<App>().packageManager.resolveActivity(intent, 0)!!.activityInfo.name,
).asSubclass(Activity::class.java)

private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)

/** Starts the activity that [intent] resolves to, with the location granted and a fix on the device; the intent of the scene it opens next. */
internal fun startFrom(intent: Intent): Intent {
    val app = ApplicationProvider.getApplicationContext<App>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    LocationServices.getFusedLocationProviderClient(app).setDeviceLocation(Location("gps").apply { latitude = 53.55; longitude = 9.99 })
    val splash = Robolectric.buildActivity(activityFor(intent), intent).setup().get()
    return await { shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
}

internal fun signedInBackend(profile: CustomerProfile) = LocalBackend().apply {
    start()
    customerProfile.profile = profile
}

/**
 * A customer who signed in before starts the app, with the location permission granted, from
 * the launcher or from a link that the package manager hands to the app. The splash waits for a
 * location fix (not when it opens again while the app runs) and goes on to the main scene, at the
 * linked screen for a link (the coupon wallet, or the payment packages screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SignedInStartTest {

    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = signedInBackend(CustomerProfile(email = "ada@example.org", emailVerified = true, firstName = "Ada", lastName = "Lovelace"))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @Test
    fun launcherStartWithLocationGrantedReachesTheMainScene() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(MainActivity::class.java, activityFor(startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
    }

    @Test
    fun startAfterTheSessionStartedReachesTheMainScene() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val session = (app.generatedComponent() as SingletonComponentImpl).sessionStartManagerProvider.get()
        waitFor { session.isSessionStarted() }
        // The splash opened again while the app runs (as the app restarts itself there) skips the location step.
        assertEquals(MainActivity::class.java, activityFor(startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
    }

    @Test
    fun couponLinkOpensTheAppAtTheCouponWallet() {
        assertEquals(SplashActivity::class.java, activityFor(link("https://verify.neptune.example/?code=42")))
        linkOpensItsScreenWithTheCodeFocused("https://neptune.example/coupon?code=SPRING", R.id.vallaVanFragment, "SPRING")
    }

    @Test
    fun packageLinkOpensThePackagesScreen() {
        backend.packages.packageTypes += PackageType(id = "pt-25", reduction_percentage = 25, duration_days = 30, price = Money("20.00", "EUR"))
        // The code input keeps letters and digits.
        linkOpensItsScreenWithTheCodeFocused("https://neptune.example/payment-packages?redeemCode=PKG-7", R.id.zenvoMexFragment, "PKG7")
    }

    /**
     * The customer's Cognito session is lost while the app runs: the next screen resumed goes back
     * to the splash, and the lost customer's profile and session preferences are cleared.
     */
    @Test
    fun lostSessionClearsTheCustomersStateOnTheWayToTheSplash() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.generatedComponent() as SingletonComponentImpl
        val main = Robolectric.buildActivity(MainActivity::class.java, startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)).setup()
        val profiles = component.customerProfileRepositoryProvider.get().getProfileUpdates()
        waitFor { profiles.value?.value != null && component.userPreferences().getInt(SessionConstants.authenticatedSessionCount, 0) > 0 }

        val auth = component.authRepositoryProvider.get()
        auth.awsCognitoAuthPlugin.signOut()
        assertEquals(CheckSessionResult.NoSession, auth.delegate)
        main.pause().resume()

        assertEquals(SplashActivity::class.java, activityFor(await { shadowOf(main.get()).nextStartedActivity }))
        waitFor { profiles.value?.value == null && component.userPreferences().getInt(SessionConstants.authenticatedSessionCount, 0) == 0 }
    }

    /** The link opens [destination], which focuses the code input holding [code]. */
    private fun linkOpensItsScreenWithTheCodeFocused(url: String, destination: Int, code: String) = withoutUncaughtExceptions {
        val next = startFrom(link(url))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.navController.currentDestination?.id == destination }
        waitFor { main.findViewById<View>(R.id.codeInput)?.hasFocus() == true }
        assertEquals(code, main.findViewById<TextView>(R.id.codeInput).text.toString())
    }
}

/**
 * A customer who left the sign-up after the e-mail step (an e-mail, no names) starts the app
 * from the launcher: the start leads to the e-mail step, whose answer leads on to the name step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class UnfinishedSignUpStartTest {

    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = signedInBackend(CustomerProfile(email = "ada@example.org"))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @Test
    fun customerWithAnAddressAndNoNamesGoesFromTheEmailStepToTheNameStep() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(AuthenticationActivity::class.java, activityFor(next))
        val scene = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        val steps = (scene.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        val email = await { steps.primaryNavigationFragment as? AuthenticationEmailFragment }
        ViewModelProvider(email)[AuthenticationEmailViewModel::class.java].run {
            onEmailUpdated("ada@example.org")
            onContinueButtonClicked()
        }
        waitFor { steps.primaryNavigationFragment is AuthenticationNameFragment }
    }
}
