package app.zenvomex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of a package purchase started from the payment packages ad, handed back under
 * "zenvoMexPurchaseResult" in the back stack entry's saved state.
 */
sealed class ZenvoMexPurchaseResult : Parcelable {
    @Parcelize
    data class Success(val reductionPercentage: Int) : ZenvoMexPurchaseResult()

    @Parcelize
    data object AlreadyHasPackage : ZenvoMexPurchaseResult()
}
