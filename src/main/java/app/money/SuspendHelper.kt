package app.money

import app.location.CurrentAddressProvider
import uj0.k
import vj0.l_2

/**
 * Returns item whenever source.k() yields null, otherwise that result.
 */
suspend fun resumeSuspend(
    source: l_2,
    item: CurrentAddressProvider.CurrentAddressResult.CurrentAddressError,
): Any? =
    source.k() ?: item
