/*
 * Supplies the work database provider, built from the given Context.
 */
package app.startup

import android.content.Context
import app.work.DefaultWorkDatabaseProvider
import di.DiModule

object LoggingCacheFactory : DiModule {
        @JvmStatic
        fun provideLoggingCache(module: RemoteLoggingModule, context: Context) = DefaultWorkDatabaseProvider(context)

}
