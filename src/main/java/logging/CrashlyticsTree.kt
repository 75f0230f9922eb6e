/*
 * Reports error logs that carry a throwable to the crash reporter, and pushes the collection
 * setting into it when the tree is built. The setting is read once at construction, and both init
 * and log use that same value. For each reported error, it queues a log line, stores whether a
 * network is active as a custom key, then queues the exception on the controller's worker.
 */
package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.core.content.ContextCompat
import app.config.SettingsReader
import app.logging.CrashlyticsConfig
import appcore.CoreApp
import crashcore.ExceptionWriteJob
import crashcore.JobAdapter
import crashcore.LogWriteJob
import crashreport.CrashReporter
import io.jallalio.neptune.contract.model.SystemEnvironment
import timber.log.Timber
import results.ResultSource

/**
 * Custom [Timber.Tree] that reports errors to Firebase Crashlytics.
 */
class CrashlyticsTree(
    private val context: Context,
    private val systemEnvironment: SystemEnvironment,
    configProvider: SettingsReader
) : Timber.Tree() {

    /**
     * Fetched from the app component registry; if it is absent, constructing the tree throws.
     */
    private val crashlytics: CrashReporter = CoreApp.getInstance().get(CrashReporter::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    private val collectionEnabled = configProvider.readValue(CrashlyticsConfig.crashlyticsEnabled)

    /**
     * When collection is off, the pending report decision is answered with false before the gate
     * is updated.
     */
    init {
        if (!collectionEnabled) {
            // Answer the pending report decision with false
            crashlytics.core.controller.reportDecision.setResult(false)
            crashlytics.core.controller.reportsHandled.pendingResult
        }

        // Store the collection setting and update the pending collection result
        val enabled: Boolean? = collectionEnabled
        val gate = crashlytics.core.collectionGate
        // The flag, the stored preference and the pending result are changed together under the
        // gate's lock, so readers see one consistent state.
        synchronized(gate) {
            if (enabled != null) {
                gate.fromManifest = false
            }
            gate.enabledSetting = if (enabled != null) {
                enabled
            } else {
                val app = gate.app
                app.ensureActive()
                gate.readDefault(app.context)
            }
            val editor = gate.preferences.edit()
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", enabled)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // The pending result is completed once when collection is on; when collection is off
            // after the result was resolved, a fresh unresolved ResultSource replaces it, so a
            // later enable can complete it again.
            synchronized(gate.taskLock) {
                if (gate.shouldCollect()) {
                    if (!gate.resolved) {
                        gate.enabledResult.setResult(null)
                        gate.resolved = true
                    }
                } else if (gate.resolved) {
                    gate.enabledResult = ResultSource()
                    gate.resolved = false
                }
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Only ERROR calls that carry a throwable are reported, and nothing at all is reported
        // when collection was off at construction.
        if (collectionEnabled) {
            if (throwable != null && priority == Log.ERROR) {
                // An empty message skips the log line but the exception is still recorded; the
                // line's time counts from core start, so a start at 1000 and a current time of
                // 4500 give 3500.
                if (message.isNotEmpty()) {
                    val core = crashlytics.core
                    val elapsed = System.currentTimeMillis() - core.startTime
                    val controller = core.controller
                    controller.worker.submit(LogWriteJob(controller, elapsed, message))
                }
                // hasNetwork is true only for an active network with Wi-Fi, cellular or Ethernet
                // transport; a missing ConnectivityManager, no active network or any other
                // transport gives false.
                val networkInfo = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                val activeNetwork = networkInfo?.activeNetwork
                val capabilities = if (activeNetwork != null) {
                    networkInfo?.getNetworkCapabilities(activeNetwork)
                } else null
                val hasNetwork = if (capabilities != null) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } else false
                val keyController = crashlytics.core.controller
                // Stored as "true" or "false"; an IllegalArgumentException is rethrown only in a
                // debuggable app, otherwise it is logged and the exception below is still queued.
                try {
                    keyController.metadata.customKeys.setKey("hasNetwork", hasNetwork.toString())
                } catch (e: IllegalArgumentException) {
                    val appContext = keyController.context
                    // Only debuggable builds fail on an invalid key
                    if (appContext != null && (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
                val exceptionController = crashlytics.core.controller
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                // Queued after the log line job, wrapped in JobAdapter, with the calling thread
                // and the time of this call.
                exceptionController.worker.submit(
                    JobAdapter(ExceptionWriteJob(exceptionController, timestamp, throwable, thread))
                )
            }
        }
    }

    /**
     * In Prd, only priorities above INFO, such as WARN (5) or ERROR (6), reach log; other
     * environments let every priority through.
     */
    override fun isLoggable(priority: Int): Boolean {
        return systemEnvironment != SystemEnvironment.Prd || priority > Log.INFO
    }

}
