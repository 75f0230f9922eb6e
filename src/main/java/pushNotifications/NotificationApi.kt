package pushNotifications

import app.network2.ClientConfig
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApi {

    companion object Defaults {

        /**
         * Default configuration for this interface: the base URL, the headers in this order, and
         * NotificationApi as the target class.
         */
        val api = ClientConfig(
            baseUrl = "https://passenger-push-notifications.api.example/",
            headers = listOf(
                ClientConfig.Header.Trace,
                ClientConfig.Header.AcceptLanguage,
                ClientConfig.Header.Authorization("authorization"),
                ClientConfig.Header.DeviceInfo,
                ClientConfig.Header.General
            ),
            clazz = NotificationApi::class.java
        )
    }

    @PUT("token/{token}")
    fun saveToken(@Path("token") token: String): Completable

    @DELETE("token/{token}")
    fun deleteToken(@Path("token") token: String): Completable
}
