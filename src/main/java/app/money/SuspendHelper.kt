package app.money

import app.location.CurrentAddressProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Returns item whenever the source ends without a value, otherwise its first value.
 */
suspend fun resumeSuspend(
    source: Flow<CurrentAddressProvider.CurrentAddressResult>,
    item: CurrentAddressProvider.CurrentAddressResult.Error,
): CurrentAddressProvider.CurrentAddressResult =
    source.firstOrNull() ?: item
