package io.jallalio.neptune.contract.model

data class VersionConfig(

    /**
     * Application ID.
     */
    val applicationId: String,

    /**
     * Version name.
     */
    val versionName: String,

    /**
     * Version code.
     */
    val versionCode: Int,

    /**
     * Installation source.
     */
    val installSource: String?,

    /**
     * This is the deployment environment of the app.
     */
    val systemEnvironment: SystemEnvironment,

    /**
     * Application flavor environment.
     */
    val appEnvironment: AppEnvironment,

    /**
     * Git branch name.
     */
    val gitBranchName: String,

    /**
     * Git commit hash.
     */
    val gitCommitHash: String

) {

    /**
     * Assembles appropriate name of version.
     */
    private fun assembleVersionName(withVersionCode: Boolean) =
        buildString {
            append(versionName)
            if (withVersionCode) {
                // Example: versionName "1.2" with versionCode 34 gives "1.2-34"; the short name
                // stays "1.2".
                append("-$versionCode")
            }
            with(appEnvironment) {
                // Prd adds no suffix; any other environment appends its string form after a dash,
                // e.g. "1.2-34-" plus that value.
                if (this != AppEnvironment.Prd) {
                    append("-$this")
                }
            }
        }

    fun assembleFullName() =
        assembleVersionName(withVersionCode = true)

    fun assembleShortName() =
        assembleVersionName(withVersionCode = false)

}
