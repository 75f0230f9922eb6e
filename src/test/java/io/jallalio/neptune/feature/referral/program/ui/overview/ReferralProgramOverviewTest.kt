package io.jallalio.neptune.feature.referral.program.ui.overview

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 27: the referral programme overview shows its only state, Loading. */
@RunWith(RobolectricTestRunner::class)
class ReferralProgramOverviewTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun overviewShowsLoading() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ReferralProgramOverviewFragment())
            .commitNow()

        compose.onNodeWithText("ViewState: Loading").assertExists()
    }
}
