/*
 * Sets a TextView's text from a nullable HTML string, or from a Money value passed through
 * formatMoney(2); a null value clears the text.
 */
package app.ui.text

import android.widget.TextView
import app.animation.fromHtml
import app.money.formatMoney
import io.jallalio.neptune.contract.model.Money

fun TextView.setStringText(text: String?) {
    this.text = text?.fromHtml()
}

fun setMoneyText(textView: TextView, money: Money?) {
    textView.text = money?.let { it.formatMoney(2) }
}
