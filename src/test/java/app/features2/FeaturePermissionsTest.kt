package app.features2

import androidx.test.core.app.ApplicationProvider
import app.customer.flags.CustomerFeatureFlags
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.customer.featureallowlisting.customer.v1.Feature
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/**
 * The session's feature allowlist: a refresh stores the backend's allowlist, a reset (sign-out)
 * clears it, and a refresh in the next session fetches it again.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturePermissionsTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aResetClearsTheAllowlistAndTheNextSessionFetchesItAgain() = runBlocking {
        backend.start()
        backend.permissions.allowlisted += Feature(id = "b1c4a907-2a6a-466a-a001-2cd7ff0dab51", name = "debug")
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val permissions = component.featurePermissionsProvider.get()

        permissions.refreshPermissions()
        withTimeout(60_000) { permissions.observeFeatureEnabled().first { it } }
        // The refresh records its time just after storing: wait for it, so the sign-out below clears it.
        while (component.userPreferences().getInstant(CustomerFeatureFlags.allowlistLastUpdateTimestamp, null) == null) delay(10)
        permissions.reset()
        withTimeout(60_000) { permissions.observeFeatureEnabled().first { !it } }
        // Sign-out also resets the user preferences, where the last update time is kept.
        component.userPreferences().reset()
        permissions.refreshPermissions()
        withTimeout(60_000) { permissions.observeFeatureEnabled().first { it } }

        assertEquals(2, backend.received.count { it.path == "permissions" })
    }
}
