package io.jallalio.neptune.auth

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth.state.UserLostState
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.CognitoConfig
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.CheckSessionResult

/**
 * A session lost while the sign-in screen is shown ends the lost state there, but does not
 * send the user from the sign-in screen back to the splash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class UserLostOnSignInTest {

    @Test
    fun lostSessionOnTheSignInScreenDoesNotRestartAtTheSplash() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<ComponentTestApp>()
        val component = app.component
        (component.configProviderProvider.get() as ConfigImpl).consume()
        val auth = component.authRepositoryProvider.get().apply {
            handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
        }
        // Created as at the app's start: it follows the user-lost states of resumed activities.
        component.authSessionProvider.get()

        val phone = "+4915112345679"
        auth.signInWithPhone(ValidPhoneNumber(phone)).blockingGet()
        assertEquals(ConfirmSignInResult.Success, auth.confirmSignIn(CognitoUserPoolHost.lastCodeSentTo(phone)!!).blockingGet())
        assertTrue(auth.delegate is CheckSessionResult.ActiveSession)
        // The device's Cognito session is gone (signed out outside the app): the next check loses the user.
        auth.awsCognitoAuthPlugin.signOut()
        assertEquals(CheckSessionResult.NoSession, auth.delegate)
        assertEquals(UserLostState.LostUser, auth.userLostStates().blockingFirst())

        // Created only: a resumed caller would take the redirect itself.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(
            caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome),
        )
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (auth.userLostStates().blockingFirst() == UserLostState.LostUser && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The consumer ran (it ends the lost state) and left the sign-in screen open.
        assertEquals(UserLostState.NotLost, auth.userLostStates().blockingFirst())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        controller.pause().stop()
    }
}
