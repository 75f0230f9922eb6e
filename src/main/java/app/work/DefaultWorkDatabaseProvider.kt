/*
 * Supplies the WorkManager for the given context. It is fetched on the first getDatabase call and
 * reused afterwards; lazy is synchronized by default.
 */
package app.work

import android.content.Context
import androidx.work.WorkManager

class DefaultWorkDatabaseProvider(private val context: Context) : WorkDatabaseProvider {

    private val lazyDatabase = lazy { WorkManager.getInstance(context) }

    override fun getDatabase(): WorkManager = lazyDatabase.value
}
