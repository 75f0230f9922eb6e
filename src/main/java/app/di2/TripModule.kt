package app.di2

import app.config.SettingsReader
import app.di6.ModuleScope
import app.iot2.IotMqttClientImpl
import app.payment2.DebugCallWrapper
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
        internal fun provideMqttClient(module: ModuleScope): IotMqttClientImpl = IotMqttClientImpl()

        /**
         * Only the settings reader reaches DebugCallWrapper.
         */
        @JvmStatic
        fun provideTripInfoClient(
            module: ModuleHost,
            configProvider: SettingsReader,
        ): DebugCallWrapper = DebugCallWrapper(configProvider)
    }
}
