/*
 * Click handler for the add-card form. It reads the number, expiry and security code from the
 * fragment's bindings and builds a CreditCardData. It then records two analytics events. Finally
 * it sets the view model's state to InProgress and posts a PrepareVerification effect that carries
 * a CreateCard verification request.
 */
package app.creditcard

import android.view.View
import app.payment.verification3.PrepareVerificationRequest
import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import app.action2.Action2

class SubmitCardListener(private val fragment: AddCreditCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.softInputUtil.cancelFocus()
        val creditCardNumber = fragment.binding.cardNumberInput.getText()!!.toString()
        // Splits "MM/YY" into month and year, e.g. "04/27" gives month 4 and year 27. Index 1 and
        // toInt below require a slash and numeric parts.
        val creditCardExpirationDate = fragment.binding.expirationDateInput.getText()!!.toString().split("/")
        val creditCardSecurityCode = fragment.binding.securityCodeInput.getText()!!.toString()
        val creditCardExpirationYear = creditCardExpirationDate.get(1).toInt()
        // The month stays 1..12 here, unlike CardDateValidator, which subtracts one.
        val creditCardExpirationMonth = creditCardExpirationDate.get(0).toInt()
        val viewModel = fragment.viewModel
        val creditCardData = CreditCardData(
            creditCardNumber,
            creditCardExpirationMonth,
            creditCardExpirationYear,
            creditCardSecurityCode
        )

        viewModel.analyticsHelper.trackEvent(Action2.ActionSaveCreditCard)
        viewModel.analyticsHelper.trackEvent(Action2.ActionEnteredPaymentData)
        val prepareVerificationRequest = PrepareVerificationRequest(
            creditCardData,
            PrepareVerificationRequest.VerificationType.CreateCard,
            "moia-payment-data-adyencheckout"
        )
        // Marks the request as in progress, then hands it to event observers to start
        // verification.
        viewModel.state.value = AddCreditCardViewModel.UiState.InProgress
        viewModel.events.value = Event(AddCreditCardViewModel.Effect.PrepareVerification(prepareVerificationRequest))
    }
}
