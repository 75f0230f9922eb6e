/*
 * Drives the main activity's side menu into the legal destination under Robolectric, against a
 * local backend that each test starts itself and `tearDown` closes. Both tests find the
 * `NavHostFragment` and poll its controller's current destination, because navigation, inflation
 * and list filling finish after the click returns. The first test checks the privacy row's title
 * and the browser intent its click records. The second follows the software licences row to a list
 * of five entries and opens the licence viewer from the entry named "reactive-streams".
 */
package io.jallalio.neptune.feature.legal

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * The side menu's legal entry opens the legal menu, whose privacy row opens the privacy
 * policy page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LegalScreenTest {

    /**
     * Built unstarted; each test calls `start()` itself before launching the activity, so the
     * backend is up before anything in the app can reach it.
     */
    private val backend = LocalBackend()

    /**
     * Runs after every test, including one that failed midway, so no backend outlives its test.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensLegalMenuAndPrivacyPage() {
        // Started before `launchMainActivity` so requests made while the activity starts meet a
        // running backend.
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        activity.findViewById<View>(R.id.legalText).performClick()
        // Waits for both the destination id and the privacy row, since the controller can report
        // the new destination before its layout is inflated and `findViewById` would still return
        // null.
        waitFor { host.navController.currentDestination?.id == R.id.legalFragment && activity.findViewById<View>(R.id.privacyPolicy) != null }
        assertEquals(R.id.legalFragment, host.navController.currentDestination?.id)

        // The rows show the labels their layout gives them (TwoLineGuider's own attributes).
        assertEquals(
            activity.getString(R.string.legalMenu_privacyPolicy_title),
            activity.findViewById<TwoLineGuider>(R.id.privacyPolicy).binding.titleView.text.toString(),
        )
        // The row's click listener sits on its inner container.
        activity.findViewById<ViewGroup>(R.id.privacyPolicy).getChildAt(0).performClick()
        // `nextStartedActivity` returns and removes the intent the shadow recorded for
        // `startActivity`; Robolectric records it instead of opening a browser, so nothing is
        // launched.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The intent's data must be the privacy URL string resource itself, not a URL built from
        // it.
        assertEquals(activity.getString(R.string.common_privacyPolicy_url_android), opened.dataString)
    }

    /** The licences row lists the libraries' licences from the licence resources. */
    @Test
    fun softwareLicencesAreListed() {
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.findViewById<View>(R.id.legalText).performClick()
        waitFor { activity.findViewById<View>(R.id.softwareLicenses) != null }
        activity.findViewById<ViewGroup>(R.id.softwareLicenses).getChildAt(0).performClick()
        // The licences row navigates through the same nav controller, so the destination id shows
        // the list screen is open.
        waitFor { host.navController.currentDestination?.id == R.id.softwareLicensesFragment }
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Five items is the number of entries the licence resources give; `childCount > 0` also
        // waits for the first layout pass, since an adapter can hold items before any row view
        // exists.
        waitFor { (list.adapter?.itemCount ?: 0) == 5 && list.childCount > 0 }

        // A licence given as text opens the licence viewer (the row's SceneClickListener).
        val index = (list.adapter as SoftwareLicensesAdapter).items.indexOfFirst { it.libraryName == "reactive-streams" }
        // A `RecyclerView` binds holders only for positions it lays out, so the entry is scrolled
        // into view first.
        list.scrollToPosition(index)
        // `findViewHolderForAdapterPosition` returns null until that scroll has been laid out, so
        // `await` polls until the holder exists.
        await { list.findViewHolderForAdapterPosition(index) }.itemView.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.licenseViewerFragment }
    }
}
