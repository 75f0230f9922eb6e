// Stand-in for the crash reporter's core (a crash-reporting service's client, not served; no report
// leaves the device): its worker runs the submitted jobs one after another, and the controller keeps
// what they write (log lines, non-fatal exceptions with their thread and the custom keys set by then)
// in memory, where a run reads them.
package crashcore

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import appcore.CoreApp
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import results.ResultSource

class ReporterCore(app: CoreApp) {
    /** When the core started, in milliseconds since the epoch. */
    val startTime = System.currentTimeMillis()
    val controller = ReportController(app.context)
    val collectionGate = CollectionGate(app)
}

class ReportController(val context: Context?) {
    /** Whether the reports not sent yet are to be sent (true) or deleted (false). */
    val reportDecision = ResultSource<Boolean>()
    val reportsHandled = ResultSource<Void?>()
    val worker = Worker()
    val metadata = Metadata()
    val logLines: MutableList<String> = CopyOnWriteArrayList()
    val exceptions: MutableList<ExceptionRecord> = CopyOnWriteArrayList()
}

/** Runs the submitted jobs in order on its own thread. */
class Worker {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "crash-reporter-worker").apply { isDaemon = true } }

    fun submit(job: Runnable): Future<*> = executor.submit(job)
}

class Metadata {
    val customKeys = CustomKeys()
}

class CustomKeys {
    private val keys = ConcurrentHashMap<String, String>()

    fun setKey(key: String, value: String) {
        keys[key] = value
    }

    fun snapshot(): Map<String, String> = HashMap(keys)
}

/** Writes [message] to the log, after the milliseconds since the core started. */
class LogWriteJob(private val controller: ReportController, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() {
        controller.logLines += "$elapsed $message"
    }
}

/** A non-fatal exception as written: its time, the thread it was logged on and the custom keys then. */
class ExceptionRecord(val timestamp: Long, val throwable: Throwable, val thread: Thread, val keys: Map<String, String>)

/** Writes a non-fatal exception with the custom keys set so far. */
class ExceptionWriteJob(
    private val controller: ReportController,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread,
) : Callable<ExceptionRecord> {
    override fun call() = ExceptionRecord(timestamp, throwable, thread, controller.metadata.customKeys.snapshot())
        .also { controller.exceptions += it }
}

/** A job with a result, run as a worker's job. */
class JobAdapter(private val job: Callable<*>) : Runnable {
    override fun run() {
        job.call()
    }
}

/**
 * Whether reports are collected: the app's setting (kept in the reporter's preferences), else the
 * manifest's meta-data, else on.
 */
class CollectionGate(val app: CoreApp) {
    var fromManifest = true
    var enabledSetting: Boolean? = null
    val preferences: SharedPreferences = app.context.getSharedPreferences("crashreport", Context.MODE_PRIVATE)
    val taskLock = Any()
    var resolved = false
    /** Set while collection is on. */
    var enabledResult = ResultSource<Void?>()

    fun readDefault(context: Context): Boolean? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?.takeIf { it.containsKey(COLLECTION_KEY) }?.getBoolean(COLLECTION_KEY)

    fun shouldCollect() = enabledSetting ?: true

    private companion object {
        const val COLLECTION_KEY = "firebase_crashlytics_collection_enabled"
    }
}
