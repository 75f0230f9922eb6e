/*
 * Holds the HTTP client it is given, exposed as client.
 */
package fingerprint

import e7.a_2
import e7.e_2

class FingerprintService(httpClient: e_2) {
    val client: a_2 = httpClient
}
