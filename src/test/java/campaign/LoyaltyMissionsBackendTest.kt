package campaign

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.customer.moiamissions.http.v2.BinaryMission
import io.jallalio.protos.customer.moiamissions.http.v2.Mission as ProtoMission
import io.jallalio.protos.customer.moiamissions.http.v2.ProgressMission
import kotlinx.coroutines.runBlocking
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.Mission
import mission.MissionsState
import mission.MissionsUpdateResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: signing up for loyalty, reading the missions and marking completed ones as shown. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyMissionsBackendTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun signUpThenMissionsAndMarkAsShown() = runBlocking {
        backend.start()
        backend.loyalty.otherParticipants = 41
        backend.loyalty.missions += ProtoMission(binary_mission = BinaryMission(mission_id = "first", title = mapOf("en" to "First Move"), completed = true, available = true))
        backend.loyalty.missions += ProtoMission(progress_mission = ProgressMission(mission_id = "five", goal = 5, progress = 2, available = true))
        backend.loyalty.missions += ProtoMission()
        val repository = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            .loyaltyRepositoryProvider.get()

        assertEquals(MissionsUpdateResult.MissionsUpdateSuccess, repository.signUp())
        val state = repository.getMissionStates() as MissionsState.MissionsSuccess
        assertEquals(42, state.totalParticipants)
        assertEquals(1, state.totalCompletedMissions)
        assertEquals(listOf("first", "five"), state.missions.map { it.id })
        assertEquals(2, (state.missions[1] as Mission.ProgressMission).progress)
        assertEquals(MarkMissionsAsShownResult.MarkShownSuccess, repository.markMissionsAsShown(MarkMissionsAsShownRequest(listOf("first"))))
        assertEquals(MarkMissionsAsShownResult.MarkShownError, repository.markMissionsAsShown(MarkMissionsAsShownRequest(listOf("gone"))))
        assertEquals(setOf("first"), backend.loyalty.shown)
    }
}
