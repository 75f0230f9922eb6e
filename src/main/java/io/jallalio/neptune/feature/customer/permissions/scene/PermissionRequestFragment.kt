/*
 * Runs the permission request screen: it binds the view model to the layout, draws each view
 * state, and passes one-shot view effects and child fragment events to handler objects. onCreate
 * changes the back button so it shows a reminder instead of leaving, keeps a single
 * PermissionFragment child, and registers four fragment-result listeners. onViewCreated must run
 * after onCreate, because it observes permissionFragment, which is lateinit and only assigned
 * there.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.viewModels
import app.action2.Action2
import app.animation.addFragment
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.doOnApplyWindowInsets
import app.animation.fromHtml
import app.browser.linkifyUrls
import app.lordeto.setDimmedLoaderVisible
import app.navigation.scene.SceneNavigator
import app.permission.hilt.LocationPermissionDeniedListener
import app.permission.hilt.LocationPermissionResultListener
import app.permission.hilt.PermissionRequestComponentFragment
import app.permission.hilt.PrimaryPermissionDeniedListener
import app.permission.hilt.PrimaryPermissionResultListener
import app.util.event.Event
import browser.BrowserLauncher
import io.jallalio.neptune.R
import io.jallalio.neptune.core.permission.scene.PermissionFragment
import app.permissions.ui.PermissionRequestBinding as PermissionRequestFragmentBinding
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.ExitReason
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.SwitchState.Visible
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.ViewEffect
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.ViewState
import javax.inject.Inject
import kotlin.reflect.full.createInstance
import ui.statusbar.applyStatusBarStyling

class PermissionRequestFragment : PermissionRequestComponentFragment(R.layout.permission_request_fragment) {

  private val binding: PermissionRequestFragmentBinding by createViewBindingWithBinder(PermissionRequestFragmentBinding::bind)
  internal val viewModel: PermissionRequestViewModel by viewModels()

  @Inject
  lateinit var sceneNavigator: SceneNavigator
  @Inject
  lateinit var webNavigator: BrowserLauncher
  internal lateinit var permissionFragment: PermissionFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarStyling(
      statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorSurfaceDimmedDefault)
    )

    // Back never pops the screen here. Location is checked first, so if both location and
    // marketing switch are Visible, the location reminder wins. A null state or no Visible switch
    // still gives the generic reminder.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      val currentViewState = viewModel.viewState.value
        viewModel.viewEffects.value = when {
          currentViewState?.location is Visible ->
            Event(ViewEffect.ShowPermissionReminder(ExitReason.Cancellation))
          currentViewState?.marketingSwitch is Visible ->
            Event(ViewEffect.ShowNoMarketingPermissionReminder(ExitReason.Cancellation))
      else -> Event(ViewEffect.ShowPermissionReminder(ExitReason.Cancellation))
    }
    }

    // Reuse the permission fragment if it is already attached, otherwise create and add it.
    val permissionFragmentClass = PermissionFragment::class
    // The class name serves as the tag, so a child restored after recreation is found and reused
    // instead of a second one being added. createInstance needs a no-argument constructor.
    val permissionFragmentTag = permissionFragmentClass.java.name
    permissionFragment =
      (childFragmentManager.findFragmentByTag(permissionFragmentTag)
        ?: permissionFragmentClass.createInstance().also {
          childFragmentManager.addFragment(it, permissionFragmentTag)
        }) as PermissionFragment

    // Completion and cancellation keys pair with result and denied listeners: two for the
    // illustration dialog, two for the location dialog. With this fragment as lifecycle owner,
    // results are only delivered while it is at least started.
    childFragmentManager.setFragmentResultListener(
      "PERMISSION_ILLUSTRATION_DIALOG_COMPLETION",
      this,
      PrimaryPermissionResultListener(this)
    )

    childFragmentManager.setFragmentResultListener(
      "PERMISSION_ILLUSTRATION_DIALOG_CANCELLATION",
      this,
      PrimaryPermissionDeniedListener(this)
    )

    childFragmentManager.setFragmentResultListener(
      "PERMISSION_DIALOG_COMPLETION",
      this,
      LocationPermissionResultListener(this)
    )

    childFragmentManager.setFragmentResultListener(
      "PERMISSION_DIALOG_CANCELLATION",
      this,
      LocationPermissionDeniedListener(this)
    )
  }

  override fun onResume() {
    super.onResume()
    // Put in onResume, so the event is tracked on every return to the screen, not only on first
    // creation.
    viewModel.analyticsHelper.trackEvent(Action2.ViewPermissionRequest)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(viewModel)
    // Without a lifecycle owner, binding expressions would not update from the view model's
    // LiveData.
    binding.lifecycleOwner = viewLifecycleOwner
    // Window insets become padding on the scroll view, so content is not drawn under the system
    // bars.
    binding.scrollView.doOnApplyWindowInsets { applyPaddingInsets(it, true) }

    viewModel.viewState.observe(viewLifecycleOwner, ::onViewState)
    // A new handler wrapping this fragment is built for each emitted event.
    viewModel.viewEffects.observe(viewLifecycleOwner) { event ->
      event.consume(PermissionRequestEffectHandler(this))
    }

    permissionFragment.viewEvents.observe(
      viewLifecycleOwner
    ) { event ->
      event.consume(PermissionRequestContinueHandler(this))
    }
  }

  private fun onViewState(viewState: ViewState) {
    // The dimmed loader stays shown for as long as isInProgress is true.
    requireActivity().setDimmedLoaderVisible(viewState.isInProgress)
    // The description and sub-label are rebuilt on every state emission, even when nothing
    // changed. The privacy policy URL is put into the HTML string, and its links open through
    // webNavigator.
    binding.secondSwitch.setDescriptionText(
      getString(
        R.string.authMarketingPermission_description_android,
        getString(R.string.common_privacyPolicy_url_android)
      )
        .fromHtml()
        .linkifyUrls(webNavigator, null)
    )
    // Runs after the text is set, each time it is set.
    binding.secondSwitch.binding.descriptionView.disableTextInteraction()

    binding.secondSwitch.setSubLabelText(
      getString(R.string.authMarketingPermission_title_android).toSpannable()
    )
  }
}
