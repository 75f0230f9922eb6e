package app.review

import androidx.fragment.app.FragmentActivity
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.FeedbackDetailsNavigator

/**
 * Prompts the in-app review flow.
 */
interface ReviewPrompter {
  /**
   * Pre-warms the in-app review flow by requesting the review info.
   */
  fun preWarm()

  /**
   * Shows the review flow over the activity, then hands over to the navigator.
   */
  fun trigger(
    activity: FragmentActivity,
    navigator: FeedbackDetailsNavigator
  )

  fun clear()
}
