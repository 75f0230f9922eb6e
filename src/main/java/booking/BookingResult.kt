/*
 * Either a plain Error or a Success that carries the BookingParameters.
 */
package booking

sealed class BookingResult {
    data object Error : BookingResult()
    data class Success(val bookingParameters: BookingParameters) : BookingResult()
}
