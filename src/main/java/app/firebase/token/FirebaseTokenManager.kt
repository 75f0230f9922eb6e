/*
 * Supplies Firebase tokens and clears local Firebase state. getToken wraps a FirebaseTokenEmitter
 * in a Single, and nothing is fetched until something subscribes. deleteTokens runs the token
 * deletion and the installation deletion side by side on the io scheduler, folds their two Results
 * into one and logs the outcome. The providers are internal so the emitters in this package can
 * reach the messaging and installations objects.
 */
package app.firebase.token

import app.core.events.FirebaseTokenEmitter
import logging.Logger
import app.money.addTo
import app.outcome.Result
import app.outcome.TokenResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import firebase.InstallationsProvider
import firebase.MessagingProvider

class FirebaseTokenManager(
    internal val firebaseMessagingProvider: MessagingProvider,
    internal val firebaseInstallationsProvider: InstallationsProvider
) : TokenProvider {

    override fun getToken(): SingleCreate<TokenResult> {
        return SingleCreate(FirebaseTokenEmitter(this))
    }

    /**
     * Gives Error if either outcome is not Success, so (Success, Error) gives Error; only
     * (Success, Success) gives Success.
     */
    class DeleteResultCombiner : BiFunction<Result, Result, Result> {
        override fun apply(
            deleteToken: Result,
            deleteInstallation: Result
        ): Result {
            return when {
                deleteToken != Result.Success -> Result.Error
                deleteInstallation != Result.Success -> Result.Error
                else -> Result.Success
            }
        }

        companion object {
            val instance = DeleteResultCombiner()
        }
    }

    override fun deleteTokens() {
        val scheduler = Schedulers.io()
        // zip subscribes to both emitters, each on an io thread, and calls the combiner once both
        // have emitted; an error from either one ends the zip with that error.
        val deleteResults = Single.zip(
            SingleCreate(
                DeleteTokenEmitter(
                    this
                )
            ).subscribeOn(scheduler),
            SingleCreate(
                DeleteInstallationEmitter(
                    this
                )
            ).subscribeOn(scheduler),
            DeleteResultCombiner.instance
        )

        val disposable = ConsumerSingleObserver<Result>(
            Consumer<Result> {
                when (it) {
                    Result.Success -> Logger.debug("Deleted all local tokens")
                    Result.Error -> Logger.error("Failed to delete local Firebase tokens")
                }
            },
            Consumer<Throwable> {
                if (it != null) {
                    Logger.error(it, "Failed to delete local Firebase tokens")
                } else {
                    Logger.error("Failed to delete local Firebase tokens")
                }
            }
        )

        // LogDeleteErrorMapper logs any error from zip and turns it into Result.Error, so the
        // success consumer receives it and logs the failure message.
        SingleOnErrorReturn<Result>(deleteResults, LogDeleteErrorMapper(), null)
            .subscribeOn(scheduler)
            .subscribe(disposable)

        disposable.addTo(disposables)
    }

    private val disposables = CompositeDisposable()
}
