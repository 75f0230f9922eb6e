/*
 * Carries a list of public-key hash strings for certificate pinning.
 */
package app.network2

data class CertificatePinnerConfig(
    val publicKeyHashes: List<String>,
)
