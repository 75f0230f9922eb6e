/*
 * Renders one EmoOption as a single-text list row. The identifier comes from the option's resource
 * id or text. The row shows the resolved text. A click goes through OptionClickListener to the
 * supplied callback with the bound position.
 */
package app.syreno

import android.view.View
import app.syreno.EmoOptionsDialog.EmoOption
import app.listitem.BindingItem
import io.jallalio.neptune.R
import app.views.SingleTextBinding
import app.views.SingleTextBindingImpl

class EmoOptionItem(
    val option: EmoOption,
    val onEmoOptionsItemClicked: (position: Int) -> Unit
) : BindingItem<SingleTextBinding>() {
    /**
     * Hashes a string built per option type, so two text options with equal display text get the
     * same identifier; the Int hash is then widened to Long.
     */
    override fun getIdentifier(): Long = when(option) {
        is EmoOption.StringResOption -> "emo_options_item_${option.displayTextResId})".hashCode()
        is EmoOption.TextOption -> "emo_options_item_${option.displayText}".hashCode()
    }.toLong()

    override fun getLayoutRes(): Int = R.layout.emo_options_item

    override fun createViewHolder(view: View): SingleTextBinding = SingleTextBindingImpl(null, view)

    override fun bindView(binding: SingleTextBinding, position: Int) {
        with(binding) {
            val context = this.root.context
            val textValue = when(option) {
                is EmoOption.StringResOption -> context.getString(option.displayTextResId)
                is EmoOption.TextOption -> option.displayText
            }
            this.textView.text = textValue

            // Only text options carry a content description; setting null otherwise clears any
            // description left on this view from an earlier bind.
            if (option is EmoOption.TextOption) {
                this.textView.contentDescription = option.contentDescription
            } else {
                this.textView.contentDescription = null
            }

            this.root.setOnClickListener(OptionClickListener(this@EmoOptionItem, position))

            executePendingBindings()
        }
    }

}
