package io.jallalio.neptune.feature.customer.scene.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import app.money.addTo
import app.animation.applyPaddingInsets
import extension.createViewBindingProperty
import extension.doOnApplyWindowInsets
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.databinding.ProfileHomeFragmentBinding
import javax.inject.Inject
import app.profile.listeners.ProfileHomeListener
import mainthread.MainThreadScheduler
import app.navigation.NavigationButton
import navigationicon.applyNavigationIcon
import app.profile2.ConsentVersionsConsumer
import app.profile2.HiltProfileHomeFragment
import app.profile2.MarketingPermissionErrorConsumer
import app.profile2.ProfileDownloadErrorConsumer
import app.profile2.ProfileDownloadResultConsumer
import app.navigation.scene.SceneNavigator
import scheduling.IoScheduler
import scrolling.bindScrollView
import statusbar.applyStatusBarStyling
import tracking.Action

@AndroidEntryPoint
class ProfileHomeFragment :
    HiltProfileHomeFragment(R.layout.profile_home_fragment) {

    @Inject
    lateinit var navigator: SceneNavigator

    @Inject
    lateinit var analyticsHelper: Analytics

    internal val viewModel by viewModels<ProfileHomeViewModel>()

    private val binding by createViewBindingProperty(ProfileHomeFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Results keyed SIGN_OUT_DIALOG from child dialogs are delivered only while this fragment
        // is at least started.
        childFragmentManager.setFragmentResultListener("SIGN_OUT_DIALOG", this, ProfileHomeListener(this))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only on creation, so returning to this screen refetches
        // consent versions and profile.
        loadInitialContent()

        analyticsHelper.trackEvent(Action.ViewProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@ProfileHomeFragment.viewModel
            // Lets binding expressions observe LiveData with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner

            // Root takes horizontal insets and the scroll view vertical ones, so each edge is
            // padded once.
            root.doOnApplyWindowInsets {
                applyPaddingInsets(it, horizontal = true)
            }

            contentScroll.doOnApplyWindowInsets {
                applyPaddingInsets(it, vertical = true)
            }

            with(toolbarBinding) {
                title.setText(R.string.profileHome_title)
                toolbar.bindScrollView(contentScroll)
                toolbar.applyNavigationIcon(NavigationButton.Back)
                toolbar.setNavigationOnClickListener { requireActivity().finish() }
            }
        }

        // Tied to the view lifecycle, so effects stop being handled once the view is destroyed.
        viewModel.effects.observe(viewLifecycleOwner) { event -> event.consume(NavigationEffectHandler(this)) }
    }

    private fun loadInitialContent() {
        // Load consent versions and the customer profile.
        viewModel.customerConsentRepository.fetchConsentVersions()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                ConsentVersionsConsumer(viewModel),
                MarketingPermissionErrorConsumer(viewModel),
            ).addTo(viewModel.disposables)

        // Unlike the consent fetch, these results are observed on the IO scheduler rather than the
        // main thread.
        viewModel.customerProfileRepository.fetchProfile()
            .subscribeOn(IoScheduler.IO)
            .observeOn(IoScheduler.IO)
            .subscribe(
                ProfileDownloadResultConsumer(viewModel),
                ProfileDownloadErrorConsumer(viewModel),
            ).addTo(viewModel.disposables)
    }
}
