/*
 * Sealed view data for a loyalty mission card, in three states: in progress with a count toward a
 * goal, unlocked with an animation resource, or locked with an illustration. Each state carries an
 * id and per-locale text maps. Each state's contentDescriptionRes defaults to a state-specific
 * accessibility string.
 */
package loyalty2

import io.jallalio.neptune.R

sealed class MissionCardViewData {

    abstract val id: String
    /**
     * Texts are keyed by locale and resolved by LocaleUtils.localized at bind time, together with
     * the subtitle and description below.
     */
    abstract val title: Map<String, String>
    abstract val subtitle: Map<String, String>
    abstract val description: Map<String, String>
    abstract val contentDescriptionRes: Int

    data class Progress(
        override val id: String,
        override val title: Map<String, String>,
        override val subtitle: Map<String, String>,
        override val description: Map<String, String>,
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_inProgress_contentDescription,
        val illustrationRes: Int,
        val progress: Int,
        val goal: Int
    ) : MissionCardViewData()

    data class Unlocked(
        override val id: String,
        override val title: Map<String, String>,
        override val subtitle: Map<String, String>,
        override val description: Map<String, String>,
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_unlocked_contentDescription,
        val animationRes: Int
    ) : MissionCardViewData()

    data class Locked(
        override val id: String,
        override val title: Map<String, String>,
        override val subtitle: Map<String, String>,
        override val description: Map<String, String>,
        override val contentDescriptionRes: Int = R.string.loyalty_badgeView_locked_contentDescription,
        val illustrationRes: Int
    ) : MissionCardViewData()

}
