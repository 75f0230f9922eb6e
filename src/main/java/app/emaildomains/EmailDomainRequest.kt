package app.emaildomains

/**
 * The common e-mail domains that the e-mail step compares an entered domain with.
 */
interface EmailDomainRequest {
    suspend operator fun invoke(): List<String>
}
