/*
 * Runs the add-credit-card form: the card number, expiry and security code inputs each copy their
 * text into a private field through a text watcher, and each change recomputes the card type, the
 * logo, the length filter and whether the save button is enabled. Those fields survive recreation
 * through the saved-state bundle and are read back in onCreate, before onViewCreated wires the
 * inputs and syncs the UI with them. Saving goes through SubmitCardListener. The view model's
 * state toggles the button's loading indicator, and its events are consumed by
 * AddCreditCardEffectHandler. onCreate attaches a headless PaymentVerificationFragment as a child,
 * whose events onViewCreated routes to AddCreditCardResultHandler.
 */
package io.jallalio.neptune.feature.payment.data.scene.addcreditcard

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import analytics.Analytics
import androidx.core.content.ContextCompat
import app.config.SettingsReader
import app.creditcard.AddCreditCardFragmentBase
import app.creditcard.CardDateValidator
import app.creditcard.NavigateBackListener
import app.creditcard.SubmitCardListener
import app.creditcard.TrailingSpaceSpan
import app.util.android.PopupHelper.showErrorPopup
import app.animation.addFragment
import app.animation.applyPaddingInsets
import app.animation.doOnApplyWindowInsets
import app.animation.getColorOrFallback
import app.animation.isImeVisible
import app.animation.observeWithLifecycle
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.R
import app.databinding2.CardDetailsBindingBase
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import javax.inject.Inject
import kotlin.reflect.full.createInstance
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import payment.PaymentFeatureFlags
import app.ui4.FocusRequester
import ui.statusbar.applyStatusBarStyling
import app.navigation.NavigationButton
import app.action2.Action2

class AddCreditCardFragment : AddCreditCardFragmentBase(R.layout.add_credit_card_fragment) {

    internal val viewModel: AddCreditCardViewModel by viewModels()
    internal val binding by createViewBindingWithBinder(CardDetailsBindingBase::bind)

    @Inject
    lateinit var configProvider: SettingsReader

    @Inject
    lateinit var analyticsHelper: Analytics

    @Inject
    lateinit var softInputUtil: FocusRequester

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment

    private var cardNumber = ""
    /**
     * Starts as the recognition of an empty number, so the logo, filter and submit checks always
     * have a result before any input.
     */
    private var cardTypeResult: CardType.RecognitionResult = CardType.recognize("")
    private var expirationDate = ""
    /**
     * Holds the expiry text as it was before the latest edit, so afterTextChanged can tell typing
     * from deleting.
     */
    private var expirationDatePrevious = ""
    private var securityCode = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // FLAG_SECURE applies to the whole activity window, which is why onDetach clears it again
        // under the same flag check.
        if (configProvider.readValue(PaymentFeatureFlags.screenSecureFlag)) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // Looks up the headless verification fragment by its class name and adds it if missing
        val fragmentManager = childFragmentManager
        val fragmentClass = PaymentVerificationFragment::class
        val tag = fragmentClass.java.name
        // Looking up by tag reuses the child that the fragment manager restores after recreation,
        // instead of adding a second one; createInstance needs a constructor callable with no
        // arguments.
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = fragmentClass.createInstance()
            fragmentManager.addFragment(fragment, tag)
        }
        // Throws ClassCastException if a fragment of another type was registered under this tag.
        headlessPaymentVerificationFragment = fragment as PaymentVerificationFragment

        if (savedInstanceState != null) {
            // The non-null assertions rely on onSaveInstanceState always writing all four keys.
            // The card type is not saved; it is recomputed from the restored number.
            cardNumber = savedInstanceState.getString(KEY_CARD_NUMBER)!!
            cardTypeResult = CardType.recognize(cardNumber)
            expirationDate = savedInstanceState.getString(KEY_EXPIRATION_DATE)!!
            expirationDatePrevious = savedInstanceState.getString(KEY_EXPIRATION_DATE_PREVIOUS)!!
            securityCode = savedInstanceState.getString(KEY_SECURITY_CODE)!!
        }

        // The lambda clears input focus through softInputUtil as part of handling back.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            softInputUtil.cancelFocus()
        }
    }

    override fun onDetach() {
        if (configProvider.readValue(PaymentFeatureFlags.screenSecureFlag)) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onDetach()
    }

    override fun onPause() {
        // Clears focus before the fragment pauses.
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackEvent(Action2.ViewAddCreditCard)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_CARD_NUMBER, cardNumber)
        outState.putString(KEY_EXPIRATION_DATE, expirationDate)
        outState.putString(KEY_EXPIRATION_DATE_PREVIOUS, expirationDatePrevious)
        outState.putString(KEY_SECURITY_CODE, securityCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reapplied on each insets pass, so the save button's padding and rounding follow whether
        // the keyboard is currently shown.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it)
            PrimaryButton.applyPaddingAndRounding(binding.saveButton, !view.isImeVisible())
        }

        with(binding.toolbarBinding) {
            title.setText(R.string.addCreditCard_title)
            with(toolbar) {
                applyNavigationIcon(NavigationButton.Back)

                setNavigationOnClickListener(NavigateBackListener(this@AddCreditCardFragment))
            }
        }
        binding.saveButton.setOnClickListener(SubmitCardListener(this))

        with(binding.cardNumberInput.getInput()) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@AddCreditCardFragment.cardNumber = s!!.toString()
                    // Adds a PhoneNumberUtils text-to-speech span over just the inserted range,
                    // start to start + count.
                    binding.cardNumberInput.getText()?.let { PhoneNumberUtils.addTtsSpan(it, start, start + count) }
                    // The card type is recognized again on every keystroke, so the logo, the
                    // length cap and the submit state always match the current prefix.
                    cardTypeResult = CardType.recognize(cardNumber)
                    updateCardLogo()
                    updateCardNumberFilter()
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Old spaces are removed first, so spans from an earlier card type never stay
                    // behind after the type changes.
                    s!!.getSpans(0, s.length, TrailingSpaceSpan::class.java).forEach {
                        s.removeSpan(it)
                    }
                    // A span goes on the character just before each index, and only if the text
                    // reaches that far. For example, an index of 4 on six typed digits marks
                    // position 3 to 4, the fourth digit.
                    cardTypeResult.cardType.cardNumberSpaceIndices.forEach { trailingSpaceIndex ->
                        if (trailingSpaceIndex <= s.length) {
                            s.setSpan(
                                TrailingSpaceSpan(),
                                trailingSpaceIndex - 1,
                                trailingSpaceIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }

                    // Focus advances only when the number is complete and the cursor is at its
                    // end, so editing in the middle does not jump fields.
                    if (cardNumber.length == cardTypeResult.cardType.cardNumberLength &&
                        binding.cardNumberInput.getInput().selectionStart == cardNumber.length
                    ) {
                        binding.expirationDateInput.getInput().requestFocus()
                    }
                }
            })
        }
        with(binding.expirationDateInput.getInput()) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Captured before expirationDate is overwritten.
                    expirationDatePrevious = expirationDate

                    expirationDate = s!!.toString()
                    // Flags an error only at the full five-character length, so partial dates are
                    // never shown as wrong.
                    binding.expirationDateInput.setError(
                        expirationDate.length == 5 && !CardDateValidator.isValidExpirationDate(expirationDate))

                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Pads the month with a leading zero and appends the separator once a valid month is entered
                    var enteredDate = expirationDate
                    // Skipped when the text got shorter, so backspacing over the separator does
                    // not add it straight back. This check also ends the nested watcher call that
                    // setText triggers when it reverts to shorter text.
                    if (enteredDate.length >= expirationDatePrevious.length) {
                        // A first digit from 2 to 9 can only be a single-digit month, so typing
                        // "3" becomes "03".
                        if (enteredDate.isNotBlank() && !enteredDate.startsWith("0") && !enteredDate.startsWith("1")) {
                            enteredDate = "0$enteredDate"
                        }
                        // "03" gives month 3, in range, so it becomes "03/". "13" or "00" fall
                        // outside 1 to 12 and revert to the previous text, such as "1" or "0".
                        // Non-numeric text is also rejected and reverts.
                        if (enteredDate.length == 2) {
                            val monthChanged = try {
                                val month: Int = enteredDate.toInt()
                                val actualMonth = month - 1
                                actualMonth in 0..11
                            } catch (e: NumberFormatException) {
                                false
                            }
                            if (!monthChanged) {
                                enteredDate = expirationDatePrevious
                            }
                            if (monthChanged && !enteredDate.contains("/")) {
                                enteredDate = "$enteredDate/"
                            }
                        }
                        if (enteredDate != expirationDate) {
                            // setText runs this watcher again, which updates expirationDate and
                            // expirationDatePrevious. The nested afterTextChanged then finds the
                            // text unchanged and stops. The cursor is then moved to the end of the
                            // new text.
                            binding.expirationDateInput.setText(enteredDate)
                            binding.expirationDateInput.getInput().setSelection(
                                binding.expirationDateInput.getText()!!.length,
                            )
                        }

                        // Reads the field as updated by the nested setText call, so a corrected
                        // date is what gets checked.
                        if (CardDateValidator.isValidExpirationDate(expirationDate)) {
                            binding.securityCodeInput.getInput().requestFocus()
                        }
                    }
                }
            })
        }
        with(binding.securityCodeInput.getInput()) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@AddCreditCardFragment.securityCode = s!!.toString()
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Moves focus to the save button once the code reaches the length the current
                    // card type expects.
                    if (securityCode.length == cardTypeResult.cardType.securityCodeLength) {
                        binding.saveButton.requestFocus()
                    }
                }
            })
        }
        // Runs after all watchers are attached, so the logo, filter and button match the fields,
        // which may have come from the bundle.
        cardTypeResult = CardType.recognize(cardNumber)
        updateCardLogo()
        updateCardNumberFilter()
        updateSubmitState()
        softInputUtil.requestFocusWhenReady(binding.cardNumberInput.getInput())

        // observeWithLifecycle and observe both use viewLifecycleOwner, so delivery stops when the
        // view is destroyed, while the fragment itself may live on.
        viewModel.state.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(AddCreditCardEffectHandler(this))
        }
        headlessPaymentVerificationFragment.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.consume(AddCreditCardResultHandler(this))
        }
    }

    /**
     * Only the loading indicator changes here; the button's enabled state is recomputed only
     * inside updateSubmitState.
     */
    private fun onViewState(state: AddCreditCardViewModel.UiState) {
        when (state) {
            is AddCreditCardViewModel.UiState.Idle -> binding.saveButton.setLoading(false)
            is AddCreditCardViewModel.UiState.InProgress -> binding.saveButton.setLoading(true)
            else -> Unit
        }
    }

    /**
     * An unknown type shows a tinted generic icon with no content description, and Visa and
     * MasterCard show their own untinted logo. Any other type leaves the current logo as it is.
     */
    private fun updateCardLogo() {
        when (cardTypeResult.cardType) {
            CardType.Unknown -> {
                binding.cardLogo.setImageResource(R.drawable.ic_payment_card)
                binding.cardLogo.imageTintList =
                    ContextCompat.getColorStateList(binding.cardLogo.context, R.color.selector_content)
                binding.cardLogo.contentDescription = null
            }
            CardType.Visa -> {
                binding.cardLogo.setImageResource(R.drawable.ic_visa)
                binding.cardLogo.imageTintList = null
                binding.cardLogo.contentDescription = getString(R.string.paymentData_paymentMethods_visa)
            }
            CardType.MasterCard -> {
                binding.cardLogo.setImageResource(R.drawable.ic_mastercard)
                binding.cardLogo.imageTintList = null
                binding.cardLogo.contentDescription = getString(R.string.paymentData_paymentMethods_masterCard)
            }
            else -> Unit
        }
    }

    private fun updateCardNumberFilter() {
        // An empty number or a still-possible match gets the resource maximum. A recognized type
        // gets exactly its own length. Anything else is impossible: a popup appears and the cap is
        // set to the current length, so no more digits can be typed until some are deleted.
        val (maxLength, blockInput) = when {
            cardNumber.isEmpty() -> resources.getInteger(R.integer.addCreditCard_cardNumber_maxLength) to false
            cardTypeResult.cardType != CardType.Unknown -> cardTypeResult.cardType.cardNumberLength to false
            cardTypeResult.matchPossible -> resources.getInteger(R.integer.addCreditCard_cardNumber_maxLength) to false
            else -> {
                // Shown on every call that lands in this branch, which includes each edit that
                // still leaves no possible match.
                requireActivity().showErrorPopup(0, R.string.addCreditCard_error_invalidCardType) {
                    it.cancelable = true
                }
                cardNumber.length to true
            }
        }

        // Assigning the array replaces every filter on the input with this single length filter.
        binding.cardNumberInput.getInput().filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.cardNumberInput.setError(blockInput)

        // Overrides the logo that updateCardLogo just set with the generic icon in the critical
        // color.
        if (blockInput) {
            binding.cardLogo.setImageResource(R.drawable.ic_payment_card)
            binding.cardLogo.imageTintList =
                ColorStateList.valueOf(binding.cardLogo.context.getColorOrFallback(R.attr.colorCriticalDefault))
        }
    }

    private fun updateSubmitState() {
        // The number and the security code must each match the exact lengths of the recognized
        // type. For example, if the type expects 16 digits, 15 typed digits keep the button
        // disabled.
        val isCardNumberValid =
            cardNumber.length == CardType.recognize(cardNumber).cardType.cardNumberLength
        val isExpirationDateValid =
            CardDateValidator.isValidExpirationDate(expirationDate)
        val isSecurityCodeValid =
            securityCode.length == CardType.recognize(cardNumber).cardType.securityCodeLength

        // Also disabled while a save is in progress, to prevent a second submit.
        val submitInProgress = viewModel.state.value is AddCreditCardViewModel.UiState.InProgress

        binding.saveButton.isEnabled = isCardNumberValid && isExpirationDateValid && isSecurityCodeValid && !submitInProgress
    }

    /**
     * Keys for the four fields written in onSaveInstanceState and read back in onCreate.
     */
    companion object {
        private const val KEY_CARD_NUMBER = "cardNumber"
        private const val KEY_EXPIRATION_DATE = "expirationDate"
        private const val KEY_EXPIRATION_DATE_PREVIOUS = "expirationDatePrevious"
        private const val KEY_SECURITY_CODE = "securityCode"
    }
}
