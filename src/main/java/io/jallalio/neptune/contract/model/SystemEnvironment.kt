/*
 * Maps the exact uppercase codes DEV, INT and PRD to constants, and from throws
 * IllegalArgumentException for any other string.
 */
package io.jallalio.neptune.contract.model

enum class SystemEnvironment {

    Dev, Int, Prd;

    companion object {

        fun from(environment: String) = when (environment) {
            "DEV" -> Dev
            "INT" -> Int
            "PRD" -> Prd
            else -> throw IllegalArgumentException("$environment is not a known environment")
        }

    }

}
