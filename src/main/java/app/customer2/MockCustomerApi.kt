/*
 * Plays the customer client by answering every call with a success result, while three mutable
 * fields (profile, terms consent, marketing permissions) carry state from one call to the next.
 * Update methods replace those fields and fetch methods read them back, so a later fetchProfile or
 * fetchConsentVersions on the same instance reflects earlier updates. One per-instance delayMillis
 * is shared: every Rx method except loginFlow passes it to f, and
 * updateMarketingPermissionsSuspend, verifyEmail and resendEmail call delay with it. Nothing here
 * synchronises access to the fields.
 */
package app.customer2

import app.config.SettingsReader
import customer.flags.CustomerFlags
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.jallalio.neptune.feature.customer.client.model.ClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.LatestVersionMarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.LatestVersionPrivacyPolicy
import io.jallalio.neptune.feature.customer.client.model.LatestVersionTermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitCodeRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitEmailRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitNameRequest
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.neptune.feature.customer.client.model.SeverelyDisabledState
import io.jallalio.neptune.feature.customer.client.model.TermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailRequest
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailResult
import kotlinx.coroutines.delay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Mock implementation of CustomerClient
 */
class MockCustomerApi(configProvider: SettingsReader) : CustomerClient {
    /**
     * Drawn once per instance, so all calls on one instance share it. Math.random is in [0, 1), so
     * the value runs from 0 to 2999 ms, e.g. 0.42 * 3000 = 1260.0, which becomes 1260.
     */
    private val delayMillis = (Math.random() * 3000).toLong()

    /**
     * Replaced only by updateProfile's success consumer and read by fetchProfile. The severely
     * disabled state is read from the settings once, at construction, so changing the flag later
     * has no effect on an existing instance.
     */
    private var customerProfile = ClientCustomerProfile(
        "John",
        "Doe",
        "+49 1234567890",
        "mock@customer.example",
        countryISOCode2 = Locale.US.country,
        newsletterVisible = false,
        newsletterSelected = true,
        marketingPushSelected = false,
        isPhoneNumberVerified = false,
        isTrusted = false,
        severelyDisabledState = configProvider.readValue(CustomerFlags.mockedSeverelyDisabledState).read(),
        hasSubscription = false
    )

    /**
     * Replaced by confirmTermsAndConditions and reported by fetchConsentVersions as the current
     * terms.
     */
    private var termsAndConditions = TermsAndConditions(versionCode = "2147483647", consentTimestamp = Date())

    /**
     * Replaced by both updateMarketingPermissions methods and reported by fetchConsentVersions as
     * the current permissions.
     */
    private var marketingPermissions: MarketingPermissions = MarketingPermissions(
        isEmail = false,
        isPushNotification = false,
        isTextMessage = false,
        isAdvertisement = false,
        versionCode = "2147483647",
        consentTimestamp = Date(),
        creationTime = Date(),
    )

    /**
     * customerProfile is read when this method is called, not when the returned Single is
     * subscribed, so an update that lands in between is not seen.
     */
    override fun fetchProfile(): Single<FetchCustomerProfileResult> {
        return Single.h<FetchCustomerProfileResult>(FetchCustomerProfileResult.Success(customerProfile))
            .f(delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun updateProfile(request: UpdateCustomerProfileRequest): Single<UpdateCustomerProfileResult> {
        // Unlike the other update methods, the field is written in a doOnSuccess consumer, so
        // customerProfile changes only once the returned Single is subscribed and succeeds. The
        // source is always a Success, so the safe cast always matches and the request's profile is
        // stored.
        return SingleDoOnSuccess(
            Single.h<UpdateCustomerProfileResult>(UpdateCustomerProfileResult.Success(request.customerProfile)),
            Consumer<UpdateCustomerProfileResult> { result ->
                (result as? UpdateCustomerProfileResult.Success)?.let {
                    customerProfile = it.customerProfile
                }
            }
        )
            .f(delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * The request is ignored and customerProfile is left unchanged, so the zip code is always
     * "12345" and a later fetchProfile does not reflect it.
     */
    override fun updateZipCode(request: UpdateCustomerProfileZipCodeRequest): Single<UpdateCustomerProfileZipCodeResult> {
        return Single.h<UpdateCustomerProfileZipCodeResult>(UpdateCustomerProfileZipCodeResult.Success("12345"))
            .f(delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun loginFlow(): Single<LoginFlowResult> {
        // Unlike the other Single methods, delayMillis is not passed here. The submit methods below
        // also return at once and ignore their requests.
        return Single.h<LoginFlowResult>(LoginFlowResult.Success(action = LoginAction.Done, sessionId = "session", maskedEmail = "email"))
    }

    override suspend fun submitEmail(request: LoginFlowSubmitEmailRequest): LoginFlowResult {
        return LoginFlowResult.Success(action = LoginAction.Done, sessionId = "session", maskedEmail = "email")
    }

    override suspend fun submitCode(request: LoginFlowSubmitCodeRequest): LoginFlowResult {
        return LoginFlowResult.Success(action = LoginAction.Done, sessionId = "session", maskedEmail = "email")
    }

    override suspend fun submitName(request: LoginFlowSubmitNameRequest): LoginFlowResult {
        return LoginFlowResult.Success(action = LoginAction.Done, sessionId = "session", maskedEmail = "email")
    }

    /**
     * The latest versions are fixed at "1" with a fresh Date on each call, while the current
     * entries are whatever the two fields hold when the method is called. After
     * confirmTermsAndConditions with version "1", the current terms version matches the latest
     * one.
     */
    override fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult> {
        return Single.h<FetchCustomerConsentVersionsResult>(
            FetchCustomerConsentVersionsResult.Success(
                CustomerConsentVersions(
                    latestVersionTermsAndConditions = LatestVersionTermsAndConditions("1", Date()),
                    latestVersionPrivacyPolicy = LatestVersionPrivacyPolicy("1", Date()),
                    latestVersionMarketingPermissions = LatestVersionMarketingPermissions("1", Date()),
                    currentTermsAndConditions = termsAndConditions,
                    currentMarketingPermissions = marketingPermissions,
                )
            )
        ).f(delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * The upcast gives the argument the declared result type rather than the Success subtype,
     * which the return type needs.
     */
    override fun sendSignUpIpAddress(): Single<SendSignUpIpAddressResult> {
        return Single.h(SendSignUpIpAddressResult.Success as SendSignUpIpAddressResult).f(delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun confirmTermsAndConditions(request: ConfirmTermsAndConditionsRequest): Single<ConfirmTermsAndConditionsResult> {
        // The field is written as soon as the method is called, before the Single is subscribed,
        // so the change holds even if the result is never subscribed.
        termsAndConditions = TermsAndConditions(versionCode = request.version, consentTimestamp = Date())
        return Single.h<ConfirmTermsAndConditionsResult>(ConfirmTermsAndConditionsResult.Success(termsAndConditions))
            .f(delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * The field is written before the delay, so a fetchConsentVersions made while this call is
     * suspended already sees the new permissions. Both timestamps come from the moment of the
     * call.
     */
    override suspend fun updateMarketingPermissionsSuspend(request: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult {
        marketingPermissions = MarketingPermissions(
            isEmail = request.isEmail,
            isPushNotification = request.isPushNotification,
            isTextMessage = request.isTextMessage,
            isAdvertisement = request.isAdvertisement,
            versionCode = request.version,
            consentTimestamp = Date(),
            creationTime = Date()
        )
        // Suspends the coroutine for the shared delayMillis and does not block the thread.
        delay(delayMillis)
        return UpdateMarketingPermissionsResult.Success(marketingPermissions)
    }

    /**
     * Builds the same MarketingPermissions as the suspend variant and also writes the field at
     * call time, not on subscription.
     */
    override fun updateMarketingPermissionsRx(request: UpdateMarketingPermissionsRequest): Single<UpdateMarketingPermissionsResult> {
        marketingPermissions = MarketingPermissions(
            isEmail = request.isEmail,
            isPushNotification = request.isPushNotification,
            isTextMessage = request.isTextMessage,
            isAdvertisement = request.isAdvertisement,
            versionCode = request.version,
            consentTimestamp = Date(),
            creationTime = Date()
        )
        return Single.h<UpdateMarketingPermissionsResult>(UpdateMarketingPermissionsResult.Success(marketingPermissions))
            .f(delayMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * The request is ignored, so any code succeeds after the shared delay.
     */
    override suspend fun verifyEmail(request: VerifyEmailRequest): VerifyEmailResult {
        delay(delayMillis)
        return VerifyEmailResult.Success
    }

    override suspend fun resendEmail(): ResendEmailResult {
        delay(delayMillis)
        return ResendEmailResult.Success
    }

    /**
     * customerProfile and the consent fields are left as they are, so a later fetchProfile still
     * returns the old profile.
     */
    override fun deleteProfile(): Single<DeleteCustomerProfileResult> {
        return Single.h<DeleteCustomerProfileResult>(DeleteCustomerProfileResult.Success).f(delayMillis, TimeUnit.MILLISECONDS)
    }


    /**
     * Maps the settings flag to the model's state. None gives null, meaning the profile carries no
     * state. Because when is used as an expression, it must be exhaustive, so a new flag value
     * stops compilation until it is mapped here.
     */
    private fun CustomerFlags.SeverelyDisabledState.read(): SeverelyDisabledState? {
        return when (this) {
            CustomerFlags.SeverelyDisabledState.None -> null
            // Instant.now is taken at construction, so the state runs out five days after the
            // instance is created, e.g. created at T, valid until T plus 5 days.
            CustomerFlags.SeverelyDisabledState.ValidForCustomer -> SeverelyDisabledState(
                Instant.now().plus(5, ChronoUnit.DAYS),
                SeverelyDisabledState.Eligibility.Customer
            )
            CustomerFlags.SeverelyDisabledState.ValidForCustomerAndCaretaker -> SeverelyDisabledState(
                Instant.now().plus(5, ChronoUnit.DAYS),
                SeverelyDisabledState.Eligibility.CustomerPlusCaretaker
            )
            CustomerFlags.SeverelyDisabledState.ValidForCaretaker -> SeverelyDisabledState(
                Instant.now().plus(5, ChronoUnit.DAYS),
                SeverelyDisabledState.Eligibility.Caretaker
            )
            // Same eligibility as ValidForCustomer, but the instant lies five days before
            // construction.
            CustomerFlags.SeverelyDisabledState.Expired -> SeverelyDisabledState(
                Instant.now().minus(5, ChronoUnit.DAYS),
                SeverelyDisabledState.Eligibility.Customer
            )
        }
    }

}
