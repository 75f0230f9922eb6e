package validation

import patterns.EmailPatterns

/**
 * Whether an entered e-mail address has the form of one ([EmailPatterns.EMAIL]).
 */
class IsValidEmail {
    operator fun invoke(email: String): Boolean = EmailPatterns.EMAIL.matcher(email).matches()
}
