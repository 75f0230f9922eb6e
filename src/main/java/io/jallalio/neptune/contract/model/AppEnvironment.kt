/*
 * Known app environments keyed by code, plus a mutable process-wide integration-test flag read by
 * withItOverride.
 */
package io.jallalio.neptune.contract.model

enum class AppEnvironment(val value: String) {
    Dbg("DBG"),
    Dev("DEV"),
    Int("INT"),
    Prd("PRD");

    companion object {
        /**
         * Exact, case-sensitive match on the code; unknown codes throw.
         */
        fun from(value: String): AppEnvironment =
            values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("$value is not a known environment")

        var isIntegrationTest = false
    }
}
