/*
 * Hides how a WorkManager instance is obtained, so callers only ask this provider for it.
 */
package app.work

import androidx.work.WorkManager

interface WorkDatabaseProvider {

    fun getDatabase(): WorkManager
}
