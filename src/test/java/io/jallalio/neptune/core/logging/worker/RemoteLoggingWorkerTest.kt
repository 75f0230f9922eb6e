/*
 * Builds RemoteLoggingWorker through NeptuneWorkerFactory, with dependencies assembled by hand
 * against a MockWebServer. Each test seeds the in-memory cache, then checks the work's result and
 * what the cache holds afterwards. A 429 answer is the case under test for both the signed-in and
 * the signed-out path.
 */
package io.jallalio.neptune.core.logging.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.injection.NeptuneWorkerFactory
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import app.remotelogging.RemoteLoggingDependencies
import app.startup.RemoteLoggingWorkerFactory
import auth.AuthLifecycleManager
import io.jallalio.neptune.core.logging.client.model.Level
import io.jallalio.neptune.core.logging.client.model.Log
import io.reactivex.rxjava3.core.Completable
import logging.remote.RemoteLogSender
import logging.remote.RemoteLoggingApi
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remotelogging.InMemoryLogCache

/**
 * RemoteLoggingWorker, built by the app's worker factory, keeps rate-limited logs in the
 * cache and fails the work.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteLoggingWorkerTest {

    /**
     * The server starts on the first url call and is shut down after each test.
     */
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The cache is shared by the seeding step, the worker and the final drain. Each test gets a
     * fresh one, because JUnit makes a new instance for each test.
     */
    private val cache = InMemoryLogCache()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun runWorker(signedIn: Boolean, backendUrl: String = server.url("/").toString()): ListenableWorker.Result {
        val clientFactory = NetworkClientFactoryImpl(
            OkHttpClient(), { null }, CertificatePinnerConfig(emptyList()), context.cacheDir,
            backendUrl = backendUrl,
        )
        val auth = object : AuthLifecycleManager {
            override fun refreshSession() = Unit
            // The two tests differ only in this answer, and both expect the same outcome.
            override fun isSignedIn() = signedIn
            override fun signOut(): Completable = Completable.complete()
        }
        // Both senders come from the same factory, one over the plain API client and one over the
        // authed one, so either path ends at the mock server.
        val dependencies = RemoteLoggingDependencies(
            auth,
            cache,
            RemoteLogSender(clientFactory.createClient(RemoteLoggingApi.apiClient)),
            RemoteLogSender(clientFactory.createClient(RemoteLoggingApi.authedApiClient)),
        )
        val worker = TestListenableWorkerBuilder<RemoteLoggingWorker>(context)
            .setWorkerFactory(NeptuneWorkerFactory(RemoteLoggingWorkerFactory(dependencies)))
            .build()
        // Blocks until the worker finishes, then returns its result.
        return worker.startWork().get()
    }

    /**
     * Every log is a warning with a fixed timestamp of 1, so only the message tells them apart.
     */
    private fun log(message: String) =
        Log(Level.Warning, message, 1L, "client", "pas-android", null, null, null)

    @Test
    fun rateLimitedLogsGoBackToTheCacheAndTheWorkFails() {
        server.enqueue(MockResponse().setResponseCode(429))
        cache.add(listOf(log("kept")))

        assertEquals(ListenableWorker.Result.failure(), runWorker(signedIn = true))

        // The seeded log must still be in the cache after the worker has run, and drain returns it
        // while removing it.
        assertEquals(listOf("kept"), cache.drain().map { it.message })
    }

    @Test
    fun rateLimitedLogsOfTheUnauthedClientGoBackToTheCache() {
        server.enqueue(MockResponse().setResponseCode(429))
        cache.add(listOf(log("kept")))

        assertEquals(ListenableWorker.Result.failure(), runWorker(signedIn = false))

        assertEquals(listOf("kept"), cache.drain().map { it.message })
    }
}
