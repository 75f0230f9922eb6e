package address.search.result

import io.jallalio.neptune.contract.model.Address

/**
 * Error carries no detail, so callers only learn that the address could not be resolved.
 */
sealed class AddressResult2 {

    data class Success(val address: Address) : AddressResult2()

    data object Error : AddressResult2()

}
