/*
 * Routes each payment-method operation to either the PSP gateway client or the older API client,
 * depending on a feature flag that is read on every call. Requests are converted with the proto
 * mapping extensions, and replies come back through toNeptune. Thrown failures become result
 * values through the matching from or fromPspGw factory, so callers get a result type rather than
 * an exception. Each operation's work is built as an unrun suspend block and handed to the debug
 * helper, and the function the helper returns is what actually runs.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import app.config.SettingsReader
import paymentconfig.PaymentFeatureFlags
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.extensions.toNeptune
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.extensions.toProto
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.extensions.toProtoPspGw
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod
import network.useragent.RetryHelper
import app.util3.SafeRunner.runCatchingSuspend

class PaymentMethodsClientImpl(
    private val configProvider: SettingsReader,
    private val apiClient: PaymentMethodsApiClient,
    private val apiClientPspGw: PaymentMethodsApiClientPspGw,
    private val debugHelper: PaymentMethodsClientDebugHelper
) : PaymentMethodsClient {

    /**
     * The block is only built inside suspend { }, not run yet; debugHelper gets it as upstream,
     * and invoke() runs whatever function the helper returns.
     */
    override suspend fun createPaymentMethod(createPaymentMethod: CreatePaymentMethod): CreatePaymentMethodResult = suspend {
        // The flag is read anew on each call and not cached here, so flipping it changes the route
        // for the next request.
        if (configProvider.readValue(PaymentFeatureFlags.usePspGateway)) {
            runCatchingSuspend { apiClientPspGw.createPaymentMethod(createPaymentMethod.toProtoPspGw()).toNeptune() }
                .getOrElse { CreatePaymentMethodResult.fromPspGw(it) }
        } else {
            // Errors from the older client go to CreatePaymentMethodResult.from, while gateway
            // errors use fromPspGw, so each backend's failures are mapped by its own factory.
            runCatchingSuspend { apiClient.createPaymentMethod(createPaymentMethod.toProto()).toNeptune() }
                .getOrElse { CreatePaymentMethodResult.from(it) }
        }
    }.let { debugHelper.applyOnCreatePaymentMethod(upstream = it) }.invoke()

    override suspend fun deletePaymentMethod(token: String): DeletePaymentMethodResult = suspend {
        if (configProvider.readValue(PaymentFeatureFlags.usePspGateway)) {
            // Delete returns nothing worth mapping, so the fixed Success value is passed to
            // runWithRetry along with a factory that turns a thrown error into a result.
            RetryHelper.runWithRetry(DeletePaymentMethodResult.Success, DeletePaymentMethodResult::fromPspGw) {
                apiClientPspGw.deletePaymentMethod(token)
            }
        } else {
            RetryHelper.runWithRetry(DeletePaymentMethodResult.Success, DeletePaymentMethodResult::from) {
                apiClient.deletePaymentMethod(token)
            }
        }
    }.let { debugHelper.applyOnDeletePaymentMethod(upstream = it) }.invoke()

    override suspend fun getPaymentMethods(): GetPaymentMethodsResult = suspend {
        if (configProvider.readValue(PaymentFeatureFlags.usePspGateway)) {
            runCatchingSuspend { apiClientPspGw.getPaymentMethods().toNeptune() }.getOrElse { GetPaymentMethodsResult.fromPspGw(it) }
        } else {
            // from is passed as a function reference; it does the same job as the lambdas in the
            // other branches.
            runCatchingSuspend { apiClient.getPaymentMethods().toNeptune() }.getOrElse(GetPaymentMethodsResult::from)
        }
    }.let { debugHelper.applyOnGetPaymentMethods(upstream = it) }.invoke()

    override suspend fun setDefaultPaymentMethod(
        setDefaultPaymentMethod: SetDefaultPaymentMethod
    ): SetDefaultPaymentMethodResult = suspend {
        if (configProvider.readValue(PaymentFeatureFlags.usePspGateway)) {
            // The PSP gateway path always reports an error
            SetDefaultPaymentMethodResult.Error
        } else {
            // The error mapper captures the original request, so the failure result can refer to
            // the payment method the caller tried to set as default.
            RetryHelper.runWithRetry(SetDefaultPaymentMethodResult.Success, { error: Throwable -> SetDefaultPaymentMethodResult.from(setDefaultPaymentMethod, error) }) {
                apiClient.setDefaultPaymentMethod(setDefaultPaymentMethod.toProto())
            }
        }
    }.let { debugHelper.applyOnSetDefaultPaymentMethod(upstream = it) }.invoke()

    /**
     * The return type is inferred as CreatePaymentMethodResult, because both branches and their
     * error fallbacks produce that type.
     */
    override suspend fun verifyPaymentMethod(verifyPaymentMethod: VerifyPaymentMethod) = suspend {
        if (configProvider.readValue(PaymentFeatureFlags.usePspGateway)) {
            runCatchingSuspend { apiClientPspGw.verifyPaymentMethod(verifyPaymentMethod.toProtoPspGw()).toNeptune() }
                .getOrElse { CreatePaymentMethodResult.fromPspGw(it) }
        } else {
            // Without the gateway, verification goes through the older client's
            // createPaymentMethod call, using the verify request's own toProto mapping.
            runCatchingSuspend { apiClient.createPaymentMethod(verifyPaymentMethod.toProto()).toNeptune() }
                .getOrElse { CreatePaymentMethodResult.from(it) }
        }
    }.let { debugHelper.applyOnVerifyPaymentMethod(upstream = it) }.invoke()
}
