/*
 * Holds the onboarding pager's screen state in LiveData: a fixed list of four pages, the selected
 * index, and the skip and next button flags. The first state is published at construction and
 * shows page 0 with skip enabled and the next button collapsed. showPage clamps the requested
 * index and ignores a request for the page already shown. Otherwise it publishes a new state in
 * which reaching the last page disables skip and expands the next button. The events LiveData
 * carries OnboardingEvent values wrapped in Event, and OnboardingEventHandler consumes those
 * values.
 */
package io.jallalio.neptune.feature.onboarding.scene.onboarding

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import io.jallalio.neptune.R
import kotlin.math.min
import app.onboarding2.OnboardingPage

internal open class OnboardingViewModel(
    analyticsHelper: Analytics,
) : ViewModel() {

    val analytics = analyticsHelper
    var returnPageIndex: Int? = null

    val state = MutableLiveData<ViewState>()
    val events = MutableLiveData<Event<OnboardingEvent>>()

    private val pages = listOf(
        OnboardingPage(
            illustration = R.drawable.onboarding_illustration_page_01,
            titleText = R.string.onboarding_slide01_title,
            descriptionText = R.string.onboarding_slide01_description_android,
        ),
        OnboardingPage(
            illustration = R.drawable.onboarding_illustration_page_02,
            titleText = R.string.onboarding_slide02_title,
            descriptionText = R.string.onboarding_slide02_description_android,
        ),
        OnboardingPage(
            illustration = R.drawable.onboarding_illustration_page_03,
            titleText = R.string.onboarding_slide03_title,
            descriptionText = R.string.onboarding_slide03_description_android,
        ),
        OnboardingPage(
            illustration = R.drawable.onboarding_illustration_page_04,
            titleText = R.string.onboarding_slide04_title,
            descriptionText = R.string.onboarding_slide04_description_android,
        ),
    )

    /**
     * State is set here, before any observer attaches, so the non-null assertions in
     * currentPageIndex and showPage can rely on it.
     */
    init {
        state.value = ViewState(
            pages = pages,
            pageIndex = 0,
            skipButtonEnabled = true,
            nextPageButtonExpanded = false,
        )
    }

    fun currentPageIndex(): Int = state.value!!.pageIndex

    data class ViewState(
        val pages: List<OnboardingPage>,
        val pageIndex: Int,
        val skipButtonEnabled: Boolean,
        val nextPageButtonExpanded: Boolean,
    )

    /**
     * OnboardingEventHandler handles these two cases: SkipToLastPage moves the pager and
     * CompleteOnboarding notifies the activity.
     */
    sealed class OnboardingEvent {
        data object SkipToLastPage : OnboardingEvent()
        data object CompleteOnboarding : OnboardingEvent()
    }

    fun showPage(pageIndex: Int) {
        // Indexes past the end are clamped to the last page. With four pages, showPage(7) lands on
        // index 3.
        val safePageIndex = min(pageIndex, state.value!!.pages.lastIndex)
        // Asking for the current page again publishes nothing, so observers never see a duplicate
        // state.
        if (safePageIndex == currentPageIndex()) return
        // With four pages only index 3 counts as last; any earlier index re-enables skip and
        // collapses the next button.
        val isLastPage = safePageIndex == state.value!!.pages.lastIndex
        state.value = ViewState(
            state.value!!.pages,
            pageIndex = safePageIndex,
            skipButtonEnabled = isLastPage.not(),
            nextPageButtonExpanded = isLastPage,
        )
    }
}
