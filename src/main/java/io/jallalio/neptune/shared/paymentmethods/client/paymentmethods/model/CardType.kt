package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * Specifies different card types, their properties and their rules of recognition solely based on the card number.
 */
enum class CardType(
    /**
     * Length of a complete card number of this type; -1 for [Unknown].
     */
    val cardNumberLength: Int,
    /**
     * "Issuer identification number (IIN)" prefixes, mapping the first few digits
     * of the card number to a card type.
     */
    val cardNumberPrefixes: Array<String>,
    /**
     * Space indices are indices where we want a space to be placed in the formatted card number.
     */
    val cardNumberSpaceIndices: IntArray,
    val securityCodeLength: Int
) {
    /**
     * The -1 values mark no fixed length; check for Unknown before using them as lengths.
     */
    Unknown(
        cardNumberLength = -1,
        cardNumberPrefixes = emptyArray(),
        cardNumberSpaceIndices = intArrayOf(),
        securityCodeLength = -1
    ),

    Visa(
        cardNumberLength = 16,
        cardNumberPrefixes = arrayOf("4"),
        cardNumberSpaceIndices = intArrayOf(4, 8, 12),
        securityCodeLength = 3
    ),
    MasterCard(
        cardNumberLength = 16,
        cardNumberPrefixes = arrayOf(
            "51", "52", "53", "54", "55",
            "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229",
            "23",
            "24",
            "25",
            "26",
            "270", "271",
            "2720"
        ),
        cardNumberSpaceIndices = intArrayOf(4, 8, 12),
        securityCodeLength = 3
    );

    /**
     * Equality and hash cover both fields, so results can be compared by value.
     */
    class RecognitionResult(
        val cardType: CardType,
        /**
         * Indicates whether there is a possibility of matching other [CardType]s,
         * in case the currently entered card number is incomplete and/or changes.
         */
        val matchPossible: Boolean
    ) {
        override fun toString(): String =
            "RecognitionResult(cardType=$cardType, matchPossible=$matchPossible)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecognitionResult) return false

            if (cardType != other.cardType) return false
            if (matchPossible != other.matchPossible) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cardType.hashCode()
            result = 31 * result + (if (matchPossible) 1 else 0)
            return result
        }
    }

    companion object {
        // Picks the first card type with a prefix that cardNumber starts with;
        // matchPossible is set when cardNumber is itself the start of some prefix.
        fun recognize(cardNumber: String?): RecognitionResult {
            // Null, empty or whitespace-only input gives Unknown with no possible match.
            if (cardNumber.isNullOrBlank()) return RecognitionResult(Unknown, false)

            var matchedCardType: CardType = Unknown
            var matchPossible = false

            // Entry order decides ties: the first type whose prefix matches wins. Unknown has no
            // prefixes and is skipped.
            outerLoop@ for (cardType in entries) {
                if (cardType == Unknown) continue@outerLoop

                for (prefix in cardType.cardNumberPrefixes) {
                    if (cardNumber.startsWith(prefix)) {
                        matchedCardType = cardType
                        break@outerLoop
                    }
                    // This flag tracks partial input, e.g. "2" or "22" starts with "2221", so the
                    // result is Unknown with matchPossible true. "4" matches Visa at once, so
                    // matchPossible stays false. "2721" matches nothing and is the start of no
                    // prefix, so the result is Unknown with false.
                    if (prefix.startsWith(cardNumber)) matchPossible = true
                }
            }

            return RecognitionResult(matchedCardType, matchPossible)
        }
    }
}
