package app.usecase

import app.redeemcode2.RedeemCodeErrorTexts
import app.renrira.model.RedeemResult
import io.jallalio.neptune.R

/** The texts shown under the redeem code field for a code the packages backend refused. */
class TranslateRedeemCodeError {
    operator fun invoke(result: RedeemResult): RedeemCodeErrorTexts =
        when (result) {
            RedeemResult.PackageContractPresent -> RedeemCodeErrorTexts(
                R.string.zenvoMex_redeem_alreadyHasPackageError_title,
                R.string.zenvoMex_redeem_alreadyHasPackageError_description,
            )
            else -> RedeemCodeErrorTexts(
                R.string.zenvoMex_redeem_error_title,
                R.string.zenvoMex_redeem_error_description,
            )
        }
}
