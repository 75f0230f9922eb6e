/*
 * Declares the customer profile store. A Flow and a BehaviorSubject expose the current profile.
 * Single-returning calls load the local copy, download, save, update or delete the profile, change
 * its zip code and send the sign-up IP address, and each call has its own result type.
 */
package app.customer

import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.util3.Optional
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.LoadLocalCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.SaveCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface CustomerProfileRepository {

    /**
     * Coroutine view of the cached profile, where null stands for no profile.
     */
    fun getProfileCache(): Flow<CustomerProfile?>

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, and since RxJava subjects
     * reject null, "no profile" travels as an empty Optional.
     */
    fun getProfileUpdates(): BehaviorSubject<Optional<CustomerProfile>>

    /**
     * Loads the locally stored profile; an absent one arrives as a success with an empty profile,
     * not as an error.
     */
    fun observeProfile(): Single<LoadLocalCustomerProfileResult>

    fun downloadProfile(): Single<DownloadCustomerProfileResult>

    /**
     * FetchResultMapper stores each successfully fetched profile through this call.
     */
    fun saveProfile(profile: CustomerProfile): Single<SaveCustomerProfileResult>

    fun updateProfile(profile: CustomerProfile): Single<UpdateCustomerProfileResult>

    fun updateZipCode(request: UpdateCustomerProfileZipCodeRequest): Single<UpdateCustomerProfileZipCodeResult>

    fun deleteProfile(): Single<DeleteCustomerProfileResult>

    fun reset()

    fun sendSignUpIpAddress(): Single<SendSignUpIpAddressResult>
}
