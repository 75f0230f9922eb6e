package app.firebase.token

import app.core.events.FirebaseTokenEmitter
import app.logging.Logger
import app.money.DisposableExt
import app.outcome.Result
import app.outcome.TokenResult
import dj0.SingleCreate
import dj0.SingleOnErrorReturn
import firebase.InstallationsProvider
import firebase.MessagingProvider
import nj0.Schedulers
import si0.Single
import ti0.CompositeDisposable
import ui0.BiFunction
import ui0.Consumer
import yi0.ConsumerSingleObserver

class FirebaseTokenManager(
    internal val firebaseMessagingProvider: MessagingProvider,
    internal val firebaseInstallationsProvider: InstallationsProvider
) : TokenProvider {

    override fun getToken(): SingleCreate<TokenResult> {
        return SingleCreate(FirebaseTokenEmitter(this))
    }

    /**
     * Success only when both results are Success. Any other pair gives Error, so one failed
     * deletion fails the whole delete.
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
        // Both deletions subscribe on the same scheduler, and zip waits for both results before
        // combining them.
        val scheduler = Schedulers.c
        val deleteResults = Single.zip(
            SingleCreate(
                DeleteTokenEmitter(
                    this
                )
            ).l(scheduler),
            SingleCreate(
                DeleteInstallationEmitter(
                    this
                )
            ).l(scheduler),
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
                // The Throwable parameter is checked for null, so the failure is logged either
                // with or without the exception.
                if (it != null) {
                    Logger.error(it, "Failed to delete local Firebase tokens")
                } else {
                    Logger.error("Failed to delete local Firebase tokens")
                }
            }
        )

        // An error from either source is logged and mapped to Result.Error, so it reaches the
        // success consumer as Error.
        SingleOnErrorReturn(deleteResults, LogDeleteErrorMapper(), null)
            .l(scheduler)
            .subscribe(disposable)

        // The subscription is kept in disposables, which holds a reference to it for as long as
        // this manager lives.
        DisposableExt.addTo(disposable, disposables)
    }

    /**
     * Declared below deleteTokens but initialized during construction, before any method can be
     * called.
     */
    private val disposables = CompositeDisposable()
}
