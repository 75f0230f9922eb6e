/*
 * Maps a mission id to the monochrome drawable used for its badge, mirroring the animation
 * mapper's choice of artwork per mission type.
 */
package app.missions

import app.mission.MissionType
import io.jallalio.neptune.R

object MissionBadgeDrawableMapper {
  /**
   * The id is resolved through MissionType.fromId; any type not listed here falls back to the
   * rocket drawable, the same one FirstMove gets.
   */
  fun drawableFor(missionId: String): Int = when (MissionType.fromId(missionId)) {
    MissionType.FirstMove -> R.drawable.loyalty_badge_rocket_monochrome
    MissionType.Crewser -> R.drawable.loyalty_badge_people_monochrome
    MissionType.ScoreAfterFour -> R.drawable.loyalty_badge_cocktail_monochrome
    MissionType.HighFive -> R.drawable.loyalty_badge_high_five_monochrome
    MissionType.TourDeLunch -> R.drawable.loyalty_badge_pizza_monochrome
    MissionType.Milestone -> R.drawable.loyalty_badge_clover_monochrome
    MissionType.FastLane -> R.drawable.loyalty_badge_pluto_monochrome
    MissionType.GoldRush -> R.drawable.loyalty_badge_crown_monochrome
    MissionType.Promo -> R.drawable.loyalty_badge_ice_cream_monochrome
    else -> R.drawable.loyalty_badge_rocket_monochrome
  }
}
