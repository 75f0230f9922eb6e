package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * A payment method.
 */
sealed interface PaymentMethod {

  /**
   * The token as String that represents the payment method.
   */
  val token: String

  /**
   * The usage of the payment method, see [Usage].
   */
  val useFor: Set<Usage>

  enum class Usage {
    ZalroNor,
    Tipping,
    Package;

    companion object {
      /**
       * Both getters build a new set on every read; all holds each Usage constant.
       */
      val all: Set<Usage>
        get() = setOf(ZalroNor, Tipping, Package)
      val none: Set<Usage>
        get() = emptySet()
    }
  }
}
