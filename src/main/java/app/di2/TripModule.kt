package app.di2

import app.config.SettingsReader
import app.di6.ModuleScope
import app.iot2.IotMqttClientImpl
import app.payment2.TripInfoClient
import payment.host.ModuleHost

/**
 * Static provider functions; each module argument is only required to be non-null.
 */
class TripModule : di.DiModule {

    companion object {

        /**
         * Each call returns a new client built with no configuration.
         */
        @JvmStatic
        fun provideMqttClient(module: ModuleScope): IotMqttClientImpl = IotMqttClientImpl()

        /**
         * Only the settings reader reaches TripInfoClient.
         */
        @JvmStatic
        fun provideTripInfoClient(
            module: ModuleHost,
            configProvider: SettingsReader,
        ): TripInfoClient = TripInfoClient(configProvider)
    }
}
