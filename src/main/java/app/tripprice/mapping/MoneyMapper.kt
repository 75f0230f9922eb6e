package app.tripprice.mapping

import io.jallalio.neptune.contract.model.Money

/** The price-reduction API's money as the app's own Money, amount and currency unchanged. */
fun io.jallalio.protos.trippricereduction.app.v3.Money.toMoney(): Money = Money(amount, currency)
