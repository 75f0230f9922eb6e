/*
 * Schedules a single delayed refresh of payment methods, running a timer only while at least one
 * identity is interested and a successful fetch time is recorded. onFetchSucceeded records that
 * time and tries to start the timer, onFetchStarted clears it and cancels the timer, and interest
 * changes add or remove identities. When the delay ends, the timer clears its own reference and
 * calls onTimeUp. Every start, stop and clear of the timer happens while holding the
 * interestedClients lock.
 */
package app.paymentmethods2

import app.auth.flow.createCoroutineScope
import app.config.SettingsReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import paymentconfig.PaymentFeatureFlags
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Class encapsulating Payment Methods refresh policy.
 * It manages the timer, state changes, refresh triggers, etc
 */
class PaymentMethodsRefresher(
    private val configProvider: SettingsReader,
    defaultDispatcher: CoroutineDispatcher
) : PaymentMethodsRefreshListener {
    private val scope = defaultDispatcher.createCoroutineScope()
    private var timerJob: Job? = null
    /**
     * Called after each timer ends, outside the lock; the next timer starts only on a later fetch
     * success or added interest.
     */
    var onTimeUp: (() -> Unit)? = null
    private var state: RefreshState = RefreshState.NoPaymentMethods
    /**
     * A set, so registering one identity twice counts once and a single removal drops it; it is
     * also the lock for timer state.
     */
    private val interestedClients = HashSet<String>()

    sealed interface RefreshState {
        data object NoPaymentMethods : RefreshState
        data class HasPaymentMethodsToRefresh(val fetchTime: Duration) : RefreshState
    }

    override fun setPaymentMethodRefreshInterest(identity: String, trigger: String, isInterested: Boolean) {
        Logger.log("setPaymentMethodRefreshInterest: identity = $identity, isInterested = $isInterested, trigger = $trigger")
        synchronized(interestedClients) {
            if (isInterested) {
                interestedClients.add(identity)
                startRefreshTimer(trigger)
            } else {
                interestedClients.remove(identity)
                // The timer stops only when the last identity leaves.
                if (interestedClients.isEmpty()) {
                    stopRefreshTimer(trigger)
                }
            }
        }
    }

    override fun onFetchSucceeded() {
        // The fetch time is stored before starting, since startRefreshTimer refuses to run without
        // it.
        state = RefreshState.HasPaymentMethodsToRefresh(System.currentTimeMillis().milliseconds)
        synchronized(interestedClients) {
            startRefreshTimer("onFetchPaymentMethodsSucceeded")
        }
    }

    override fun onFetchStarted() {
        // State is cleared first because stopRefreshTimer returns early while payment methods and
        // clients both exist.
        state = RefreshState.NoPaymentMethods
        synchronized(interestedClients) {
            stopRefreshTimer("fetchingPaymentMethods")
        }
    }

    private fun startRefreshTimer(trigger: String) {
        if (interestedClients.isEmpty()) {
            Logger.log("Payment methods refresh: no clients interested, by $trigger")
            return
        }

        val currentState = state
        if (currentState !is RefreshState.HasPaymentMethodsToRefresh) {
            Logger.log("Payment methods refresh: has no payment methods to refresh, by $trigger")
            return
        }

        // At most one timer runs; later triggers keep the existing deadline instead of restarting
        // it.
        if (timerJob != null) {
            Logger.log("Payment methods refresh: timer already started, by $trigger")
            return
        }

        val currentTime = System.currentTimeMillis().milliseconds
        val microTime = configProvider.readValue(PaymentFeatureFlags.paymentMethodsRefreshRateSeconds).seconds
        // The deadline is fetch time plus the configured rate, minus now: fetched at 100 s, rate
        // 60 s and now 130 s gives 30 s; a deadline already past gives a non-positive delay, which
        // returns at once.
        val timeUntilFinish = currentState.fetchTime + microTime - currentTime
        Logger.log("Payment methods refresh: start timer, millisInFuture = $timeUntilFinish, by $trigger")
        timerJob = scope.launch {
            delay(timeUntilFinish)
            Logger.log("Payment methods refresh: time's up, reset, refresh")
            synchronized(interestedClients) {
                // Clears the reference only if it still points to this coroutine, so a newer timer
                // started meanwhile is not dropped.
                if (timerJob === coroutineContext[Job]) {
                    timerJob?.cancel()
                    timerJob = null
                }
            }
            onTimeUp?.invoke()
        }
    }

    private fun stopRefreshTimer(trigger: String) {
        // Keeps the timer while both conditions for running it still hold; callers change one of
        // them before calling.
        if (state is RefreshState.HasPaymentMethodsToRefresh &&
            interestedClients.isNotEmpty()
        ) {
            return
        }

        if (timerJob != null) {
            Logger.log("Payment methods refresh: stopped, by $trigger")
        } else {
            Logger.log("Payment methods refresh: stop but not running, by $trigger")
        }
        timerJob?.cancel()
        timerJob = null
    }
}
