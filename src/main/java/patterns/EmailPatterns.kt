package patterns

import java.util.regex.Pattern

/**
 * Patterns of e-mail input.
 */
object EmailPatterns {
    /** A whole e-mail address: Android's address pattern. */
    val EMAIL: Pattern = android.util.Patterns.EMAIL_ADDRESS
}
