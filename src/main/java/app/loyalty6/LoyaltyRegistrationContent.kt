/*
 * Static composable slots for the loyalty registration screen: a title, three unlocked mission
 * badges, a locked badge for further missions, and the missions list that pairs each badge with
 * its strings in LabeledSection rows. The lambdas are vals on an object, so the same instances are
 * reused wherever they are passed.
 */
package app.loyalty6

import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.LockedBadge
import app.ui.compose.UnlockedBadge
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.scene.registration.LabeledSection

object LoyaltyRegistrationContent {
  val titleContent: @Composable () -> Unit = {
    i0.b(stringResource(R.string.loyalty_registration_title))
  }

  /**
   * All four badge lambdas pass Modifier.m(80.dp, 90.dp); keep these arguments in step across
   * them.
   */
  val mission01Icon: @Composable () -> Unit = {
    UnlockedBadge(
        animationRawRes = R.raw.loyalty_badge_animation_rocket,
        modifier = Modifier.m(80.dp, 90.dp),
        reverseAnimation = false
    )
  }

  val mission02Icon: @Composable () -> Unit = {
    UnlockedBadge(
        animationRawRes = R.raw.loyalty_badge_animation_people,
        modifier = Modifier.m(80.dp, 90.dp),
        reverseAnimation = false
    )
  }

  val mission03Icon: @Composable () -> Unit = {
    UnlockedBadge(
        animationRawRes = R.raw.loyalty_badge_animation_high_five,
        modifier = Modifier.m(80.dp, 90.dp),
        reverseAnimation = false
    )
  }

  val moreMissionIcon: @Composable () -> Unit = {
    LockedBadge(
        modifier = Modifier.m(80.dp, 90.dp),
        iconResource = R.drawable.loyalty_badge_rocket_monochrome
    )
  }

  /**
   * Sections render in this order. Only the second supplies a separate contentDescription, and the
   * last has no description and shows the locked badge.
   */
  val missionsContent: @Composable () -> Unit = {
    LabeledSection(
        title = R.string.loyalty_registration_missions_mission01_title,
        description = R.string.loyalty_registration_missions_mission01_description,
        content = mission01Icon
    )
    LabeledSection(
        title = R.string.loyalty_registration_missions_mission02_title,
        description = R.string.loyalty_registration_missions_mission02_description,
        contentDescription = R.string.loyalty_registration_missions_mission02_description_contentDescription,
        content = mission02Icon
    )
    LabeledSection(
        title = R.string.loyalty_registration_missions_mission03_title,
        description = R.string.loyalty_registration_missions_mission03_description,
        content = mission03Icon
    )
    LabeledSection(
        title = R.string.loyalty_registration_missions_more_title,
        description = null,
        content = moreMissionIcon
    )
  }

  /**
   * Draws nothing, for a slot that must receive a composable but should stay empty.
   */
  val emptyContent: @Composable () -> Unit = { /*NO OP*/ }
}
