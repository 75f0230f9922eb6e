/*
 * Checks the pieces that route the start, each on its own over a bare FragmentActivity and without
 * the App. AuthenticationNavigator, going through SceneNavigatorImpl, turns a FlowState into a
 * started intent, which the activity's shadow hands back. AuthStateMapper turns auth states into
 * the FlowState the start goes to. DeepLinkParser turns view intents into DeepLinkActions. The
 * main nav graph is inflated to find the nested graphs by id.
 */
package io.jallalio.neptune.start

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import app.auth4.AuthState
import app.deeplink.DeepLinkAction
import app.deeplink2.DeepLinkParser
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.FlowState
import authentication.navigation.AuthenticationNavigator
import authstate.AuthStateMapper
import io.jallalio.neptune.contract.auth.model.AuthenticationState
import io.jallalio.neptune.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start screen the auth state leads to, the scene it resolves to through the manifest,
 * the deep links taken in at the start and the main graph MainActivity attaches them to.
 */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity,
     * set up through resume, to navigate from.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * started intent, or null when none is left.
     */
    private fun navigateTo(state: FlowState): Intent {
        AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(activity, state)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun signUpStepOpensAuthenticationAtThatStepAndClearsTheTask() {
        val intent = navigateTo(FlowState.SignUpStep.PhoneVerificationStep)

        assertEquals(
            "io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity",
            activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name,
        )
        // The flow step PhoneVerificationStep reaches the scene as the PhoneVerification
        // destination, under the startDestination extra.
        assertEquals(
            Destination.Authentication.AuthenticationStep.PhoneVerification,
            intent.getParcelableExtra("startDestination", Destination.Authentication.AuthenticationStep::class.java),
        )
        // The flags are compared as a whole value, so any flag beyond NEW_TASK and CLEAR_TASK
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // The navigator finishes the activity it navigated from, as well as starting the scene.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainAppStepOpensMainActivity() {
        val intent = navigateTo(FlowState.MainAppStep)

        assertEquals(
            "io.jallalio.neptune.scene.MainActivity",
            activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name,
        )
        // Only the target and the finish are checked here, not the flags.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun authStateDecidesTheStartStep() {
        val mapper = AuthStateMapper()

        // While the auth state is still loading, the mapper picks no step.
        assertNull(mapper(AuthState.LoadingState))
        assertEquals(FlowState.SignUpStep.WelcomeStep, mapper(AuthState.LoadedState(AuthenticationState.NoUser)))
        assertEquals(FlowState.MainAppStep, mapper(AuthState.LoadedState(AuthenticationState.ActiveUser)))
        // The value "42" passed as the second argument comes back unchanged inside
        // EmailVerificationStep.
        assertEquals(
            FlowState.SignUpStep.EmailVerificationStep("42"),
            mapper.transform(AuthenticationState.StartedAuthUser.EmailPendingVerification, "42"),
        )
    }

    @Test
    fun deepLinksParseToTheirActions() {
        val parser = DeepLinkParser(activity)
        // Each link is wrapped in an ACTION_VIEW intent with the URI as its data.
        fun parse(link: String) = parser.parse(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        assertEquals(DeepLinkAction.Coupon("SPRING"), parse("https://neptune.example/coupon?code=SPRING"))
        // The packages link reads its code from redeemCode, while the coupon link reads it from
        // code.
        assertEquals(
            DeepLinkAction.ZenvoMex("R1"),
            parse("https://neptune.example/payment-packages?redeemCode=R1"),
        )
        assertEquals(DeepLinkAction.EmailVerification("42"), parse("https://verify.neptune.example/?code=42"))
        // A path the parser doesn't know, and an intent with no data at all, both give null and
        // not an exception.
        assertNull(parse("https://neptune.example/unknown"))
        assertNull(parser.parse(Intent()))
    }

    @Test
    fun mainGraphHoldsTheNestedGraphsMainActivityLooksUp() {
        // NavController registers only its graph and activity navigators on its own. The
        // FragmentNavigator is added so that inflation can resolve the graph's fragment
        // destinations.
        val navController = NavController(activity)
        navController.navigatorProvider.addNavigator(
            FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content),
        )
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)

        // The packages screen sits two graphs deep: zenvoMexFragment is inside
        // payment_packages_nav_graph, which is inside payment_packages_nested_nav_graph.
        val packages = graph.findNode(R.id.payment_packages_nested_nav_graph) as NavGraph
        assertTrue((packages.findNode(R.id.payment_packages_nav_graph) as NavGraph).findNode(R.id.zenvoMexFragment) != null)
        assertTrue((graph.findNode(R.id.coupon_overview_nav_graph) as NavGraph).findNode(R.id.vallaVanFragment) != null)
        assertTrue((graph.findNode(R.id.payment_data_nav_graph) as NavGraph).findNode(R.id.addPaymentMethodFragment) != null)
        assertEquals(R.id.drawerFragment, graph.startDestinationId)
    }
}
