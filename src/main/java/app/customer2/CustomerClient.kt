/*
 * Declares the customer authentication and profile operations in client model types rather than
 * the protobuf messages that CustomerApi uses. Calls come in two styles, RxJava Single and
 * suspend, and marketing permissions is offered in both. Several result types have a
 * from(Throwable) factory that this package's error mappers call, so a failure can be delivered as
 * a result value instead of a thrown error.
 */
package app.customer2

import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitCodeRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitEmailRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitNameRequest
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailRequest
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailResult
import io.reactivex.rxjava3.core.Single

/**
 * Authentication & Profile Client
 *
 */
interface CustomerClient {
    fun sendSignUpIpAddress(): Single<SendSignUpIpAddressResult>
    fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult>
    /**
     * This is a suspend call, unlike the Single-based profile calls, so callers need a coroutine
     * to invoke it.
     */
    suspend fun resendEmail(): ResendEmailResult
    fun deleteProfile(): Single<DeleteCustomerProfileResult>
    fun loginFlow(): Single<LoginFlowResult>
    /**
     * updateMarketingPermissionsSuspend and updateMarketingPermissionsRx take and return the same
     * types, so keep their behavior in step when changing either one.
     */
    suspend fun updateMarketingPermissionsSuspend(request: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult
    /**
     * Its result's from(Throwable) factory is also what ConfirmTermsErrorMapper returns in mode 0.
     */
    fun confirmTermsAndConditions(request: ConfirmTermsAndConditionsRequest): Single<ConfirmTermsAndConditionsResult>
    fun updateMarketingPermissionsRx(request: UpdateMarketingPermissionsRequest): Single<UpdateMarketingPermissionsResult>
    fun fetchProfile(): Single<FetchCustomerProfileResult>
    fun updateProfile(request: UpdateCustomerProfileRequest): Single<UpdateCustomerProfileResult>
    /**
     * submitEmail, submitCode and submitName all yield LoginFlowResult, the same type loginFlow
     * emits, so every step's answer is handled alike.
     */
    suspend fun submitEmail(request: LoginFlowSubmitEmailRequest): LoginFlowResult
    /**
     * Unlike the other login-flow steps, verifyEmail has its own request and result types.
     */
    suspend fun verifyEmail(request: VerifyEmailRequest): VerifyEmailResult
    fun updateZipCode(request: UpdateCustomerProfileZipCodeRequest): Single<UpdateCustomerProfileZipCodeResult>
    suspend fun submitCode(request: LoginFlowSubmitCodeRequest): LoginFlowResult
    suspend fun submitName(request: LoginFlowSubmitNameRequest): LoginFlowResult
}
