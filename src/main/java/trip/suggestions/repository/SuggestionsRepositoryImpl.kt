/*
 * Coordinates favorite toggling, booked-address search and suggestion fetching between a local
 * booked-address store and the remote ZenroVioService. A toggle marks its id in a shared
 * in-progress set, asks the store whether the toggle is allowed, calls the remote service and
 * saves the returned addresses. A shared counter tracks toggles started with isFavorite false, and
 * its value is passed to the store's limit check. Suggestion fetching and reset run as launched
 * coroutines on a private scope, and reset cancels that scope's running children before it deletes
 * the stored addresses.
 */
package trip.suggestions.repository

import app.addresshistory.AddressHistoryConfig
import app.auth.flow.createCoroutineScope
import app.auth.result.Answer
import app.auth.result.AuthStatusResult
import app.config.SettingsReader
import logging.Logger
import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementRequest
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SuggestedAddressesResponse
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.ToggleFavoriteRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import suggestions.bookedaddress.BookedAddressStore
import trip.suggestions.repository.result.BookedAddressesResult
import trip.suggestions.repository.result.FavoriteResult
import zenrovio.api.ZenroVioService
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

class SuggestionsRepositoryImpl(
    private val configProvider: SettingsReader,
    private val bookedAddressStorage: BookedAddressStore,
    private val zenroVioClient: ZenroVioService,
    defaultDispatcher: CoroutineDispatcher
) : SuggestionsRepository {

    /**
     * Runs only the fire-and-forget work from acquireSuggestedAddresses and reset; toggles and
     * searches run in the caller's coroutine.
     */
    private val scope = defaultDispatcher.createCoroutineScope()

    /**
     * Counts in-flight toggles made with isFavorite false, which is the only case
     * updateFavoriteInProgress adjusts it for.
     */
    private val markFavoriteInProgressCount = AtomicInteger()

    /**
     * Synchronized because toggles for different ids may run concurrently and all touch this set.
     */
    private val favoriteInProgressIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    override suspend fun toggleFavorite(addressId: String, isFavorite: Boolean): FavoriteResult {
        // A second toggle for the same id while one is running returns Cancelled without changing
        // the set or the counter.
        if (addressId in favoriteInProgressIds) {
            Logger.info("Toggling $addressId favorite flag is already in progress")
            return FavoriteResult.Cancelled
        }

        // Read before this call's own increment, so the store sees only other in-flight favorite
        // marks; with two already running it receives 2.
        val markFavoriteInProgressCount = markFavoriteInProgressCount.get()
        val limit = configProvider.readValue(AddressHistoryConfig.favoritesLimit)

        Logger.debug(
            "Toggling $addressId favorite flag, " +
                    "isFavorite $isFavorite, " +
                    "markFavoriteInProgressCount $markFavoriteInProgressCount"
        )

        // Marked before the store check, so a concurrent toggle of the same id is turned away
        // during the check and the remote call.
        updateFavoriteInProgress(addressId, markInProgress = true, isFavorite, succeeded = null)

        val canToggle = bookedAddressStorage.canToggleBookedAddress(
            addressId,
            markFavoriteInProgressCount,
            limit
        )
        // Both refusal branches undo the mark first, so a refused id is not left blocking later
        // toggles.
        when (canToggle) {
            is Answer.Yes -> Unit
            is Answer.No -> {
                updateFavoriteInProgress(addressId, markInProgress = false, isFavorite, succeeded = false)
                Logger.warn("Cannot mark more then $limit addresses as favorites with $markFavoriteInProgressCount in progress")
                return FavoriteResult.Failure.TooManyInProgress(limit)
            }

            is Answer.Error -> {
                updateFavoriteInProgress(addressId, markInProgress = false, isFavorite, succeeded = false)
                Logger.warn("Failed to check toggling of booked address, addressId=$addressId")
                return FavoriteResult.Failure.Generic
            }
        }

        val request = ToggleFavoriteRequest(addressId = addressId)
        // Catching Throwable also covers coroutine cancellation, so the mark is cleared before the
        // exception is rethrown.
        val response = try {
            zenroVioClient.toggleFavorite(request)
        } catch (e: Throwable) {
            updateFavoriteInProgress(addressId, markInProgress = false, isFavorite, succeeded = false)
            throw e
        }
        // The mark is cleared once the remote call returns, whatever the response variant.
        updateFavoriteInProgress(addressId, markInProgress = false, isFavorite, succeeded = true)

        return when (response) {
            is SuggestedAddressesResponse.Error -> {
                FavoriteResult.Failure.Generic
            }
            is SuggestedAddressesResponse.Success -> {
                val bookedAddresses = response.response.bookedAddresses
                // On success, the result depends on saving the returned booked addresses, so a
                // failed save reports Failure.Generic even though the remote toggle went through.
                when (bookedAddressStorage.saveBookedAddresses(bookedAddresses)) {
                    is AuthStatusResult.Error -> FavoriteResult.Failure.Generic
                    is AuthStatusResult.Success -> FavoriteResult.Success
                }
            }
        }
    }

    override suspend fun searchBookedAddresses(query: String): BookedAddressesResult {
        val limit = configProvider.readValue(AddressHistoryConfig.totalLimit)
        Logger.debug("Searching for first $limit booked addresses matching '$query'")
        val result = bookedAddressStorage.findBookedAddresses(query, maxResults = configProvider.readValue(AddressHistoryConfig.totalLimit))
        // Maps the store's result type onto this package's BookedAddressesResult with the same
        // addresses.
        return when (result) {
            is app.auth.result.BookedAddressesResult.Error -> BookedAddressesResult.Error
            is app.auth.result.BookedAddressesResult.Success ->
                BookedAddressesResult.Success(result.addresses)
        }
    }

    /**
     * Returns at once; fetch and save failures are only logged, never reported to the caller.
     */
    override fun acquireSuggestedAddresses() {
        scope.launch {
            val limit = configProvider.readValue(AddressHistoryConfig.totalLimit)
            Logger.debug("Fetched $limit suggested addresses from remote")

            val response = zenroVioClient.getSuggestedAddresses(limit)
            when (response) {
                is SuggestedAddressesResponse.Error -> Logger.warn("Failed to fetch suggested addresses from remote")
                is SuggestedAddressesResponse.Success -> {
                    // The remote list is saved to the same store that searchBookedAddresses reads.
                    when (bookedAddressStorage.saveBookedAddresses(response.response.bookedAddresses)) {
                        is AuthStatusResult.Error -> Logger.warn("Failed to save fetched suggested addresses from remote")
                        is AuthStatusResult.Success -> Unit
                    }
                }
            }

            Logger.info("Acquire finished for suggested addresses")
        }
    }

    override suspend fun searchAddressReplacement(
        query: String,
        locationBounds: LocationBounds?
    ): SearchAddressReplacementResult {
        Logger.debug("Search address replacement for $query")
        // Passed straight to the remote service with no local lookup or caching.
        return zenroVioClient.searchAddressReplacement(SearchAddressReplacementRequest(query, locationBounds))
    }

    /**
     * The set is updated on every call, but the counter changes only when isFavorite is false;
     * succeeded only picks the log wording.
     */
    private fun updateFavoriteInProgress(
        addressId: String,
        markInProgress: Boolean,
        isFavorite: Boolean,
        succeeded: Boolean?
    ) {
        if (markInProgress) {
            favoriteInProgressIds.add(addressId)
        } else {
            Logger.info("Toggling $addressId favorite flag %s", if (succeeded == true) "succeeded" else "failed")
            favoriteInProgressIds.remove(addressId)
        }

        // Only marking an address as favorite counts towards the in-progress limit
        if (isFavorite) return

        // A mark followed by its unmark adds +1 and then -1, so a finished toggle leaves the
        // counter where it started.
        val delta = if (markInProgress) {
            +1
        } else {
            -1
        }

        val newCount = markFavoriteInProgressCount.addAndGet(delta)
        // Rebuilt from the post-update value; if addAndGet(-1) returns 2, the previous count was
        // 3.
        val oldCount = newCount - delta
        Logger.info("Toggling $addressId favorite flag markFavoriteInProgressCount: $oldCount -> $newCount")
    }

    override fun reset() {
        // Cancels work still running on the scope, such as an acquire that could otherwise save
        // addresses after the deletion below.
        scope.coroutineContext.cancelChildren()
        // Deletion is launched rather than awaited, so reset returns before the stored addresses
        // are gone.
        scope.launch { bookedAddressStorage.deleteBookedAddresses() }
    }
}
