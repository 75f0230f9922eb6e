/*
 * Provides a LocaleStoreImpl built directly from the injected Android Context.
 */
package app.di.modules

import android.content.Context
import app.locale.LocaleStoreImpl
import di.DiModule

object ContextServiceModule : DiModule {
  fun provideContextService(serviceModule: ServiceModule, context: Context): LocaleStoreImpl {
    return LocaleStoreImpl(context)
  }
}
