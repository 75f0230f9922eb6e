/*
 * Keeps the permissions result as a Base64 string of its protobuf encoding under a single key, and
 * mirrors the latest value in a StateFlow that is seeded from the file at construction. store and
 * clear write synchronously with commit before updating the flow, so observe always starts from
 * the current value.
 */
package app.storage

import android.content.Context
import android.util.Base64
import app.features.FeatureAllowlistResult
import app.permissions.mapping.toPermissionsResult
import app.result.Outcome
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Keeps the customer's feature allowlist (the last permissions result stored) in its own
 * preferences file, encoded as protobuf, and hands each stored value to its observers.
 */
class FeatureStorage(context: Context) {

    private val preferences = context.getSharedPreferences("customerFeatureAllowlistStorage", Context.MODE_PRIVATE)
    /**
     * Must stay below preferences, because read() runs during construction and uses it.
     */
    private val stored = MutableStateFlow(read())

    fun store(data: GetPermissionsResult): Outcome {
        val written = preferences.edit()
            .putString(KEY, Base64.encodeToString(GetPermissionsResult.ADAPTER.encode(data), Base64.NO_WRAP))
            .commit()
        // The flow is updated only after a successful commit, so on failure observers keep the
        // previous value.
        if (!written) {
            Logger.warn("Could not store feature permissions")
            return Outcome.Error
        }
        stored.value = data
        return Outcome.Success
    }

    fun clear() {
        // The commit result is ignored, so the flow becomes null even if the removal did not reach
        // the file.
        preferences.edit().remove(KEY).commit()
        stored.value = null
    }

    /**
     * Null while nothing is stored.
     */
    fun observe(): Flow<FeatureAllowlistResult.Success?> = stored.map { it?.toPermissionsResult() }

    /**
     * A stored value that cannot be decoded is logged and treated as nothing stored; the bad value
     * stays in the file.
     */
    private fun read(): GetPermissionsResult? = try {
        preferences.getString(KEY, null)?.let { GetPermissionsResult.ADAPTER.decode(Base64.decode(it, Base64.NO_WRAP)) }
    } catch (e: Exception) {
        Logger.error(e, "Could not read stored feature permissions")
        null
    }

    private companion object {
        const val KEY = "permissions"
    }
}
