/*
 * Gathers three interfaces into the one type that AdyenRedirectComponent implements.
 */
package payment.adyen.action

interface ActionComponent :
  a7.a_2,
  a7.b_2,
  o7.a_2
