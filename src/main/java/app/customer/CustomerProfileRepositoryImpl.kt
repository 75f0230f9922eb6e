/*
 * Stores, loads and syncs the customer profile between a local store and the backend client.
 * profileSubject holds the latest profile wrapped in Optional. getProfileCache exposes it as a
 * Flow of nullable profiles, and getProfileUpdates returns the subject itself. The save, update
 * and download chains are built from small Rx helper classes, several of which receive this
 * repository so they can reach its store and subject. reset pushes an empty Optional to observers
 * before it clears storage.
 */
package app.customer

import app.customer2.CustomerClient
import kotlinx.coroutines.rx3.asFlow
import app.util3.Optional
import customer.CustomerProfileStore
import io.jallalio.neptune.feature.customer.client.model.ClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.LoadLocalCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.SaveCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles persisting, retrieving and updating customer profile data (local storage / backend)
 */
class CustomerProfileRepositoryImpl(
    internal val customerProfileStorage: CustomerProfileStore,
    private val customerClient: CustomerClient
) : CustomerProfileRepository {

    /**
     * create() gives the subject no initial value, so collectors see nothing until the first
     * onNext. After that, each new subscriber gets the latest value immediately.
     */
    internal val profileSubject: BehaviorSubject<Optional<CustomerProfile>> = BehaviorSubject.create()
    /**
     * Built once. Each collect subscribes to the subject again through asFlow.
     */
    private val profileStream: Flow<CustomerProfile?> = ProfileStream(profileSubject.asFlow())

    init {
        // Created on construction; the results are not kept
        BehaviorSubject.createDefault(Optional<CustomerProfile>(null))
        MutableStateFlow(null)
    }

    override fun sendSignUpIpAddress(): Single<SendSignUpIpAddressResult> = customerClient.sendSignUpIpAddress()

    /**
     * The store's write runs first. ProfileSaveAction runs only after the write completes, and
     * then Success is emitted with the same profile. Any error, whether from the write or from the
     * action, is turned into a result by SaveErrorMapper instead of reaching the subscriber as an
     * error.
     */
    override fun saveProfile(profile: CustomerProfile): Single<SaveCustomerProfileResult> =
        customerProfileStorage.saveProfile(profile)
            .doOnComplete(ProfileSaveAction(this, profile))
            .andThen(Single.just<SaveCustomerProfileResult>(SaveCustomerProfileResult.Success(profile)))
            .onErrorReturn(SaveErrorMapper())

    /**
     * firstName, lastName and phoneNumber use !!, so a profile with any of them null throws
     * NullPointerException here. The throw happens synchronously while the request is built, not
     * through the returned Single.
     */
    override fun updateProfile(profile: CustomerProfile): Single<UpdateCustomerProfileResult> {
        val updateProfileRequest = UpdateCustomerProfileRequest(
            ClientCustomerProfile(
                firstName = profile.firstName!!,
                lastName = profile.lastName!!,
                phoneNumber = profile.phoneNumber!!,
                email = profile.email,
                locale = profile.locale,
                isPhoneNumberVerified = profile.isPhoneNumberVerified,
                isEmailVerified = profile.isEmailVerified,
                hasVisualImpairment = profile.hasVisualImpairment,
                extendedWalkingTime = profile.extendedWalkingTime,
                wheelchairAccess = profile.wheelchairAccess,
                brivaTorActive = profile.brivaTorActive,
                severelyDisabledState = profile.severelyDisabledState
            )
        )

        // The log line is written on subscription, not when updateProfile is called. The backend
        // result is then handed to CustomerProfileUpdateMapper, which receives this repository.
        return customerClient.updateProfile(updateProfileRequest)
            .doOnSubscribe(ProfileUpdateLogger(profile))
            .flatMap(CustomerProfileUpdateMapper(this))
    }

    override fun getProfileCache(): Flow<CustomerProfile?> = profileStream

    /**
     * Logging happens on subscription. The fetch result then goes through FetchResultMapper and
     * then DownloadFallbackMapper, in that order, and both receive this repository.
     */
    override fun downloadProfile() =
        customerClient.fetchProfile()
            .doOnSubscribe(LogDownloadStart)
            .flatMap(FetchResultMapper(this))
            .flatMap(DownloadFallbackMapper(this))

    /**
     * The shared mapper turns an empty local Optional into a Success carrying a placeholder
     * profile, so this Single does not report a missing profile as a failure.
     */
    override fun observeProfile(): Single<LoadLocalCustomerProfileResult> =
        customerProfileStorage.observeProfile()
            .doOnSubscribe(LogCacheLoad)
            .map(LocalCustomerProfileMapper.instance)

    override fun updateZipCode(request: UpdateCustomerProfileZipCodeRequest): Single<UpdateCustomerProfileZipCodeResult> =
        customerClient.updateZipCode(request)

    /**
     * The subject itself is returned, so callers can push profiles as well as observe them.
     */
    override fun getProfileUpdates() = profileSubject

    override fun deleteProfile(): Single<DeleteCustomerProfileResult> = customerClient.deleteProfile()

    /**
     * The empty value goes out first, so current observers and getProfileCache collectors see null
     * before storage is cleared.
     */
    override fun reset() {
        profileSubject.onNext(Optional(null))
        customerProfileStorage.reset()
    }

    /**
     * A Flow adapter that unwraps each Optional. Each collect wraps the downstream collector in a
     * new ProfileValueCollector.
     */
    internal class ProfileStream(private val source: Flow<Optional<CustomerProfile>>) :
        Flow<CustomerProfile?> {

        private class ProfileValueCollector(private val collector: FlowCollector<CustomerProfile?>) :
            FlowCollector<Optional<CustomerProfile>> {
            override suspend fun emit(value: Optional<CustomerProfile>) {
                // Emits the Optional's value, so downstream collectors receive the nullable
                // profile instead of the wrapper.
                collector.emit(value.value)
            }
        }

        override suspend fun collect(collector: FlowCollector<CustomerProfile?>) {
            source.collect(ProfileValueCollector(collector))
        }
    }
}
