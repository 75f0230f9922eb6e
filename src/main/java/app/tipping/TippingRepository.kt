/*
 * Defines the tipping operations: tipDriver returns a VerificationState that can ask for payment
 * verification, while dismissTipping returns a plain TippingResult.
 */
package app.tipping

import app.tipping2.DismissTipping as DismissTipping2
import app.tipping2.TipDriver as TipDriver2
import app.tipping2.TippingResult
import app.tipping2.VerificationState

public interface TippingRepository {
    public suspend fun tipDriver(request: TipDriver2): VerificationState
    public suspend fun dismissTipping(request: DismissTipping2): TippingResult
}
