/*
 * Four customer contract states: two carry lists of PackageType, one carries a PackageContract,
 * and Error carries nothing.
 */
package app.renrira.model

sealed class PackageContractState {
    data class CustomerContractable(val packageTypes: List<PackageType>) : PackageContractState()
    data class CustomerContracted(val packageContract: PackageContract) : PackageContractState()
    data class ContractingSuspended(val packageTypes: List<PackageType>) : PackageContractState()
    data object Error : PackageContractState()
}
