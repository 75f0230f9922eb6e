/*
 * A closed result with only Success and Error, so a when over it needs no else branch.
 */
package app.tipping2

sealed interface TippingResult {
    data object Success : TippingResult

    data object Error : TippingResult
}
