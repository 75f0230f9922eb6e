package app.ui.text

import android.widget.TextView
import app.animation.fromHtml2
import app.money.MoneyFormat
import io.jallalio.neptune.contract.model.Money

fun TextView.setStringText(text: String?) {
    // A null string leaves the view empty instead of showing any text.
    this.text = text?.fromHtml2()
}

fun setMoneyText(textView: TextView, money: Money?) {
    textView.text = money?.let { MoneyFormat.formatMoney(it, 2) }
}
