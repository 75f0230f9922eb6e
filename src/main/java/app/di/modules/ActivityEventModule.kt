/*
 * Supplies two bindings for the DI graph: an activity event dispatcher, and a billing call
 * decorator configured from the SettingsReader.
 */
package app.di.modules

import app.billing.DelayingBillingCallDecorator
import app.billing.di.CoreModule
import app.config.SettingsReader
import io.jallalio.neptune.core.android.utils.dispatcher.ActivityEventDispatcherImpl

object ActivityEventModule : di.DiModule {

  /**
   * Each call constructs a new dispatcher, and nothing is cached here.
   */
  internal fun provideActivityEventDispatcher(activityComponent: app.di.ActivityComponentImpl): ActivityEventDispatcherImpl =
    ActivityEventDispatcherImpl()


  fun provideConfiguredService(
    coreModule: CoreModule,
    configProvider: SettingsReader
  ): DelayingBillingCallDecorator {
    // The delaying decorator receives only the settings reader.
    return DelayingBillingCallDecorator(configProvider)
  }
}
