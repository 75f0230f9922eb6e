/*
 * Wraps the Firebase Remote Config singleton behind ConfigSource and converts its values to Kotlin
 * types by key. fetch moves status from Idle to Fetching, then to Fetched or Failed. While it
 * runs, it holds an Espresso idling counter so UI tests wait for it to finish. setDefaults
 * installs fetch settings and string defaults; both Firebase calls start asynchronously and are
 * not awaited here. Every getter reads whatever values Firebase currently has active.
 */
package app.remoteconfig

import androidx.test.espresso.idling.CountingIdlingResource
import app.di.RemoteConfigIdling
import app.model.RemoteConfigFetchState
import app.util3.SafeRunner.runCatchingSuspend
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.concurrent.TimeUnit

class RemoteConfigRepository(
    @RemoteConfigIdling val idlingResource: CountingIdlingResource,
    val dispatcher: CoroutineDispatcher
) : ConfigSource {
    val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * When ignoreCacheExpiration is false, setDefaults turns this into a minimum fetch interval of
     * 3600 seconds.
     */
    val cacheExpiration: Duration = 1.toDuration(DurationUnit.HOURS)
    /**
     * Used twice: as Firebase's own fetch timeout of 10 seconds, and, together with activateDelay,
     * as fetch's overall budget of 11 000 ms.
     */
    val fetchTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
    val activateDelay: Duration = 1.toDuration(DurationUnit.SECONDS)

    /**
     * Starts Idle until the first fetch; only this class writes it, while callers observe the
     * read-only status.
     */
    val _status: MutableStateFlow<RemoteConfigFetchState> = MutableStateFlow(RemoteConfigFetchState.Idle)
    override val status: StateFlow<RemoteConfigFetchState> = _status.asStateFlow()

    override fun getString(key: String): String {
        return firebaseConfig.getValue(key).asString()
    }

    override fun getBoolean(key: String): Boolean {
        // A value from the static source is always false; other text that is neither a true nor
        // a false word is an error, not false.
        return firebaseConfig.getValue(key).asBoolean()
    }

    override fun getLong(key: String): Long {
        return firebaseConfig.getValue(key).asLong()
    }

    /**
     * Switches to the injected dispatcher because Tasks.await blocks its thread and throws if
     * called on the main thread.
     */
    override suspend fun fetch() {
        withContext(dispatcher) {
            idlingResource.increment()
            try {
            _status.value = RemoteConfigFetchState.Fetching
            val timeout = fetchTimeout.plus(activateDelay)
            // whole milliseconds, at least 1 for a positive timeout
            val timeoutMillis =
                if (timeout > Duration.ZERO) timeout.inWholeMilliseconds.coerceAtLeast(1L) else 0L
            // Both awaits share one deadline. If ensureInitialized takes 3 000 ms of the 11 000,
            // fetchAndActivate may wait at most 8 000 ms, and 0 once the deadline has passed.
            val deadline = System.currentTimeMillis() + timeoutMillis
            val result = withTimeoutOrNull(timeoutMillis) {
                runCatchingSuspend {
                    // load the cached configs before fetching
                    Tasks.await(firebaseConfig.ensureInitialized(), timeoutMillis, TimeUnit.MILLISECONDS)
                    // fetch, then activate what was fetched
                    val isUpdated = Tasks.await(
                        firebaseConfig.fetchAndActivate(),
                        (deadline - System.currentTimeMillis()).coerceAtLeast(0L),
                        TimeUnit.MILLISECONDS
                    )
                    Timber.d("Fetch and activate Firebase remote config successful. Configs updated = $isUpdated")
                    // True when this call activated newly fetched values; false when the active
                    // set was left unchanged.
                    RemoteConfigFetchState.Fetched(isUpdated!!)
                }.getOrElse { ex ->
                    Timber.e(ex, "Error when fetchActivating Firebase remote config.")
                    // Any failure captured in the Result, such as a Tasks.await timeout or a
                    // failed task, ends as Failed instead of propagating.
                    RemoteConfigFetchState.Failed
                }
            } ?: RemoteConfigFetchState.Failed.let {
                Timber.w("FetchActivating Firebase remote config timed out.")
                it
            }
            // Published before idlingResource.decrement(), so anything waiting on it sees the final state.
            _status.value = result
            } finally {
                // Runs even on an exception or cancellation, keeping the idling count balanced so
                // tests do not stall.
                idlingResource.decrement()
            }
        }
    }

    override fun setDefaults(
        defaults: Map<String, Any?>,
        ignoreCacheExpiration: Boolean
    ) {
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Zero lets every fetch reach the server; otherwise a fetch within an hour of the last
            // one may be answered from cache.
            setMinimumFetchIntervalInSeconds(if (ignoreCacheExpiration) 0L else cacheExpiration.inWholeSeconds)
            setFetchTimeoutInSeconds(fetchTimeout.inWholeSeconds)
        }.build()
        firebaseConfig.setConfigSettingsAsync(configSettings)
        // Byte arrays are decoded as text; toString would give an array reference instead. Lists are
        // joined with commas, as the reader splits them.
        val defaultsStringMap = defaults
            .mapValues { (_, value) ->
                if (value is ByteArray) String(value)
                else if (value is List<*>) value.joinToString(",")
                else value.toString()
            }
        // Every default is stored as text: a null becomes the string "null", and listOf(1, 2)
        // becomes "1,2".
        firebaseConfig.setDefaultsAsync(defaultsStringMap)
    }

    override fun getInt(key: String): Int {
        // Reads the value as a Long and keeps only its low 32 bits, so 4294967297 yields 1 and
        // 2147483648 yields -2147483648.
        return firebaseConfig.getValue(key).asLong().toInt()
    }

    override fun getAll(): LinkedHashMap<String, String> {
        val allConfigs = LinkedHashMap<String, String>()
        // Each value is read as a string, and the LinkedHashMap keeps Firebase's iteration order.
        for ((key, value) in firebaseConfig.getAll()) {
            allConfigs[key] = value.asString()
        }
        return allConfigs
    }
}
