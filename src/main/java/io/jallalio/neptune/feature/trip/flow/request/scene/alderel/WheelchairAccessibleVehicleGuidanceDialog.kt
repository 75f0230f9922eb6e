/*
 * A bottom sheet dialog fragment shows wheelchair vehicle guidance and reports how it ended to its
 * parent through the fragment result API. The outcome lives in `result`, which starts as Dismissed
 * and becomes Canceled when the dialog is cancelled; whatever it holds at dismissal is posted
 * under the key passed in the arguments. onViewCreated wires the link, the confirm button and the
 * toolbar close icon to click listeners, then hands each event from the view model to a
 * WheelchairGuidanceStateObserver.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.alderel

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import app.databinding.wheelchairguidance.WheelchairGuidanceBinding
import app.animation.applyInsets
import app.animation.createViewBindingWithBinder
import app.alderel.listeners.ApplyWindowInsetsAction
import app.alderel.listeners.BaseBottomSheetDialogFragment
import app.syreno.enterDialogMode
import app.syreno.exitDialogMode
import app.alderel.listeners.AldeRelBackClickListener
import app.alderel.listeners.AldeRelDismissClickListener
import app.alderel.listeners.AldeRelNavigateClickListener
import io.jallalio.neptune.R
import kotlinx.parcelize.Parcelize
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import navigation2.applyNavigationIcon

class WheelchairAccessibleVehicleGuidanceDialog : BaseBottomSheetDialogFragment(R.layout.wheelchair_guidance_dialog) {
    companion object {}

    lateinit var browserLauncher: BrowserLauncher

    /**
     * Lazy, so requireArguments only runs on first use; it throws if the fragment was created
     * without arguments.
     */
    private val requestArguments: Bundle by lazy { requireArguments() }
    /**
     * The `!!` throws if the arguments carry no "requestKey" string; the first read happens in
     * onDismiss.
     */
    private val requestKey: String by lazy { requestArguments.getString("requestKey")!! }

    val viewModelLazy = viewModels<WheelchairAccessibleVehicleGuidanceViewModel>()
    private val viewModel: WheelchairAccessibleVehicleGuidanceViewModel by viewModelLazy
    private val binding by createViewBindingWithBinder(WheelchairGuidanceBinding::bind)

    /**
     * Stays Dismissed unless something assigns another value before the dialog is dismissed.
     */
    var result: DialogResult = DialogResult.Dismissed

    override fun onCancel(dialog: DialogInterface) {
        // Set before super because a cancel is followed by dismissal, so onDismiss then reports
        // Canceled rather than the default.
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        setStyle(
            STYLE_NORMAL,
            R.style.Widget_MOIA_FullScreenEmoficationDialog_VerticalSliding,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent receives this only if it registered a listener for the same requestKey;
        // DialogResult is Parcelable so it can be stored in the Bundle under "result".
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(
                "result" to result,
            ),
        )

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.moreInformationLink.setOnClickListener(
            AldeRelBackClickListener(this),
        )

        binding.confirmButton.setOnClickListener(
            AldeRelNavigateClickListener(scene = this),
        )

        enterDialogMode()
        binding.root.applyInsets(ApplyWindowInsetsAction)
        exitDialogMode()

        bindScrollView(binding.toolbarBinding.toolbar, binding.contentScroll)
        binding.toolbarBinding.toolbar.applyNavigationIcon(
            icon = NavigationButton.Close,
        )
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(
            AldeRelDismissClickListener(scene = this),
        )

        // LiveData delivers events only while the view lifecycle is active, and each one is
        // consumed through a new observer bound to this fragment.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(WheelchairGuidanceStateObserver(fragment = this))
        }
    }

    /**
     * Parcelable so the parent can read the value back out of the result Bundle.
     */
    sealed class DialogResult : Parcelable {
        @Parcelize data object Dismissed : DialogResult()
        @Parcelize data object Canceled : DialogResult()
        @Parcelize data object ConfirmButtonPressed : DialogResult()
    }
}
