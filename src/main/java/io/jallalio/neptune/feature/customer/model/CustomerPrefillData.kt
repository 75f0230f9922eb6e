/*
 * Pairs an optional email and phone, each null unless given.
 */
package io.jallalio.neptune.feature.customer.model

data class CustomerPrefillData(val email: String? = null, val phone: String? = null)
