/*
 * Outcome of an address lookup: an Address on success, otherwise Error.
 */
package address.search.result

import io.jallalio.neptune.contract.model.Address

sealed class AddressResult {

    data class Success(val address: Address) : AddressResult()

    data object Error : AddressResult()

}
