/*
 * Maps a mission id to the raw resource id of the animation shown for its badge.
 */
package app.missions

import app.mission.MissionType
import io.jallalio.neptune.R

object MissionBadgeAnimationMapper {
  /**
   * The id is resolved through MissionType.fromId and matched by type; any type not listed,
   * including whatever fromId returns for an id it doesn't know, falls back to the rocket
   * animation that FirstMove also uses.
   */
  fun animationFor(missionId: String): Int = when (MissionType.fromId(missionId)) {
    MissionType.FirstMove -> R.raw.loyalty_badge_animation_rocket
    MissionType.Crewser -> R.raw.loyalty_badge_animation_people
    MissionType.ScoreAfterFour -> R.raw.loyalty_badge_animation_cocktail
    MissionType.HighFive -> R.raw.loyalty_badge_animation_high_five
    MissionType.TourDeLunch -> R.raw.loyalty_badge_animation_pizza
    MissionType.Milestone -> R.raw.loyalty_badge_animation_clover
    MissionType.FastLane -> R.raw.loyalty_badge_animation_pluto
    MissionType.GoldRush -> R.raw.loyalty_badge_animation_crown
    MissionType.Promo -> R.raw.loyalty_badge_animation_ice_cream
    else -> R.raw.loyalty_badge_animation_rocket
  }
}
