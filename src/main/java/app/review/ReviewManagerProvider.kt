package app.review

import com.google.android.play.core.review.ReviewManager

/**
 * A simple way to inject a ReviewManager.
 */
interface ReviewManagerProvider {
  /**
   * Returns the ReviewManager.
   */
  fun getReviewManager(): ReviewManager
}
