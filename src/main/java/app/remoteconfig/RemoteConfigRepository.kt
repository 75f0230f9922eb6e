package app.remoteconfig

import android.util.Log
import app.di.RemoteConfigIdling
import app.model.RemoteConfigFetchState
import app.util.runSuspendCatching
import app.network.k_2
import app.network.r_2
import m2.l_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.platform3.c4_2
import rj0.b0_2
import rj0.l2_2
import ti.x_2
import uf.j_2
import uj0.h_2
import uj0.l1_2
import uj0.m1_2
import uj0.n1_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Fetch runs on the given dispatcher and keeps the idling resource busy until a final status is
 * published.
 */
class RemoteConfigRepository(
    @RemoteConfigIdling val idlingResource: n5.a_2,
    val dispatcher: b0_2
) : ConfigSource {
    val firebaseConfig: k_2 = ki.f_2.c().b(r_2::class.java).c()

    val cacheExpiration: Duration = 1.toDuration(DurationUnit.HOURS)
    val fetchTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
    val activateDelay: Duration = 1.toDuration(DurationUnit.SECONDS)

    val _status: m1_2<RemoteConfigFetchState> = n1_2.a(RemoteConfigFetchState.Idle)
    override val status: l1_2<RemoteConfigFetchState> = h_2.a(_status)

    override fun getString(key: String): String {
        return c4_2.a(firebaseConfig, key).a()
    }

    override fun getBoolean(key: String): Boolean {
        val value = c4_2.a(firebaseConfig, key)
        // a value from the static source is always false
        if (value.b != 0) {
            // Strips spaces and control characters at or below ' ', as String.trim() does.
            val trimmed = value.a().trim { it <= ' ' }
            if (dk.m_2.e.matcher(trimmed).matches()) {
                return true
            }
            // Text matching neither pattern is an error, not false.
            if (!dk.m_2.f.matcher(trimmed).matches()) {
                throw IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", trimmed, "boolean")
                )
            }
        }
        return false
    }

    override fun getLong(key: String): Long {
        return c4_2.a(firebaseConfig, key).b()
    }

    override suspend fun fetch() {

        l_2.e(dispatcher) {
            idlingResource.b()
            _status.value = RemoteConfigFetchState.Fetching
            // One limit covers fetching and activating: 10 s + 1 s = 11 000 ms.
            val timeout = fetchTimeout.plus(activateDelay)
            // whole milliseconds, at least 1 for a positive timeout
            val timeoutMillis =
                if (timeout > Duration.ZERO) timeout.inWholeMilliseconds.coerceAtLeast(1L) else 0L
            val result = l2_2.b(timeoutMillis) {
                runSuspendCatching {
                    // load the cached configs before fetching
                    val activatedConfigs = firebaseConfig.d.b()
                    val defaultConfigs = firebaseConfig.e.b()
                    val fetchedConfigs = firebaseConfig.c.b()
                    val infoTask = j_2.c(firebaseConfig.b, ck.f_2(firebaseConfig))
                    val installations = firebaseConfig.i
                    val initializationTask = j_2.g(
                        activatedConfigs,
                        defaultConfigs,
                        fetchedConfigs,
                        infoTask,
                        installations.getId(),
                        installations.getToken()
                    ).f(firebaseConfig.b, vd.b_2(infoTask))
                    ck0.c_2.a(initializationTask)

                    // fetch, then activate what was fetched
                    val fetchHandler = firebaseConfig.f
                    // Falls back to the library default when no interval has been stored.
                    val minimumFetchInterval = fetchHandler.g.a.getLong(
                        "minimum_fetch_interval_in_seconds",
                        com.google.firebase.remoteconfig.internal.b_2.i
                    )
                    // Copied so the extra header doesn't change the handler's own map.
                    val customHeaders = HashMap(fetchHandler.h)
                    customHeaders["X-Firebase-RC-Fetch-Type"] =
                        com.google.firebase.remoteconfig.internal.b_2.b_3.BASE.getValue() + "/1"
                    val fetchTask = fetchHandler.e.b()
                        .g(fetchHandler.c, dk.k_2(fetchHandler, minimumFetchInterval, customHeaders))
                        .n(x_2.INSTANCE, ck.h_2())
                    val fetchAndActivateTask = fetchTask.n(firebaseConfig.b, ck.g_2(firebaseConfig))
                    val isUpdated = ck0.c_2.a(fetchAndActivateTask) as Boolean?
                    ol0.a_2.a.a("Fetch and activate Firebase remote config successful. Configs updated = $isUpdated")
                    RemoteConfigFetchState.Fetched(isUpdated!!)
                }.getOrElse { ex ->
                    ol0.a_2.a.e(ex, "Error when fetchActivating Firebase remote config.")
                    RemoteConfigFetchState.Failed
                }
            } ?: RemoteConfigFetchState.Failed.let {
                ol0.a_2.a.c("FetchActivating Firebase remote config timed out.")
                it
            }
            // Published before idlingResource.a(), so anything waiting on it sees the final state.
            _status.value = result
            idlingResource.a()
        }
    }

    override fun setDefaults(
        defaults: LinkedHashMap<String, Any>,
        ignoreCacheExpiration: Boolean
    ) {

        val configSettings = ck.m_2(ck.m_2.a_2().apply {
            // Minimum fetch interval of 3600 s, or 0 so the next fetch ignores cached values.
            b(if (ignoreCacheExpiration) 0L else cacheExpiration.inWholeSeconds)
            a(fetchTimeout.inWholeSeconds)
        })
        j_2.c(firebaseConfig.b, ck.e_2(firebaseConfig, configSettings))

        // Byte arrays are decoded as text; toString would give an array reference instead.
        val defaultsStringMap = defaults
            .mapValues { (_, value) ->
                if (value is ByteArray) String(value)
                else value.toString()
            }
        // On malformed defaults only the error is logged; the settings applied above stay in
        // effect.
        val defaultsContainer = try {
            dk.f_2(JSONObject(defaultsStringMap), dk.f_2.g, JSONArray(), JSONObject(), 0L)
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
            j_2.e(null)
            return
        }
        firebaseConfig.e.c(defaultsContainer).n(x_2.INSTANCE, ck.d_2())
    }

    override fun getInt(key: String): Int {
        // Keeps the low 32 bits, so out-of-range longs wrap: 4294967297 becomes 1.
        return c4_2.a(firebaseConfig, key).b().toInt()
    }

    override fun getAll(): LinkedHashMap<String, Any> {
        val getHandler = firebaseConfig.g
        val keys = HashSet<String>()
        // A set merges keys present in both sources, so each is read once.
        keys.addAll(dk.m_2.b(getHandler.c))
        keys.addAll(dk.m_2.b(getHandler.d))
        val allValues = HashMap<String, ck.n_2>()
        for (key in keys) {
            allValues[key] = getHandler.c(key)
        }
        val allConfigs = LinkedHashMap<String, Any>()
        for ((key, value) in allValues) {
            allConfigs[key] = value.a()
        }
        return allConfigs
    }
}
