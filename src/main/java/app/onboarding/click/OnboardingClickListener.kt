/*
 * Handles two onboarding buttons: id 1 skips to the last page and remembers where to return. Id 2
 * advances a page or, on the last page, completes onboarding. Both act only when the binding has a
 * view model.
 */
package app.onboarding.click

import android.view.View
import app.action2.Action
import app.ui.binding.OnboardingBinding
import app.ui.binding.OnboardingBindingImpl
import app.util.event.Event
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel

class OnboardingClickListener(
    private val host: OnboardingHost?,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val impl: OnboardingBinding
        // The host must be a non-null OnboardingBindingImpl, or this cast throws.
        impl = host as OnboardingBindingImpl
        when(id) {
            1 -> {
                val model = impl.viewModel
                if (model != null) {
                    // The event carries a 1-based page number, so index 2 is reported as 3.
                    val event = Action.ActionOnboardingSkip(model.currentPageIndex() + 1)
                    model.analytics.trackEvent(event)
                    model.returnPageIndex = model.currentPageIndex()
                    model.events.value = Event(OnboardingViewModel.OnboardingEvent.SkipToLastPage)
                }
            }
            2 -> {
                val model = impl.viewModel
                if (model != null) {
                    // Pressing next clears any return point saved by an earlier skip.
                    model.returnPageIndex = null
                    val pageIndex = model.currentPageIndex()
                    // state must already hold a value; with four pages lastIndex is 3, so only
                    // index 3 completes onboarding.
                    if (pageIndex == model.state.value!!.pages.lastIndex) {
                        model.analytics.trackEvent(Action.ActionOnboardingRegister)
                        model.events.value = Event(OnboardingViewModel.OnboardingEvent.CompleteOnboarding)
                    } else {
                        model.showPage(model.currentPageIndex() + 1)
                    }
                }
            }
            else -> {
                impl.javaClass
            }
        }
    }

    interface OnboardingHost {
    }
}
