/*
 * Adapts the customer HTTP API to CustomerClient by converting client request models into proto
 * requests and proto responses into result types. Two styles sit side by side. The RxJava methods
 * chain a logger, a mapper object and an error mapper onto the API's Single. The suspend methods
 * run the call inside SafeRunner.runCatchingSuspend and fold any failure into the matching
 * result's from factory. In both styles failures are turned into result values. Only email
 * verification goes through the unauthenticated client; every other call uses customerApiClient.
 */
package app.customer2

import app.customer.errors.FetchVersionsErrorMapper
import app.customer.mapping.toLoginFlowResult
import app.customer.mapping.toMarketingPermissions
import app.customer.mapping.toProtoUpdateRequest
import logging.Logger
import app.util3.SafeRunner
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

class CustomerServiceImpl(
    private val customerApiClient: CustomerApi,
    private val unauthenticatedCustomerApiClient: VerificationApi
) : CustomerClient {

    /**
     * SignUpIpAddressResultMapper discards the response body, so any successful reply yields
     * Success. Because onErrorReturn comes last, errors, including those thrown while mapping, go
     * to SendSignUpIpErrorMapper.
     */
    override fun sendSignUpIpAddress(): Single<SendSignUpIpAddressResult> {
        return customerApiClient
            .signUp()
            .map(SignUpIpAddressResultMapper)
            .onErrorReturn(SendSignUpIpErrorMapper())
    }

    /**
     * doOnSuccess sits after map and before onErrorReturn, so only a successfully mapped consent
     * set is logged. A missing latest-version block throws in ConsentVersionsMapper and ends up as
     * FetchVersionsErrorMapper's result instead.
     */
    override fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult> {
        return customerApiClient
            .getConsentVersions()
            .map(ConsentVersionsMapper)
            .doOnSuccess(ConsentVersionsLogger)
            .onErrorReturn(FetchVersionsErrorMapper())
    }

    /**
     * Success is returned once resendVerificationEmail returns without throwing; its return value
     * is not inspected. Any throwable caught by SafeRunner becomes ResendEmailResult.from(it).
     */
    override suspend fun resendEmail(): ResendEmailResult =
        SafeRunner
            .runCatchingSuspend {
                Logger.d("resendVerificationEmail from server")
                customerApiClient.resendVerificationEmail()
                ResendEmailResult.Success
            }
            .fold(
                onSuccess = { it },
                onFailure = {
                    ResendEmailResult.from(it)
                }
            )

    /**
     * doOnSubscribe logs at subscription, before the delete request is made, so the line appears
     * even when the call then fails. The mapper ignores the response body.
     */
    override fun deleteProfile(): Single<DeleteCustomerProfileResult> {
        return customerApiClient
            .deleteProfile()
            .doOnSubscribe(DeleteCustomerProfileLogger)
            .map(DeleteCustomerProfileResultMapper)
            .onErrorReturn(DeleteProfileErrorMapper())
    }

    /**
     * Unlike the suspend login steps, failures here go through LoginFlowErrorMapper rather than
     * LoginFlowResult.from.
     */
    override fun loginFlow(): Single<LoginFlowResult> {
        return customerApiClient
            .getLoginFlow()
            .doOnSubscribe(LoginFlowLogger)
            .map(LoginFlowMapper)
            .onErrorReturn { LoginFlowErrorMapper(0).apply(it) as LoginFlowResult }
    }

    /**
     * The !! on marketingPermissions runs inside runCatchingSuspend, so a response without
     * permissions becomes a failure result through UpdateMarketingPermissionsResult.from instead
     * of escaping to the caller.
     */
    override suspend fun updateMarketingPermissionsSuspend(
        request: UpdateMarketingPermissionsRequest
    ): UpdateMarketingPermissionsResult {
        return SafeRunner
            .runCatchingSuspend {
                val protoRequest = request.toProtoUpdateRequest()
                val response = customerApiClient.updateMarketingPermissionsSuspend(protoRequest)
                UpdateMarketingPermissionsResult.Success(
                    response.marketingPermissions!!.toMarketingPermissions()
                )
            }
            .fold(
                onSuccess = { it },
                onFailure = { UpdateMarketingPermissionsResult.from(it) }
            )
    }

    override fun confirmTermsAndConditions(
        request: ConfirmTermsAndConditionsRequest
    ): Single<ConfirmTermsAndConditionsResult> {
        // Only the version is copied into the proto request. The proto type is written fully
        // qualified because the client model of the same simple name is imported.
        val confirmTermsRequest = io.jallalio.protos.customer.http.v2.ConfirmTermsAndConditionsRequest(
            version = request.version
        )

        return customerApiClient.confirmTermsAndConditions(confirmTermsRequest)
            .map(ConfirmTermsAndConditionsMapper)
            .doOnSuccess(ConfirmTermsAndConditionsLogger)
            .onErrorReturn { ConfirmTermsErrorMapper(0).apply(it) as ConfirmTermsAndConditionsResult }
    }

    /**
     * Uses the same request conversion as updateMarketingPermissionsSuspend, but failures go
     * through ErrorToResultMapper. Only successful results are logged, because doOnSuccess
     * precedes onErrorReturn.
     */
    override fun updateMarketingPermissionsRx(
        request: UpdateMarketingPermissionsRequest
    ): Single<UpdateMarketingPermissionsResult> {
        return customerApiClient
            .updateMarketingPermissions(request.toProtoUpdateRequest())
            .map(MarketingPermissionsResultMapper)
            .doOnSuccess(UpdateMarketingPermissionsLogger)
            .onErrorReturn { ErrorToResultMapper(0).apply(it) as UpdateMarketingPermissionsResult }
    }

    /**
     * A response without customerProfile makes FetchCustomerProfileMapper throw, and onErrorReturn
     * turns that into FetchProfileErrorMapper's result.
     */
    override fun fetchProfile(): Single<FetchCustomerProfileResult> {
        return customerApiClient
            .getProfile()
            .doOnSubscribe(FetchCustomerProfileLogger)
            .map(FetchCustomerProfileMapper)
            .onErrorReturn(FetchProfileErrorMapper())
    }

    override fun updateProfile(
        request: UpdateCustomerProfileRequest
    ): Single<UpdateCustomerProfileResult> {
        // The field names differ between the two models: hasVisualImpairment becomes
        // visualImpairment. A profile field not listed here is not sent.
        val protoRequest = io.jallalio.protos.customer.http.v2.UpdateCustomerProfileRequest(
            customerProfile = io.jallalio.protos.customer.http.v2.CustomerProfile(
                firstName = request.customerProfile.firstName,
                lastName = request.customerProfile.lastName,
                phoneNumber = request.customerProfile.phoneNumber,
                email = request.customerProfile.email,
                visualImpairment = request.customerProfile.hasVisualImpairment,
                extendedWalkingTime = request.customerProfile.extendedWalkingTime,
                wheelchairAccess = request.customerProfile.wheelchairAccess,
                brivaTorActive = request.customerProfile.brivaTorActive
            )
        )
        // The log fires at subscription, before the request. UpdateCustomerProfileResultMapper
        // returns the profile the server sent back, not the request's copy.
        return customerApiClient
            .updateProfile(protoRequest)
            .doOnSubscribe(SaveCustomerProfileLogger)
            .map(UpdateCustomerProfileResultMapper)
            .onErrorReturn(UpdateProfileErrorMapper())
    }

    /**
     * Each login step sends the caller's session unchanged with its own input and maps the reply
     * with toLoginFlowResult, the same conversion LoginFlowMapper applies in loginFlow. The proto
     * constructor takes session and email positionally, so their order matters.
     */
    override suspend fun submitEmail(request: LoginFlowSubmitEmailRequest): LoginFlowResult =
        SafeRunner
            .runCatchingSuspend {
                Logger.d("Submitting email for login flow to server.")
                customerApiClient
                    .submitEmail(
                        io.jallalio.protos.customer.http.v2.LoginFlowSubmitEmailRequest(request.session, request.email)
                    )
                    .toLoginFlowResult()
            }
            .fold(
                onSuccess = { it },
                onFailure = { LoginFlowResult.from(it) }
            )

    /**
     * Success means only that submitVerificationCode returned without throwing; its result, if
     * any, is ignored.
     */
    override suspend fun verifyEmail(request: VerifyEmailRequest): VerifyEmailResult =
        SafeRunner
            .runCatchingSuspend {
                unauthenticatedCustomerApiClient.submitVerificationCode(request.emailVerificationCode)
                VerifyEmailResult.Success
            }
            .fold(
                onSuccess = { it },
                onFailure = { VerifyEmailResult.from(it) }
            )

    /**
     * The Success result carries the zip code from the server's response, not request.zipCode.
     */
    override fun updateZipCode(
        request: UpdateCustomerProfileZipCodeRequest
    ): Single<UpdateCustomerProfileZipCodeResult> {
        val zipCodeRequest = io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeRequest(
            zipCode = request.zipCode
        )
        return customerApiClient
            .updateZipCode(zipCodeRequest)
            .doOnSubscribe(SaveZipCodeLogger)
            .map(ZipCodeResultMapper)
            .onErrorReturn(UpdateZipCodeErrorMapper())
    }

    /**
     * Same shape as submitEmail, with the code in place of the email; failures become
     * LoginFlowResult.from(it).
     */
    override suspend fun submitCode(request: LoginFlowSubmitCodeRequest): LoginFlowResult =
        SafeRunner
            .runCatchingSuspend {
                Logger.d("Submitting email verification code for login flow to server.")
                customerApiClient
                    .submitCode(
                        io.jallalio.protos.customer.http.v2.LoginFlowSubmitCodeRequest(request.session, request.code)
                    )
                    .toLoginFlowResult()
            }
            .fold(
                onSuccess = { it },
                onFailure = { LoginFlowResult.from(it) }
            )

    /**
     * First and last name are passed positionally after the session, so the proto constructor's
     * parameter order must stay session, first name, last name.
     */
    override suspend fun submitName(request: LoginFlowSubmitNameRequest): LoginFlowResult =
        SafeRunner
            .runCatchingSuspend {
                Logger.d("Submitting name for login flow to server.")
                customerApiClient
                    .submitName(
                        io.jallalio.protos.customer.http.v2.LoginFlowSubmitNameRequest(
                            request.session,
                            request.firstName,
                            request.lastName
                        )
                    )
                    .toLoginFlowResult()
            }
            .fold(
                onSuccess = { it },
                onFailure = { LoginFlowResult.from(it) }
            )
}
