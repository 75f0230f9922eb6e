/*
 * Shows one onboarding page. It reads the OnboardingPage stored under PARAM_PAGE in its arguments,
 * then, once the view exists, sets the illustration and title and renders the description from
 * HTML.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import app.animation.createViewBindingWithBinder
import app.animation.fromHtml
import app.animation.getParcelableCompat
import app.ui.binding.TitleDescriptionBinding

class OnboardingPageFragment : BaseOnboardingFragment() {

    private val args by lazy { requireArguments() }
    /**
     * Throws on first read if the fragment has no arguments or no page under PARAM_PAGE, so both
     * must be set before the view is created.
     */
    private val page: OnboardingPage by lazy { args.getParcelableCompat(PARAM_PAGE, OnboardingPage::class)!! }

    private val binding by createViewBindingWithBinder(TitleDescriptionBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.illustrationView.setImageResource(page.illustration)
        binding.titleView.setText(page.titleText)
        binding.descriptionView.text =
            getString(page.descriptionText).fromHtml()
    }

    companion object {

        internal const val PARAM_PAGE = "PARAM_PAGE"
    }
}
