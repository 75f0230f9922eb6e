/*
 * Requests the Play in-app review info once and shares it between an early pre-warm call and a
 * later trigger that launches the review flow. Both subscribe to one cached stream, so whichever
 * subscribes first starts the request and the other receives the stored result. Trigger launches
 * the flow only when info is present, and it calls the navigator when the stream completes or
 * fails. All subscriptions go into one container, which clear disposes.
 */
package app.review

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import logging.Logger
import app.money.addTo
import emitters.emitIfActive
import emitters.failIfActive
import app.util3.Optional
import com.google.android.play.core.review.ReviewInfo
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.FeedbackDetailsNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Coordinates the in-app review lifecycle.
 */
class InAppReviewManager(
  private val reviewManagerProvider: ReviewManagerProvider
) : ReviewPrompter {

  /**
   * cache() subscribes upstream only once, so requestReviewInfo runs a single time per manager. A
   * failure is also kept and replayed to later subscribers without a new request.
   */
  private val cache: Observable<Optional<ReviewInfo>> =
    Observable.create<Optional<ReviewInfo>> { emitter -> requestReviewInfo(emitter) }
      .doOnNext(::logReviewInfoSuccess)
      .doOnError(::logReviewInfoError)
      .cache()
  private val disposables = CompositeDisposable()

  override fun preWarm() {
    cache.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(::logPreWarmStart)
      .subscribe(::logPreWarmSuccess, ::logPreWarmError)
      .addTo(disposables)
  }

  override fun trigger(activity: FragmentActivity, onDone: FeedbackDetailsNavigator) {
    // If preWarm already ran, this subscription gets the cached info without another request.
    cache.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(::logTriggerStart)
      .flatMap { reviewInfo -> triggerInAppReview(activity, reviewInfo) }
      .doOnComplete { onDone() }
      .subscribe(::logTriggerSuccess) { error ->
        logTriggerError(error)
        // The navigator is also called on error, so the caller continues even when the review
        // cannot be shown.
        onDone()
      }
      .addTo(disposables)
  }

  override fun clear() {
    // clear() disposes the current subscriptions but leaves the container usable, so preWarm and
    // trigger can add to it again afterwards.
    disposables.clear()
  }

  /**
   * Requests the ReviewInfo from the reviewManager.
   */
  private fun requestReviewInfo(emitter: ObservableEmitter<Optional<ReviewInfo>>) {
    val request = reviewManagerProvider.getReviewManager().requestReviewFlow()
    request.addOnSuccessListener { reviewInfo ->
      emitter.emitIfActive(Optional(reviewInfo))
    }
    request.addOnFailureListener { error ->
      emitter.failIfActive(error)
    }
  }

  /**
   * Launches the review flow for the given activity based on the request review info.
   */
  private fun launchReviewFlow(emitter: ObservableEmitter<Unit>, activity: Activity, tuple: ReviewInfo) {
    val flow = reviewManagerProvider.getReviewManager().launchReviewFlow(activity, tuple)
    flow.addOnSuccessListener {
      emitter.emitIfActive(Unit)
    }
    flow.addOnFailureListener { error ->
      emitter.failIfActive(error)
    }
  }

  private fun triggerInAppReview(activity: Activity, reviewInfo: Optional<ReviewInfo>): Observable<Unit> =
    if (reviewInfo.isPresent) {
      Logger.log("IAR - start triggerInAppReview")
      // The value is non-null here because of the isPresent check above.
      val info = reviewInfo.value!!
      Observable.create { emitter ->
        launchReviewFlow(emitter, activity, info)
      }
    } else {
      Logger.warn("IAR - reviewInfo was null, do not triggerInAppReview")
      // Emitting one Unit keeps the absent case on the success path instead of turning it into an
      // error.
      Observable.just(Unit)
    }

  private fun logReviewInfoSuccess(data: Optional<ReviewInfo>) {
    Logger.log("IAR - Success to get ReviewInfo")
  }

  private fun logReviewInfoError(error: Throwable) {
    Logger.error(error, "IAR - Failed to request ReviewInfo")
  }

  /**
   * The Disposable argument is unused; the parameter only lets this function match the consumer
   * type that doOnSubscribe expects.
   */
  private fun logPreWarmStart(start: Disposable) {
    Logger.log("IAR - obtainReviewInfo in initAndPreWarm")
  }

  private fun logPreWarmSuccess(reviewInfo: Optional<ReviewInfo>) {
    Logger.log("IAR - Success during preWarm")
  }

  private fun logPreWarmError(error: Throwable) {
    Logger.error(error, "IAR - Failed during preWarm")
  }

  private fun logTriggerStart(disposable: Disposable) {
    Logger.log("IAR - obtainReviewInfo in trigger")
  }

  private fun logTriggerSuccess(value: Unit) {
    Logger.log("IAR - Success to triggerInAppReview")
  }

  private fun logTriggerError(error: Throwable) {
    Logger.error(error, "IAR - Failed to triggerInAppReview")
  }
}
