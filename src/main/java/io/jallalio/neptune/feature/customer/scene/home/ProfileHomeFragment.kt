/*
 * Shows the customer profile home screen, backed by a fragment-scoped ProfileHomeViewModel that
 * the layout reads through data binding. onCreate styles the status bar and listens for the
 * sign-out dialog's result. Each onResume starts two Rx loads, consent versions and the profile,
 * and hands their outcomes to consumer objects that write into the view model. The view model's
 * navigation effects are observed for the lifetime of the view.
 */
package io.jallalio.neptune.feature.customer.scene.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import app.money.addTo
import app.animation.createViewBindingWithBinder
import extension.applyPaddingInsets
import extension.doOnApplyWindowInsets
import io.jallalio.neptune.R
import accountprivacy.binding.ProfileHomeBinding
import javax.inject.Inject
import app.profile.listeners.ProfileHomeListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.navigation.NavigationButton
import navigation2.applyNavigationIcon
import app.profile2.ConsentVersionsConsumer
import app.profile2.HiltProfileHomeFragment
import app.profile2.MarketingPermissionErrorConsumer
import app.profile2.ProfileDownloadErrorConsumer
import app.profile2.ProfileDownloadResultConsumer
import app.navigation.scene.SceneNavigator
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import app.action2.Action2

@AndroidEntryPoint
class ProfileHomeFragment :
    HiltProfileHomeFragment(R.layout.profile_home_fragment) {

    @Inject
    lateinit var navigator: SceneNavigator

    @Inject
    lateinit var analyticsHelper: Analytics

    /**
     * Scoped to this fragment, so the instance survives configuration changes.
     */
    internal val viewModel by viewModels<ProfileHomeViewModel>()

    private val binding by createViewBindingWithBinder(ProfileHomeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Only results set with this request key on the child fragment manager reach
        // ProfileHomeListener, and the listener is removed when this fragment is destroyed.
        childFragmentManager.setFragmentResultListener("SIGN_OUT_DIALOG", this, ProfileHomeListener(this))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen fetches again and adds new
        // subscriptions each time.
        loadInitialContent()

        // Tracked on each resume, so every return to the screen counts as a view.
        analyticsHelper.trackEvent(Action2.ViewProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // lifecycleOwner lets LiveData expressions in the layout update while the view
            // lifecycle is active.
            viewModel = this@ProfileHomeFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // The root takes the horizontal insets and the scroll view the vertical ones, so
            // content can scroll past the system bars.
            root.doOnApplyWindowInsets {
                applyPaddingInsets(it, horizontal = true)
            }

            contentScroll.doOnApplyWindowInsets {
                applyPaddingInsets(it, vertical = true)
            }

            with(toolbarBinding) {
                title.setText(R.string.profileHome_title)
                bindScrollView(toolbar, contentScroll)
                toolbar.applyNavigationIcon(NavigationButton.Back)
                // Back finishes the whole activity instead of popping a fragment.
                toolbar.setNavigationOnClickListener { requireActivity().finish() }
            }
        }

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, and
        // each event is consumed by a NavigationEffectHandler for this fragment.
        viewModel.effects.observe(viewLifecycleOwner) { event -> event.consume(NavigationEffectHandler(this)) }
    }

    /**
     * Both subscriptions go into viewModel.disposables, so their lifetime follows that container
     * and not this fragment's view.
     */
    private fun loadInitialContent() {
        // Load consent versions and the customer profile.
        viewModel.customerConsentRepository.fetchConsentVersions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsentVersionsConsumer(viewModel),
                MarketingPermissionErrorConsumer(viewModel),
            ).addTo(viewModel.disposables)

        // Unlike the consent call, results are observed on an io thread, so the profile consumers
        // run off the main thread.
        viewModel.customerProfileRepository.downloadProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                ProfileDownloadResultConsumer(viewModel),
                ProfileDownloadErrorConsumer(viewModel),
            ).addTo(viewModel.disposables)
    }
}
