package io.jallalio.neptune.feature.trip.history.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.activity.BaseActivity
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 21: the trip history screen, made by the app's components, shows the empty view when the backend holds no trips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripHistoryScreenTest {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Neptune)
            super.onCreate(savedInstanceState)
        }
    }

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun noTripsShowTheEmptyView() {
        backend.start()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TripHistoryFragment())
            .commitNow()
        val view = activity.findViewById<View>(R.id.emptyView)
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.visibility == View.VISIBLE) break
            Thread.sleep(25)
        }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.entries).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
