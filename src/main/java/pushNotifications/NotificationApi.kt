package pushNotifications

import app.network2.ClientConfig
import nl0.p_2
import nl0.s_2
import si0.b_2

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

    @p_2("token/{token}")
    fun saveToken(@s_2("token") token: String): b_2

    @nl0.b_2("token/{token}")
    fun deleteToken(@s_2("token") token: String): b_2
}
