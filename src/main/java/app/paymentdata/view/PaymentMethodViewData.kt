/*
 * Immutable state for one payment method row: the method plus flags for selection, its indicators,
 * enabled state, editing mode and delete visibility.
 */
package app.paymentdata.view

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

data class PaymentMethodViewData(
  val paymentMethod: PaymentMethod,
  val isSelected: Boolean,
  val isSelectedIndicatorVisible: Boolean,
  val isSelectedProgressIndicatorVisible: Boolean,
  val isEnabled: Boolean,
  val isContentEnabled: Boolean,
  val isEditing: Boolean,
  val isDeleteVisible: Boolean
) : PaymentMethodsViewData()
