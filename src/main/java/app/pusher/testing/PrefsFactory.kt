/*
 * Supplies a DataStore file named from the application id and a suffix. For example, id app.x and
 * suffix pusher give app.x_pusher.
 */
package app.pusher.testing

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File
import io.jallalio.neptune.contract.model.VersionConfig

class PrefsFactory(
    private val context: Context,
    private val versionConfig: VersionConfig,
    private val suffix: String
) : () -> File {
    override fun invoke(): File {
        val fileName = "${versionConfig.applicationId}_$suffix"
        // dataStoreFile places the file in a datastore folder under the app's files directory.
        return context.dataStoreFile(fileName)
    }
}
