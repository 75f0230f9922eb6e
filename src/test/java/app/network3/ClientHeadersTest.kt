/*
 * Checks what the app's DI component puts on outgoing API requests, using an in-process
 * LocalBackend. Each test starts the backend, builds a fresh SingletonComponentImpl over the
 * Robolectric application and creates a client from an API config through the network client
 * factory. It then reads backend.received, the backend's log of requests it got. tearDown closes
 * the backend after every test.
 */
package app.network3

import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.debug.config.DebugFlags
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.core.logging.client.model.Level
import io.jallalio.neptune.core.logging.client.model.Log
import io.jallalio.neptune.core.logging.client.model.LogList
import customer.permissions.PermissionsApi
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.runBlocking
import logging.remote.RemoteLoggingApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testing.signIn
import testing.startAuth

/**
 * The app's API clients send the headers their configs name (trace id, client, installation and
 * session ids, the customer's token), and a certificate pinning failure reaches the connection
 * lifecycle's retry signal.
 */
@RunWith(RobolectricTestRunner::class)
class ClientHeadersTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own backend and received
     * starts empty.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aClientSendsTheHeadersOfItsConfig() {
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val api = component.networkClientFactoryProvider.get().createClient(RemoteLoggingApi.apiClient)
        val log = Log(Level.Info, "hello", 1L, "client", "test", null, null, null)

        api.postLogs(LogList(listOf(log))).blockingAwait()
        api.postLogs(LogList(listOf(log))).blockingAwait()

        // Destructuring takes the first two forwarded log requests. Fewer than two would throw, so
        // both postLogs calls must have reached the backend.
        val (first, second) = backend.received.filter { it.path == "app-log-forwarder" }
        // matches checks the whole header value: apa_ followed by exactly eight letters or digits.
        assertTrue(first.headers.getValue("trace-id").matches(Regex("apa_[0-9a-zA-Z]{8}")))
        assertEquals(component.installationId().value, first.headers["moia-installation-id"])
        assertEquals(component.appSessionId.value, first.headers["moia-app-session-id"])
        // Both requests carry the same session id, so it stays the same across requests of one
        // component.
        assertEquals(first.headers["moia-app-session-id"], second.headers["moia-app-session-id"])
        assertTrue(first.headers.getValue("moia-client-identifier").isNotEmpty())
    }

    /** Signed out, an authed client gets 401 from the app and sends nothing; signed in, it sends the customer's token. */
    @Test
    fun anAuthedRequestCarriesTheCustomersToken() = runBlocking {
        val url = backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val api = component.networkClientFactoryProvider.get().createClient(PermissionsApi.config)
        component.startAuth()

        // The call fails with 401 while the backend saw no permissions request, so the signed-out
        // rejection is produced inside the app before anything is sent.
        assertEquals(401, assertThrows(HttpException::class.java) { runBlocking { api.fetchPermissions() } }.code())
        assertTrue(backend.received.none { it.path == "permissions" })
        // A bare connection with no headers also gets 401, so the backend enforces authorization
        // on its own as well.
        assertEquals(401, (URL(url + "permissions").openConnection() as HttpURLConnection).responseCode)

        component.signIn()
        api.fetchPermissions()
        val sent = backend.received.last { it.path == "permissions" }
        val auth = component.authRepositoryProvider.get()
        // The auth header must equal the auth repository's title, and the customer id the backend
        // resolved must equal its subtitle.
        assertEquals(auth.title, sent.headers["moia-auth"])
        assertEquals(auth.subtitle, sent.customerId)
    }

    @Test
    fun aPinningFailureSignalsTheConnectionLifecycle() {
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        (component.configProviderProvider.get() as ConfigImpl).put(DebugFlags.certificatePinningFailureForceOnce, true, false, true)
        // Subscribed before the request so the retry emission is recorded; test() keeps every
        // value from then on.
        val retries = component.connectionLifecycleProvider.get().getRetrySignal().test()
        val api = component.networkClientFactoryProvider.get().createClient(RemoteLoggingApi.apiClient)

        // Any exception type is accepted, since the pinning error may arrive wrapped.
        val error = assertThrows(Exception::class.java) { api.postLogs(LogList(emptyList())).blockingAwait() }

        // Walks the cause chain from the thrown error, so an SSLPeerUnverifiedException nested at
        // any depth counts.
        assertTrue(generateSequence(error as Throwable) { it.cause }.any { it is SSLPeerUnverifiedException })
        retries.assertValueCount(1)
        // The forced failure stops the request before it reaches the backend.
        assertTrue(backend.received.none { it.path == "app-log-forwarder" })
    }
}
