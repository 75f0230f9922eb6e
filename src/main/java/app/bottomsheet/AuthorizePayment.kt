/*
 * Turns a package offer and a prepared payment into a contract request and picks the next view
 * effect from the contract result. On success it stores the payment id on the view model and emits
 * an effect asking the view to authorize the payment. An existing contract dismisses the dialog as
 * already owned, and an unknown failure clears loading and shows an order error.
 */
package app.bottomsheet

import app.renrira.model.CreatePackageContract
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageOffer
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseResult
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel.ViewEffect
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import logging.Logger

internal suspend fun PackagePurchaseViewModel.authorizePayment(
    packageOffer: PackageOffer,
    paymentResult: PreparePaymentResult.Success
) {
    val request = CreatePackageContract(packageOffer.packageTypeId, packageOffer.validUntil, packageOffer.signature)

    when (val packageContractResult = zenvoMexRepository.fetchPackageOffer(request)) {

        is PackageContractResult.Success -> {
            // Stored so later contract creation states can be matched to this payment;
            // observeContractCreationState compares against it and clears it again.
            paymentId = packageContractResult.paymentId
            Logger.i("Create package contract succeeded, authorizing payment paymentId = $paymentId with $paymentResult...")

            val authorizePaymentRequest = AuthorizePaymentRequest(
                paymentId = packageContractResult.paymentId,
                prepareResult = paymentResult,
                verificationReturnUrlScheme = "moia-payment-packages-adyencheckout"
            )

            // The view carries out the authorization itself; this function only emits the request
            // as an event.
            events.value = Event(ViewEffect.AuthorizePayment(authorizePaymentRequest))
        }

        is PackageContractResult.PackageContractPresent -> {
            Logger.w("Creating package contract finished with PackageContractPresent")
            events.value = Event(ViewEffect.DismissDialog(PackagePurchaseResult.AlreadyHasPackage))
        }

        is PackageContractResult.Failure -> {
            Logger.w("Failed to create package contract: error = $packageContractResult")

            // Only the Unknown failure resets loading and shows an error; other failure subtypes
            // are logged above and otherwise ignored, so loading is left as it was.
            when (packageContractResult) {
                is PackageContractResult.Failure.Unknown -> {
                    isLoading.value = false
                    events.value = Event(ViewEffect.ShowOrderError)
                }
                else -> Unit
            }
        }
    }
}
