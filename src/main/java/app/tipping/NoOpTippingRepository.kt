/*
 * Implements TippingRepository without any network call: tipDriver always returns
 * VerificationState.Success and dismissTipping always returns TippingResult.Success.
 */
package app.tipping

import app.tipping2.DismissTipping as DismissTipping2
import app.tipping2.TipDriver as TipDriver2
import app.tipping2.TippingResult
import app.tipping2.VerificationState

public class NoOpTippingRepository : TippingRepository {
    override suspend fun tipDriver(request: TipDriver2): VerificationState = VerificationState.Success

    override suspend fun dismissTipping(request: DismissTipping2): TippingResult = TippingResult.Success
}
