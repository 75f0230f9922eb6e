package app.obmeria

import booking.BookingResult
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda that fetches booking parameters through [BookingParametersRepository].
 *
 * If the fetch returns an error or throws, the result cached by the repository is emitted with the
 * source "Cache" and returned instead. Throws if the cache is empty. The pending fetch is cleared
 * afterwards in every case.
 */
internal class ObmeRiaPrefetchLambda constructor(
    private val repository: BookingParametersRepository
) {

    /**
     * Catching Exception also catches coroutine cancellation, which is likewise answered from the
     * cache.
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    suspend operator fun invoke(scope: CoroutineScope): BookingResult.Success {
        return try {
            when (val result = repository.fetchParameters()) {
                is BookingResult.Success -> result
                is BookingResult.Error -> fromCache()
            }
        } catch (exception: Exception) {
            fromCache()
        } finally {
            // Runs after a successful fetch, a cache fallback and a cache miss alike, so a failed
            // fallback still clears the pending fetch.
            repository.clearPendingFetch()
        }
    }

    private fun fromCache(): BookingResult.Success {
        // On the Error branch an empty cache throws inside try, so the catch reads the cache again
        // and throws once more.
        val result = requireNotNull(repository.cache.api) {
            "Attempted to access GetBookingParametersResult from empty Cache"
        }
        repository.emit(result.bookingParameters, "Cache")
        return result
    }
}
