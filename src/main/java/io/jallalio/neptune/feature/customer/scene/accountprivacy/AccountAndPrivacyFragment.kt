/*
 * Shows the account and privacy settings screen. On first creation it puts the view model into
 * Loading and starts loading location permission, notification permission and consent versions on
 * the IO scheduler, with each result delivered on the main thread to an observer built around the
 * view model. The view binds to that view model, shows a dimmed full-screen loader while the state
 * is Loading, and passes each action event to a handler. Dialog results return through child
 * fragment manager listeners keyed by the companion constants, and the same keys are used to find
 * the dialogs in hasNoDialogs.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import app.action2.Action2
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import dialog.isShowing
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.setDimmedLoaderVisible
import io.jallalio.neptune.R
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import extension.doOnApplyWindowInsets
import app.animation.findDialogFragment
import io.jallalio.neptune.core.android.utils.extension.findOrAddFragment
import app.animation.fromHtml
import app.animation.observeWithLifecycle
import io.jallalio.neptune.core.permission.scene.PermissionFragment
import accountprivacy.binding.AccountPrivacyBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import app.permissions2.NotificationPermissionStatusHolder
import app.ui.scroll.bindScrollView
import app.permissions2.NotificationStatusFlow
import app.customer.privacy.AccountAndPrivacyFragmentBase
import app.customer.privacy.AccountPrivacyClickListener
import app.customer.privacy.AnalyticsDialogResultListener
import app.customer.privacy.ConsentVersionsResultConsumer
import app.customer.privacy.ConsentVersionsErrorConsumer
import app.customer.privacy.DeleteAccountDialogResultListener
import app.money.addTo
import kotlinx.coroutines.rx3.asObservable
import app.navigation.scene.SceneNavigator
import ui.statusbar.applyStatusBarStyling
import navigation2.applyNavigationIcon
import app.views.SwitchRowBinding
import app.activity.BaseActivity

class AccountAndPrivacyFragment :
    AccountAndPrivacyFragmentBase(R.layout.account_and_privacy_fragment) {

    @Inject
    lateinit var featureFlags: SceneNavigator

    @Inject
    lateinit var webNavigator: BrowserLauncher

    internal val binding: AccountPrivacyBinding
            by createViewBindingWithBinder(AccountPrivacyBinding::bind)

    internal val viewModel: AccountAndPrivacyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        // Inside with(viewModel), this is the view model, so every observer and consumer below
        // receives the view model rather than the fragment.
        with(viewModel) {
            // A state that is already loaded is kept, everything else is loaded again
            if (state.value !is AccountAndPrivacyViewModel.ViewState.Loaded) {
                state.value = AccountAndPrivacyViewModel.ViewState.Loading
                // Subscribing to observeStatus keeps delivering location permission changes until
                // the subscription is disposed through disposables.
                getLocationPermissionState.observeStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LocationPermissionObserver(this))
                    .addTo(disposables)
                // The notification permission only exists at runtime from API 33 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The permission state flow is deduplicated and only its first value is
                        // taken, so the notification status is read once rather than tracked.
                        NotificationStatusFlow(
                            getNotificationPermissionState.permissionRepository.getPermissionStates()
                        )
                            .distinctUntilChanged()
                            .asObservable()
                            .firstOrError()
                    } else {
                        Single.just<NotificationPermissionStatusHolder.NotificationPermissionStatus>(
                            NotificationPermissionStatusHolder.NotificationPermissionStatus.Granted
                        )
                    }
                    notificationStatus
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(NotificationPermissionObserver(this))
                        .addTo(disposables)
                } else {
                    // Below API 33 no status is loaded, and the notification permission state is
                    // set to Hidden directly.
                    notificationPermissionState =
                        AccountAndPrivacyViewModel.PermissionState.Hidden
                }
                // Success and failure go to separate consumers, each built around the view model.
                customerConsentRepository.fetchConsentVersions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConsentVersionsResultConsumer(this), ConsentVersionsErrorConsumer(this))
                    .addTo(disposables)
            }
        }
        // The listeners are registered in onCreate with the fragment as lifecycle owner, so they
        // are attached again after recreation and results from dialogs that survived a
        // configuration change still arrive.
        childFragmentManager.setFragmentResultListener(
            REQUEST_DEACTIVATE_ANALYTICS_DIALOG,
            this,
            AnalyticsDialogResultListener(this),
        )
        childFragmentManager.setFragmentResultListener(
            REQUEST_DELETE_ACCOUNT_DIALOG,
            this,
            DeleteAccountDialogResultListener(this),
        )
    }

    /**
     * The loader belongs to the activity, so without this call a loader shown during Loading would
     * stay visible after this view is gone.
     */
    override fun onDestroyView() {
        requireActivity().hideAllFullScreenLoaders()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen from another one records the view
        // again.
        analyticsHelper.trackEvent(Action2.ViewPrivacySettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissionFragment = childFragmentManager.findOrAddFragment<PermissionFragment>()
        binding.run {
            setViewModel(this@AccountAndPrivacyFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
            // The root keeps its top padding and the scroll view keeps its bottom padding,
            // according to the keep flags passed to applyPaddingInsets.
            root.doOnApplyWindowInsets {
                applyPaddingInsets(it, keepTopPadding = true)
            }
            contentScroll.doOnApplyWindowInsets {
                applyPaddingInsets(it, keepBottomPadding = true)
            }
            with(includedToolbar) {
                title.setText(R.string.accountAndPrivacy_title)
                bindScrollView(toolbar, contentScroll)
                toolbar.applyNavigationIcon(NavigationButton.Back)
                toolbar.setNavigationOnClickListener(AccountPrivacyClickListener(this@AccountAndPrivacyFragment))
            }
            configMarketingConsent()
            configDeleteAccount()
        }
        // Each event passes through consume with a new handler built around this fragment.
        viewModel.actions.observe(viewLifecycleOwner) { event ->
            event.consume(AccountAndPrivacyActionHandler(this))
        }
        // For example, a Loading state shows the dimmed loader, and Loaded or any other state
        // hides it.
        viewModel.state.observeWithLifecycle(viewLifecycleOwner) {
            requireActivity().setDimmedLoaderVisible(it is AccountAndPrivacyViewModel.ViewState.Loading)
        }
    }

    companion object {

        /**
         * These keys name the fragment result requests and are also the tags passed to
         * findDialogFragment. The error dialog key is only used by hasNoDialogs in this class.
         */
        private const val REQUEST_DEACTIVATE_ANALYTICS_DIALOG = "DEACTIVATE_ANALYTICS_DIALOG"
        private const val REQUEST_DELETE_ACCOUNT_DIALOG = "DELETE_ACCOUNT_DIALOG"
        private const val REQUEST_DELETE_ACCOUNT_ERROR_DIALOG = "DELETE_ACCOUNT_ERROR_DIALOG"
    }

    private fun AccountPrivacyBinding.configMarketingConsent() {
        (personalisedSwitch.binding as SwitchRowBinding).descriptionView.disableTextInteraction()
        // The description string takes the privacy policy URL as its format argument. The result
        // is parsed as HTML, and its URLs are made clickable through webNavigator.
        personalisedSwitch.setDescriptionText(
            R.string.accountAndPrivacy_marketingPermissions_general_description_android.let {
                getString(
                    it,
                    getString(R.string.common_privacyPolicy_url_android)
                )
            }.fromHtml().linkifyUrls(webNavigator, null)
        )
    }

    private fun AccountPrivacyBinding.configDeleteAccount() {
        titleText.run {
            disableTextInteraction()
            // The deletion description goes through the same steps as the marketing description:
            // it is formatted with the privacy policy URL, parsed as HTML and linkified through
            // webNavigator.
            text = R.string.accountAndPrivacy_accountDeletion_description_android.let {
                getString(
                    it,
                    getString(R.string.common_privacyPolicy_url_android)
                )
            }.fromHtml().linkifyUrls(webNavigator, null)
        }
    }

    /**
     * The analytics dialog counts as open whenever it is found, but the two delete dialogs count
     * only when isShowing is true. For example, a delete dialog that is found but not showing
     * still lets this return true, while an analytics dialog that is found always makes it return
     * false.
     */
    fun hasNoDialogs(): Boolean =
        findDialogFragment(REQUEST_DEACTIVATE_ANALYTICS_DIALOG) == null &&
                findDialogFragment(REQUEST_DELETE_ACCOUNT_DIALOG)?.isShowing != true &&
                findDialogFragment(REQUEST_DELETE_ACCOUNT_ERROR_DIALOG)?.isShowing != true
}
