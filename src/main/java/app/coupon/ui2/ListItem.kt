package app.coupon.ui2

/** A row of the coupon selection list: a coupon or the code entry. */
sealed interface ListItem
