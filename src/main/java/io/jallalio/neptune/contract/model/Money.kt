/*
 * Parcelable amount and currency, both kept as unparsed strings.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Money(
    val amount: String,
    val currency: String
) : Parcelable
