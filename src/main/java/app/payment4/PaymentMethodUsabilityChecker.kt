/*
 * Declares a class with no members and no constructor parameters.
 */
package app.payment4

class PaymentMethodUsabilityChecker
