/*
 * Creates one Preferences DataStore on the first property read and hands the same instance back on
 * every later read. The store is built from the application context, the given corruption handler,
 * migration factory and coroutine scope, and writes to a fixed file name.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class SessionSettingsDelegate(
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    private val name = "firebase_session_settings"
    private val lock = Any()

    /**
     * Volatile so that a store assigned inside the lock is seen by threads taking the unlocked
     * fast path.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        // Double-checked: the second null test inside the lock stops two racing callers from each
        // creating a store for the same file.
        return cachedStore
            ?: synchronized(lock) {
                if (cachedStore == null) {
                    val applicationContext = thisRef.applicationContext
                    cachedStore = PreferenceDataStoreFactory.create(
                        corruptionHandler = serializer,
                        migrations = produceMigrations(applicationContext),
                        scope = scope,
                        produceFile = { applicationContext.dataStoreFile("$name.preferences_pb") }
                    )
                }
                cachedStore!!
            }
    }
}
