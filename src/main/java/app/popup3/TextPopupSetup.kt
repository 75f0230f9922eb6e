/*
 * Sets literal title and description strings on the PopupConfig before configure runs, so
 * configure can replace either value.
 */
package app.popup3

class TextPopupSetup(
    val title: String,
    val description: String,
    val configure: PopupConfig.() -> Unit,
) : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) = config.run {
        this.title = this@TextPopupSetup.title
        this.description = this@TextPopupSetup.description
        configure()
    }
}
