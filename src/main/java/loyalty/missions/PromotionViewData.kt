/*
 * Models a promotion card as completed, in progress or teaser. Every state shares one title
 * resource set in the base class. Each subclass supplies its own description resource. InProgress
 * alone adds a days-remaining string and the numeric progress fields.
 */
package loyalty.missions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.jallalio.neptune.R

import java.time.LocalDate

sealed class PromotionViewData {
    @StringRes
    val titleRes: Int = R.string.loyalty_missionsOverview_promotion_title

    /**
     * The annotation targets the getter because the property is abstract and has no backing field
     * here.
     */
    @get:StringRes
    abstract val descriptionRes: Int

    data class Completed(
        val id: String,
        val animationId: Int
    ) : PromotionViewData() {
        @StringRes
        override val descriptionRes: Int = R.string.loyalty_missionsOverview_promotion_completed_description
    }

    data class InProgress(
        val id: String,
        val endDate: LocalDate,
        val daysRemaining: Int,
        val progress: Int,
        val total: Int,
        val ridesLeft: Int,
        @DrawableRes val illustrationResId: Int
    ) : PromotionViewData() {
        @StringRes
        override val descriptionRes: Int = R.string.loyalty_missionsOverview_promotion_inProgress_description_android

        @StringRes
        val daysRemainingRes: Int = R.string.loyalty_missionsOverview_promotion_inProgress_daysRemaining
    }

    /**
     * A teaser carries only the total and end date, with no progress counts.
     */
    data class Teaser(
        val id: String,
        val endDate: LocalDate,
        val total: Int,
        @DrawableRes val illustrationResId: Int
    ) : PromotionViewData() {
        @StringRes
        override val descriptionRes: Int = R.string.loyalty_missionsOverview_promotion_teaser_description_android
    }
}
