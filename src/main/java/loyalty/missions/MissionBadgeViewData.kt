/*
 * Models the three display states of a mission badge. All three share an id, a title map and a
 * content-description string resource. Each subclass defaults that resource to its own state's
 * string. MissionBadgeItem checks which subclass it holds to decide what to show.
 */
package loyalty.missions

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import io.jallalio.neptune.R

sealed class MissionBadgeViewData {
    abstract val id: String
    /**
     * Keys map to nullable titles; MissionBadgeItem resolves one through LocaleUtils.localized
     * with the current locale.
     */
    abstract val title: Map<String, String?>
    abstract val contentDescriptionRes: Int

    data class Locked(
        override val id: String,
        override val title: Map<String, String?>,
        @StringRes
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_locked_contentDescription,
        @DrawableRes val illustrationRes: Int
    ) : MissionBadgeViewData()

    data class Progress(
        override val id: String,
        override val title: Map<String, String?>,
        @StringRes
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_inProgress_contentDescription,
        @DrawableRes val illustrationRes: Int,
        val progress: Int,
        val goal: Int
    ) : MissionBadgeViewData()

    data class Unlocked(
        override val id: String,
        override val title: Map<String, String?>,
        @StringRes
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_unlocked_contentDescription,
        @RawRes val animationRes: Int
    ) : MissionBadgeViewData()
}
