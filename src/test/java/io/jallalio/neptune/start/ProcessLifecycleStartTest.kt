package io.jallalio.neptune.start

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The process lifecycle that the app's lifecycle managers follow (foreground, background) is
 * started by the manifest's androidx.startup provider, which Android creates before the app (here
 * the test creates it): from then on it follows the activities.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessLifecycleStartTest {

    @Test
    fun startupProviderStartsTheProcessLifecycle() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.jallalio.neptune.androidx-startup")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)

        // Back to created once no activity is started (after the owner's delay), as the app goes to the background.
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }
}
