/*
 * Writes its title and description resource ids into the PopupConfig, then runs configure, which
 * may overwrite them.
 */
package app.popup3

class PopupTypeSetup(
    val titleResId: Int,
    val descriptionResId: Int,
    val configure: PopupConfig.() -> Unit,
) : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) = config.run {
        this.titleResId = this@PopupTypeSetup.titleResId
        this.descriptionResId = this@PopupTypeSetup.descriptionResId
        configure()
    }
}
