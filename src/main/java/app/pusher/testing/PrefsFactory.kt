package app.pusher.testing

import android.content.Context
import io.jallalio.neptune.contract.model.VersionConfig

class PrefsFactory(
    private val context: Context,
    private val versionConfig: VersionConfig,
    private val suffix: String
) : () -> Any? {
    override fun invoke(): Any? {
        // Name joins applicationId and suffix, e.g. "app.id" and "push" give "app.id_push".
        val fileName = "${versionConfig.applicationId}_$suffix"
        return b4.a(context, fileName)
    }
}
