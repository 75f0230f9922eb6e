/*
 * Retrofit interface for saving and deleting a push notification token. Its companion holds the
 * client configuration: the host, the header interceptors to attach, and the interface class to
 * build.
 */
package pushNotifications

import app.network2.ClientConfig
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApi {

    companion object Defaults {

        val api = ClientConfig(
            host = "https://passenger-push-notifications.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.LocaleHeader,
                ClientConfig.Header.AuthHeader("authorization"),
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AppSessionIdHeader
            ),
            clientClass = NotificationApi::class.java,
            converterDataType = null
        )
    }

    /**
     * The token is a path segment, so saveToken("abc") sends PUT token/abc and deleteToken("abc")
     * sends DELETE token/abc. Both return a Completable with no response body.
     */
    @PUT("token/{token}")
    fun saveToken(@Path("token") token: String): Completable

    @DELETE("token/{token}")
    fun deleteToken(@Path("token") token: String): Completable
}
