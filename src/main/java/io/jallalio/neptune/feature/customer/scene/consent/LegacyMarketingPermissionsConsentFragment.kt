/*
 * Shows a popup asking the customer to accept or reject marketing permissions, using the consent
 * versions loaded by the shared view model. Creation starts the version load and registers a back
 * handler. The view then observes the view model's LiveData to toggle the buttons and hide
 * loaders. Accept, reject and, in some cases, back send an update with the loaded marketing
 * version. A successful update closes the screen. The update is subscribed here, but its
 * disposable and error handling belong to the view model.
 */
package io.jallalio.neptune.feature.customer.scene.consent

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import browser.BrowserLauncher
import app.config.SettingsReader
import app.fragment3.LegacyMarketingConsentFragmentBase
import app.util.event.Event
import extension.applyPaddingInsets
import extension.doOnApplyWindowInsets
import app.animation.fromHtml
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Response
import app.popup3.EmoPopupBindingFunction
import app.views.NoticeLayoutBinding
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.browser.linkifyUrls
import app.text.links.ClickableLinkMovementMethod
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.hideLordeTo
import app.util.android.PopupHelper.showErrorPopup
import app.money.addTo
import ui.statusbar.applyStatusBarStyling
import app.fragment3.MarketingInProgressConsumer
import app.fragment3.MarketingResultConsumer
import util.time.DateProvider
import app.action2.Action2

class LegacyMarketingPermissionsConsentFragment : LegacyMarketingConsentFragmentBase(R.layout.emo_popup) {

  @Inject
  lateinit var sharedDependency: SettingsReader

  @Inject
  lateinit var dateProvider: DateProvider

  @Inject
  lateinit var analyticsHelper: Analytics

  @Inject
  lateinit var webNavigator: BrowserLauncher

  /**
   * Scoped to this fragment, so it survives view recreation and keeps loaded versions across it.
   */
  private val viewModel: CustomerConsentVersionsViewModel by viewModels()

  private val binding: NoticeLayoutBinding by createViewBindingWithBinder(EmoPopupBindingFunction)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Going back before the marketing permissions were updated sends a rejection first.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      // When the versions never loaded, an error popup is shown and the code still falls through
      // to leave the screen.
      if (!Response.isSuccess(viewModel.consentVersions.value?.content)) {
        requireActivity().showErrorPopup(
          R.string.marketingPermissionsConsent_legacy_error_title,
          R.string.marketingPermissionsConsent_legacy_error_description
        )
      } else if (!Response.isSuccess(viewModel.marketingPermissions.value?.content)) {
        // Returning skips navigation here. The screen closes only when the marketingPermissions
        // observer sees a success.
        updateMarketingPermissions(false)
        return@addCallback
      }
      requireActivity().hideAllFullScreenLoaders()
      findNavController().navigateUp()
    }
    applyStatusBarStyling(
      statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorSurfaceDimmedDefault),
      lightStatusBar = false,
    )
    // Loaded in onCreate rather than onViewCreated, so a recreated view reuses the stored result
    // instead of refetching.
    viewModel.loadConsentVersions()
  }

  override fun onDestroyView() {
    requireActivity().hideLordeTo()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Tracked on every resume, so returning to this screen counts again.
    analyticsHelper.trackEvent(Action2.MarketingPermission)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.doOnApplyWindowInsets {
      // Only horizontal insets are padded.
      applyPaddingInsets(
        it,
        horizontal = true,
      )
    }
    viewModel.apply {
      consentVersions.observe(viewLifecycleOwner) { event ->
        // The buttons follow the loading state of the consent versions.
        event.consume { response ->
          if (Response.isSuccess(response)) {
            // Loaders are hidden only on success. In progress and error states just refresh the
            // buttons.
            requireActivity().hideAllFullScreenLoaders()
          }
          updateButtonsEnabled()
        }
      }
      marketingPermissions.observe(viewLifecycleOwner) { event ->
        // Once the permissions are stored the screen is left.
        event.consume { response ->
          if (Response.isSuccess(response)) {
            requireActivity().hideAllFullScreenLoaders()
            findNavController().navigateUp()
          }
        }
      }
    }
    binding.apply {
      imageView.setImageResource(R.drawable.legacy_marketing_permissions_illustration)
      titleView.setText(R.string.authMarketingPermission_title_android)
      descriptionView.apply {
        movementMethod = ClickableLinkMovementMethod.getInstance()
        // The privacy policy URL is formatted into the string before HTML parsing. The links are
        // then made clickable through webNavigator, which needs the movement method set above.
        val description =
          getString(R.string.authMarketingPermission_description_android, getString(R.string.common_privacyPolicy_url_android)).fromHtml()
        text = description.linkifyUrls(webNavigator, null)
      }
      noticeAsteriskView.isVisible = true
      noticeAsteriskView.setText(R.string.common_marketingPermission_noticeAsterisk)
      noticeView.isVisible = true
      noticeView.setText(R.string.common_marketingPermission_notice)
      primaryButton.setText(R.string.authMarketingPermission_acceptButton)
      textButton.isVisible = true
      textButton.setText(R.string.marketingPermissionsConsent_legacy_rejectButton)
      primaryButton.setOnClickListener {
        updateMarketingPermissions(true)
      }
      textButton.setOnClickListener {
        updateMarketingPermissions(false)
      }
      // The buttons stay disabled until the consent versions are loaded.
      updateButtonsEnabled()
    }
  }

  /**
   * Both buttons depend on the same check. updateMarketingPermissions needs loaded versions and
   * would otherwise throw.
   */
  internal fun updateButtonsEnabled() {
    val isSuccess = Response.isSuccess(viewModel.consentVersions.value?.content)
    binding.primaryButton.isEnabled = isSuccess
    binding.textButton.isEnabled = isSuccess
  }

  internal fun updateMarketingPermissions(marketingConsent: Boolean) {
    // Throws IllegalStateException when the consent versions or their data are missing. The button
    // state and the back handler's success check keep this from being reached in those cases.
    val marketingVersion =
      checkNotNull(checkNotNull(viewModel.consentVersions.value?.content).data)
        .component3()
        .version

    // One choice sets all four channels alike, and the request is stamped with the current date
    // from dateProvider.
    val newMarketingPermissionsConsent = UpdateMarketingPermissionsRequest(
      isAdvertisement = marketingConsent,
      isPushNotification = marketingConsent,
      isEmail = marketingConsent,
      isTextMessage = marketingConsent,
      version = marketingVersion,
      lastRequestForMarketingPermissionDate = dateProvider.getDate(),
    )
    // The subscription is added to the view model's disposables, so it outlives view recreation
    // and is cancelled only in onCleared. Errors go to handleMarketingError and end up in
    // marketingPermissions.
    viewModel.customerConsentRepository
      .updateMarketingPermissionsAsync(newMarketingPermissionsConsent)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(MarketingInProgressConsumer(viewModel))
      .subscribe(
        MarketingResultConsumer(viewModel),
        {
          viewModel.handleMarketingError(it)
        },
      ).addTo(viewModel.disposables)
  }
}
