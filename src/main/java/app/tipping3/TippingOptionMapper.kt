/*
 * Converts protobuf tipping options into the client's model types by copying the amount and
 * currency into Money, and the percent as well for relative options.
 */
package app.tipping3

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOption

fun AbsoluteTippingOption.toAbsoluteOption(): TippingOption.Absolute {
    // The proto must have an amount set; otherwise `!!` throws NullPointerException.
    val money = amount!!
    return TippingOption.Absolute(
        Money(
            money.amount,
            money.currency
        )
    )
}

fun RelativeTippingOption.toRelativeOption(): TippingOption.Relative {
    val money = amount!!
    return TippingOption.Relative(
        Money(money.amount, money.currency),
        percent
    )
}
