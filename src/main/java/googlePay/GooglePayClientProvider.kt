/*
 * Supplies a GooglePayClient; GooglePayClientFactory implements it.
 */
package googlePay

interface GooglePayClientProvider {

    fun getClient(): GooglePayClient
}
