package io.jallalio.neptune.core.logging.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.LocalBackend
import io.jallalio.neptune.App
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.waitFor
import timber.log.Timber

/**
 * From the app's start: a warning logged through the trees the real App planted is batched,
 * the upload work is enqueued with the App's WorkManager configuration (its worker factory), and
 * once its constraints (network, battery) are met, RemoteLoggingWorker posts it to the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LogUploadTest {

    companion object {
        private val backend = LocalBackend()

        // Before the App is created, so its log clients point at the backend.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.start()
        }

        /**
         * Timber's forest and RxJava's schedulers are static, shared by the apps of earlier tests in
         * this sandbox. Those apps keep polling their closed backends and log a warning each time,
         * into this App's tree too: its batches fill before the test WorkManager is set (so the
         * upload goes to another app's WorkManager) and its cache of 256 overflows. Their scheduled
         * work is stopped and their trees uprooted before this App is created.
         */
        @BeforeClass @JvmStatic
        fun stopEarlierApps() {
            Schedulers.shutdown()
            Schedulers.start()
            Timber.uprootAll()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    @Test
    fun aLoggedWarningIsUploadedByTheWorker() {
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)

        Timber.w("Payment sheet could not be opened")
        val work = await {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("SendLogsWorker").get().firstOrNull()
        }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)

        waitFor { backend.remoteLogging.batches.any { "Payment sheet could not be opened" in it } }
        waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED }
        assertTrue(backend.remoteLogging.batches.joinToString(), backend.remoteLogging.batches.any { "\"WARN\"" in it })
    }
}
