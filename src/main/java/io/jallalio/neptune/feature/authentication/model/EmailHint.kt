/*
 * Holds two strings: an email local part and a suggested domain.
 */
package io.jallalio.neptune.feature.authentication.model

data class EmailHint(val localPart: String, val suggestedDomain: String)
