package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import app.boarding2.BoardingAuthenticationFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import cache.CacheKey
import io.jallalio.neptune.R
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor
import java.time.Duration

/**
 * With NFC: the trip sheet's boarding card opens the NFC scene for a request that asks for
 * an NFC tap; the door's reader (Robolectric's IsoDep) answers the app's SELECT and token commands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class, shadows = [DranoVikAuthenticationSceneTest.DoorReader::class])
class DranoVikAuthenticationSceneTest {

    /**
     * Compose's clock stands still here, so an animation can still run when the test ends; the compose
     * rule then cancels it, and its last write posts Compose's snapshot apply to the main looper. That
     * task runs here: Robolectric drops what is left on the main looper after the test, and a dropped
     * task of Compose's UI dispatcher (one for the JVM) stops it for every later test.
     */
    @get:Rule(order = 0)
    val looper = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = try { base.evaluate() } finally { shadowOf(Looper.getMainLooper()).idle() }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun theBoardingCardOpensTheNfcScene_aRefusedTapOffersTryAgain_thenATapBoardsTheTrip() {
        val activity = openNfcScene(nfcOn = true)
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity.application))
        settle { adapter.isInReaderMode && shown("Hold your phone to the reader at the door") }

        // The door refuses the token: the scene offers to try again, which starts the reader anew.
        tap(adapter, OK, REFUSED)
        settle { shown("Check-in did not work") }
        compose.onNodeWithText("Try again").performClick()
        settle { shown("Hold your phone to the reader at the door") }

        tap(adapter, OK, OK)
        settle { shown("You are checked in") }
        settle { primary(activity) is DrawerFragment }
        val cached = app!!.component.cacheStoreProvider.get().observeValues(CacheKey.AUTHENTICATED_TRIP_ID).value
        assertEquals(setOf("trip-1"), cached)
        compose.waitForIdle()
    }

    @Test
    fun nfcSwitchedOffOnThePhoneAsksToTurnItOnInTheSettings() {
        val activity = openNfcScene(nfcOn = false)
        settle { shown("NFC is turned off") }
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(activity.application)).isInReaderMode)
        compose.onNodeWithText("Open NFC settings").performClick()
        settle { shadowOf(activity).nextStartedActivity?.action == "android.settings.NFC_SETTINGS" }
        compose.waitForIdle()
    }

    /** The main screen with the requested NFC boarding of trip-1, its boarding card opened. */
    private fun openNfcScene(nfcOn: Boolean): MainActivity {
        // The pending scene's animation loops forever: Compose's frames are run by [settle] only.
        compose.mainClock.autoAdvance = false
        // A phone with an NFC reader.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(nfcOn)
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP, Vehicle(id = "v1", label = "HH-NE 7", fixed = true))
            .copy(driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        backend.boarding.request("trip-1", simpleAuthentication = false, nfcPayload = "0A1B2C")
        component.pollStoredMessages(500L)

        val drawer = primary(activity) as DrawerFragment
        drawer.childFragmentManager.commitNow { add(R.id.content, BoardingAuthenticationFragment()) }
        settle { primary(activity) is DranoVikAuthenticationFragment }
        return activity
    }

    private fun primary(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The phone held to the door: its reader answers each command with the next status word. */
    private fun tap(adapter: org.robolectric.shadows.ShadowNfcAdapter, vararg answers: ByteArray) {
        DoorReader.answers = answers.toList()
        adapter.dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(ISO_DEP), arrayOf(Bundle()), 0L))
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Runs the main looper (its delays too) and Compose's frames until [condition] holds. */
    private fun settle(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.mainClock.advanceTimeByFrame()
        condition()
    }

    /** Robolectric's IsoDep, answering from [answers] (set before the tap). */
    @Implements(IsoDep::class)
    class DoorReader : ShadowIsoDep() {
        @Implementation
        override fun __constructor__(tag: Tag?) {
            setTransceiveResponseQueue(java.util.ArrayDeque(answers))
        }

        companion object {
            var answers: List<ByteArray> = emptyList()
        }
    }

    private companion object {
        const val ISO_DEP = 3
        val OK = byteArrayOf(0x90.toByte(), 0x00)
        val REFUSED = byteArrayOf(0x69, 0x85.toByte())
    }
}
