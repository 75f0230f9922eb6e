/*
 * Shows a package purchase as a bottom sheet dialog, tying a view model to a payment method
 * selection child and a payment authorization child fragment. In onCreate the authorization
 * fragment is found or added, and its prepare and authorize result streams are observed. Prepare
 * results switch the view model's loading flag, raise cancel or error effects, or, on success,
 * start authorizePayment in the view model's scope. View states turn cancellation and the
 * selection UI on or off. On dismissal, whatever `result` holds is posted as a fragment result
 * under the request key from the arguments.
 */
package io.jallalio.neptune.feature.payment.packages.scene.packagepurchase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.animation.addFragment
import app.animation.createViewBindingWithBinder
import app.bottomsheet.authorizePayment
import app.databinding.PackagePurchaseBinding
import app.animation.disableTextInteraction
import app.animation.fromHtml
import app.animation.observeWithLifecycle
import app.animation.runWhenLaidOut
import app.bottomsheet.HiltBottomSheetDialogFragment
import app.bottomsheet.SetPeekHeightAction
import app.browser.linkifyUrls
import app.util.event.Event
import browser.BrowserLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.window.setupInsets
import io.jallalio.neptune.R
import app.renrira.model.PackageOffer
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.PaymentAuthorizationFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import ui.statusbar.applyStatusBarStyling

class PackagePurchaseDialogFragment : HiltBottomSheetDialogFragment() {
    /**
     * Lazy, so the arguments are read only on first use rather than at construction.
     */
    private val argumentsLazy = lazy { requireArguments() }

    /**
     * The arguments must contain the request key: if it is missing, `!!` throws on first access,
     * which happens in onDismiss.
     */
    private val requestKeyLazy =
        lazy { argumentsLazy.value.getString(RequestKeys.ARG_REQUEST_KEY)!! }

    internal val viewModel: PackagePurchaseViewModel by viewModels()

    internal val binding by createViewBindingWithBinder(PackagePurchaseBinding::bind)

    @Inject
    lateinit var webNavigator: BrowserLauncher

    /**
     * Assigned in onViewCreated, once the layout's child fragment exists; onViewState relies on
     * it, and it is only observed after that assignment.
     */
    lateinit var paymentMethodSelectionFragment: PaymentMethodSelectionFragment

    /**
     * Assigned in onCreate before any observer is registered.
     */
    lateinit var paymentAuthorizationFragment: PaymentAuthorizationFragment

    /**
     * Cached so the modal-shaped background is built once and reused on every later expansion.
     */
    private var bottomSheetShapeDrawable: MaterialShapeDrawable? = null

    /**
     * Posted to the caller in onDismiss; unless something assigns another value first, any
     * dismissal reports Dismissed.
     */
    var result: PackagePurchaseResult = PackagePurchaseResult.Dismissed

    /**
     * Registered on the dialog's behavior in onCreateDialog.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Logger.debug("bottom sheet state = $newState")

            // Only the expanded state swaps the background; the swapped background is never
            // restored when the sheet collapses again.
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                return
            }

            // Assumes the sheet's current background is a MaterialShapeDrawable; any other
            // drawable throws ClassCastException here.
            val background = bottomSheet.background as MaterialShapeDrawable

            // Once expanded, the sheet gets a background with the modal shape appearance,
            // carrying over fill, tint and elevation of the current one.
            val shapeDrawable =
                bottomSheetShapeDrawable ?: MaterialShapeDrawable(
                    ShapeAppearanceModel.builder(
                        requireContext(),
                        0,
                        R.style.ShapeAppearanceOverlay_MOIA_BottomSheet_Modal,
                    ).build()
                ).apply {
                    initializeElevationOverlay(requireContext())
                    fillColor = background.fillColor
                    setTintList(background.tintList)
                    elevation = background.elevation
                }.also { bottomSheetShapeDrawable = it }

            bottomSheet.background = shapeDrawable
        }

        // Required by the abstract callback; sliding needs no handling.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        val fragmentManager = childFragmentManager

        val paymentAuthorizationFragmentClass = PaymentAuthorizationFragment::class
        // Tagged with the class name, so after recreation the restored instance is found and
        // reused instead of a second one being added.
        val paymentAuthorizationFragmentTag = paymentAuthorizationFragmentClass.java.name
        paymentAuthorizationFragment =
            (fragmentManager.findFragmentByTag(paymentAuthorizationFragmentTag)
                ?: PaymentAuthorizationFragment().also {
                    fragmentManager.addFragment(it, paymentAuthorizationFragmentTag)
                }) as PaymentAuthorizationFragment

        // Observed with the fragment, not the view, as owner, so results arriving while no view
        // exists still reach the handlers; consume handles each event only once.
        paymentAuthorizationFragment.prepareResults.observe(this) { event ->
            event.consume { result ->
                handlePrepareResult(result)
            }
        }

        paymentAuthorizationFragment.authorizeResults.observe(this) { event ->
            event.consume { result ->
                handleAuthorizeResult(result)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog, which is needed to reach its
        // behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.addBottomSheetCallback(bottomSheetCallback)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.package_purchase_dialog, container)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Sent before super.onDismiss, on every dismissal, to the listener registered under the
        // caller's request key.
        setFragmentResult(requestKeyLazy.value, bundleOf(RequestKeys.RESULT_KEY to result))

        super.onDismiss(dialogInterface)
    }

    /**
     * Each resume puts the sheet back to collapsed, so an expanded sheet reappears collapsed.
     */
    override fun onResume() {
        super.onResume()

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInsets()

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        // The selection fragment is declared in the layout, so it can only be looked up after the
        // view has been inflated.
        paymentMethodSelectionFragment =
            childFragmentManager.findFragmentById(R.id.paymentMethodSelection) as PaymentMethodSelectionFragment

        binding.footerView.disableTextInteraction()

        // The consent text is built from two URL strings, parsed as HTML and made clickable, with
        // links opened through webNavigator.
        binding.footerView.text =
            getString(
                R.string.zenvoMex_packagePurchase_termsAndConditionsConsent_android,
                getString(R.string.common_termsAndConditions_url_android),
                getString(R.string.zenvoMex_cancellationPolicy_url_android)
            ).fromHtml()
                .linkifyUrls(webNavigator, null)

        // Deferred until layout, because the peek height depends on measured view sizes.
        runWhenLaidOut(SetPeekHeightAction(this))

        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(PackagePurchaseEventHandler(this))
        }
    }

    private fun onViewState(viewState: PackagePurchaseViewModel.ViewState) {
        // For example, Loading gives false, which disables the selection and stops back or outside
        // taps from dismissing; every other state turns both on again.
        val isCancelable = viewState !is PackagePurchaseViewModel.ViewState.Loading

        paymentMethodSelectionFragment.setRootEnabled(isCancelable)
        setCancelable(isCancelable)

        // The content can change size with the state, so the peek height is computed again after
        // the next layout.
        runWhenLaidOut(SetPeekHeightAction(this))
    }

    /**
     * InProgress and Success keep the loading flag on; Canceled and every Error clear it. Only the
     * Unknown error shows the order error effect, so other errors just end loading.
     */
    private fun handlePrepareResult(result: PreparePaymentResult) {
        val isLoading = viewModel.isLoading
        if (result is PreparePaymentResult.InProgress) {
            isLoading.value = true
        } else {
            val events = viewModel.events
            if (result is PreparePaymentResult.Canceled) {
                isLoading.value = false
                events.value = Event(PackagePurchaseViewModel.ViewEffect.ShowOrderCanceled)
            } else if (result is PreparePaymentResult.Success) {
                // Assumes the prepare call was started with a PackageOffer as its state; any other
                // type throws here.
                val offer = result.state as PackageOffer
                isLoading.value = true
                viewModel.viewModelScope.launch {
                    viewModel.authorizePayment(offer, result)
                }
            } else if (result is PreparePaymentResult.Error) {
                isLoading.value = false
                if (result !is PreparePaymentResult.Error.PrepareGooglePay &&
                    result is PreparePaymentResult.Error.Unknown
                ) {
                    events.value = Event(PackagePurchaseViewModel.ViewEffect.ShowOrderError)
                }
            }
        }
    }

    /**
     * Results for any payment other than the view model's current paymentId are ignored. Only
     * InProgress changes state; Canceled, Success and Error just log, and nothing here clears
     * isLoading.
     */
    private fun handleAuthorizeResult(result: AuthorizePaymentResult) {
        if (result.paymentId == viewModel.paymentId) {
            if (result is AuthorizePaymentResult.InProgress) {
                Logger.info("Authorize package payment ${viewModel.paymentId} in progress...!")
                viewModel.isLoading.value = true
            } else if (result is AuthorizePaymentResult.Canceled) {
                Logger.info(
                    "Authorize package payment ${viewModel.paymentId} canceled, waiting for ContractCreationState...!"
                )
            } else if (result is AuthorizePaymentResult.Success) {
                Logger.info(
                    "Authorized package payment ${viewModel.paymentId}, waiting for ContractCreationState...!"
                )
            } else if (result is AuthorizePaymentResult.Error) {
                Logger.warn(
                    "Authorize package payment ${viewModel.paymentId} failed, waiting for ContractCreationState...!"
                )
            }
        }
    }

    companion object {
        /**
         * Shared with callers: ARG_REQUEST_KEY names the argument holding the request key, and
         * RESULT_KEY names the bundle entry carrying the PackagePurchaseResult.
         */
        object RequestKeys {
            const val RESULT_KEY = "RESULT_KEY"

            const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        }
    }
}
