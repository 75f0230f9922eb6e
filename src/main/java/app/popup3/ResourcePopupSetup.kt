/*
 * Assigns the resource ids first and then runs configure on the same config, so configure's own
 * values take precedence.
 */
package app.popup3

class ResourcePopupSetup(
    val titleResId: Int,
    val descriptionResId: Int,
    val configure: PopupConfig.() -> Unit,
) : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) = config.run {
        this.titleResId = this@ResourcePopupSetup.titleResId
        this.descriptionResId = this@ResourcePopupSetup.descriptionResId
        configure()
    }
}
