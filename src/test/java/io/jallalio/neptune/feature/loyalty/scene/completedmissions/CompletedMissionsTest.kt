/*
 * Pushes a completed mission "first" to the app as a stored pusher message, attaches a fresh
 * `CompletedMissionsFragment` to the main activity and waits for its `MISSION_COMPLETION_DIALOG`
 * child. In the first test the backend knows the mission, and the negative button must mark it
 * shown there and start the loyalty intent. In the second the backend knows no missions; the
 * positive button closes the dialog, the store still records "first", and a second fragment shows
 * no dialog, marks nothing and starts nothing. Each test stores its app in `app` once the activity
 * is up, so `tearDown` can stop the pusher before closing the backend.
 */
package io.jallalio.neptune.feature.loyalty.scene.completedmissions

import android.os.Looper
import android.view.View
import androidx.fragment.app.commitNow
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.loyalty.ChallengeState
import app.loyalty4.MissionCompletionDialog
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.customer.moiamissions.http.v2.BinaryMission
import io.jallalio.protos.customer.moiamissions.http.v2.Mission as ProtoMission
import io.jallalio.protos.customer.moiamissions.pusher.v1.CompletedMissions
import io.jallalio.protos.customer.moiamissions.pusher.v1.Mission as PushedMission
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.waitFor

/**
 * A mission completed on the loyalty backend reaches the app by the pusher; the trip sheet's
 * headless CompletedMissionsFragment shows it in the completion dialog, whose "see all missions"
 * marks it shown on the backend and opens the loyalty scene.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class CompletedMissionsTest {

    private val backend = LocalBackend().apply { start() }
    /**
     * Null until a test has launched the activity; the safe calls in `tearDown` let a test that
     * fails earlier still close the backend.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // Runs only if a test got as far as launching the activity; the backend is closed
        // afterwards either way.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun aPushedCompletedMissionIsShownMarkedShownAndOpensTheOverview() {
        // The backend keeps this completed, available mission under the same id that is pushed, so
        // marking it shown can land on the backend; the second test leaves it out.
        backend.loyalty.missions += ProtoMission(binary_mission = BinaryMission(mission_id = "first", title = mapOf("en" to "First Move"), completed = true, available = true))
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // Pushed after the launch because it needs the running component, whose config slot and
        // message polling it uses.
        pushCompletedMission(component)

        val prompt = CompletedMissionsFragment()
        // `commitNow` attaches the fragment at once, with a tag and no container, so its child
        // fragment manager can be queried in the next line.
        activity.supportFragmentManager.commitNow { add(prompt, "completedMissions") }
        // The `as?` cast yields null while the dialog is absent, which keeps `await` polling until
        // the fragment shows it.
        val dialog = await { prompt.childFragmentManager.findFragmentByTag("MISSION_COMPLETION_DIALOG") as? MissionCompletionDialog }
        // The dialog's `binding` is only read once its view exists.
        waitFor { dialog.view != null }
        assertEquals("First Move", dialog.binding.titleText.text.toString())
        dialog.requireView().findViewById<View>(R.id.negativeButton).performClick()

        // The backend's `shown` set gets the id only after the app has sent the marking, hence the
        // wait.
        waitFor { "first" in backend.loyalty.shown }
        // The loyalty intent is started after the click has been handled, so the test polls for it
        // instead of reading it at once.
        val intent = await { shadowOf(activity).nextStartedActivity }
        assertEquals("io.jallalio.neptune.LOYALTY", intent.action)
    }

    @Test
    fun aMissionTheBackendRefusesToMarkIsStillNotShownAgain() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        pushCompletedMission(component)

        val prompt = CompletedMissionsFragment()
        activity.supportFragmentManager.commitNow { add(prompt, "completedMissions") }
        val dialog = await { prompt.childFragmentManager.findFragmentByTag("MISSION_COMPLETION_DIALOG") as? MissionCompletionDialog }
        waitFor { dialog.view != null }
        // Here the positive button is pressed, and the wait below needs only the dialog to be
        // gone.
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        waitFor { prompt.childFragmentManager.findFragmentByTag("MISSION_COMPLETION_DIALOG") == null }
        // Removed so that the second fragment below starts with nothing left over from the first.
        activity.supportFragmentManager.commitNow { remove(prompt) }

        // The backend holds no such mission and refuses the marking; the app keeps it marked.
        waitFor { component.completedMissionsStore.completedMissions().value == setOf("first") }
        // A fresh fragment reads the store again; since "first" is recorded there, it must not
        // show the dialog a second time.
        val again = CompletedMissionsFragment()
        activity.supportFragmentManager.commitNow { add(again, "completedMissionsAgain") }
        // An absence cannot be waited for, so the test gives background work a fixed half second
        // and then drains the main looper before checking that nothing appeared.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again.childFragmentManager.findFragmentByTag("MISSION_COMPLETION_DIALOG"))
        // The backend has no mission "first", so its `shown` set stays empty.
        assertEquals(emptySet<String>(), backend.loyalty.shown)
        // A null result means neither fragment started any activity in this test.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /**
     * Turns on the `ChallengeState` config slot first, then publishes a `Publish` message whose
     * payload is an `Envelope` around a `CompletedMissions`, and polls stored messages so the app
     * receives it.
     */
    private fun pushCompletedMission(component: app.di.SingletonComponentImpl) {
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(ChallengeState, true, true)
        // The id "first" matches the mission the first test seeds and the set the second test
        // waits for in the store.
        val completed = CompletedMissions(listOf(PushedMission(mission_id = "first", title = mapOf("en" to "First Move"))))
        // Namespace, producer id and schema set which of the app's stored-message handlers
        // receives this message; `seq_nr` is 1, the only message published.
        backend.storedMessages.publish(
            Publish(
                namespace = "customer-growth", producer_id = "moia-missions", schema = "missions-state",
                correlation_id = "m1", seq_nr = 1, payload = Envelope(payload = completed.encodeByteString()).encodeByteString(),
            ),
        )
        // Without this poll the stored message sits on the backend and no fragment finds a
        // completed mission.
        component.pollStoredMessages(500L)
    }
}
