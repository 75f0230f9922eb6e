/*
 * Builds a slash-separated user-agent string from the app name, platform, build number, short
 * version name, OS release, SDK level, device model and an optional install source.
 */
package network.useragent

import android.os.Build
import io.jallalio.neptune.contract.model.VersionConfig
import java.util.Locale

object UserAgents {

    fun buildUserAgent(versionConfig: VersionConfig): String {
        val appName = "ExampleApp"
        val bridge = "/"
        val buildNumber = versionConfig.versionCode
        val shortName = versionConfig.assembleShortName()
        val versionOs = "Android ${Build.VERSION.RELEASE}"
        val versionSdk = Build.VERSION.SDK_INT
        val deviceModel = formatDeviceModelName(Build.MODEL, Build.MANUFACTURER)
        // A null install source adds nothing; any other value is appended after a slash.
        val installSource = versionConfig.installSource?.let { "$bridge$it" }.orEmpty()
        // No bridge goes before the model or install source because each brings its own leading
        // slash, giving for example ExampleApp/Android/120/1.2.0/Android 14/34/Google Pixel 8.
        return "$appName${bridge}Android$bridge$buildNumber$bridge$shortName$bridge$versionOs$bridge" +
            "$versionSdk$deviceModel$installSource"
    }

    private fun formatDeviceModelName(modelName: String?, manufacturer: String): String {
        return if (modelName == null) ""
        else {
            val modelWithManufacturerName = "/$modelName"
            val modelWithoutMakerName = "/$manufacturer $modelName"
            // A model that already starts with the manufacturer, ignoring case, is kept as it is.
            // Otherwise the manufacturer is put in front, so Samsung and SM-G991B give /Samsung
            // SM-G991B.
            val modelSanitized = if (modelName.startsWith(manufacturer, true)) modelWithManufacturerName else modelWithoutMakerName
            return modelSanitized.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        }
    }
}
