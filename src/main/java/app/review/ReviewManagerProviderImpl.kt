package app.review

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * A lazy provider of ReviewManager.
 * This implementation ensures that the ReviewManager instance is created only once.
 * It uses a lazy delegate to defer the creation of the ReviewManager instance until it is first accessed.
 *
 * @param context Context whose application context is used, falling back to the context itself.
 */
internal class ReviewManagerProviderImpl(context: Context) : ReviewManagerProvider {
  /**
   * The lazily initialized ReviewManager instance.
   */
  private val reviewManagerLazy by lazy {
    // The application context, when available, keeps the long-lived manager from holding an
    // Activity. The default synchronized lazy creates the manager at most once across threads.
    ReviewManagerFactory.create(context.applicationContext ?: context)
  }

  /**
   * Returns the lazily initialized ReviewManager instance.
   */
  override fun getReviewManager(): ReviewManager = reviewManagerLazy
}
