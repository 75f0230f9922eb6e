/*
 * Holds the string resource ids for a redeem-code error's title and description.
 */
package app.redeemcode2

import androidx.annotation.StringRes

data class RedeemCodeErrorTexts(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
)
