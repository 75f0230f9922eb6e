package auth.flow

import app.emaildomains.EmailDomainRequest
import io.jallalio.neptune.feature.authentication.model.EmailHint
import java.util.Arrays

class EmailHintSuggester(val emailDomainsClient: EmailDomainRequest) {

    data class EmailDomainMatch(val domain: String, val similarity: Float) {
        override fun toString(): String = "Match(domain=$domain, similarity=$similarity)"
    }

    suspend fun suggestHint(email: String): EmailHint? {
        // This returns a similarity in 0..1, and identical strings give 1. For "gmial.com" against
        // "gmail.com": 9 matches, 2 out-of-order pairs so 1 transposition, Jaro = (1 + 1 + 8/9) /
        // 3 ≈ 0.963. The common prefix "gm" is 2, so 0.963 + 2 * 0.1 * 0.037 ≈ 0.970.
        fun String.calculateJaroWinklerDistance(other: String): Float {
            if (this == other) {
                return 1f
            }

            // first is the longer string. On equal length, other is used as first.
            val (first, second) = if (this.length > other.length) {
                this to other
            } else {
                other to this
            }

            //We allow as much to match as the longest string length divided by 2 minus 1.
            val matchingDistance = (first.length / 2 - 1).coerceAtLeast(0)

            //Used to store which characters were already matched, we init to -1 to mark unmatched
            val commonFirstIndexes = IntArray(second.length)
            Arrays.fill(commonFirstIndexes, -1)

            //Flags which characters of the longer string were already matched so we can skip them on subsequent checks
            val firstMatchedFlags = BooleanArray(first.length)

            var matches = 0

            //First find all common characters, only looking within the matching distance around
            // the same position.
            for (secondIndex in second.indices) {
                val char = second[secondIndex]

                // The window is clamped to the bounds of first. Each character of first can be
                // matched at most once.
                for (j in maxOf(secondIndex - matchingDistance, 0) until
                    minOf(secondIndex + matchingDistance + 1, first.length)) {
                    //Continues if the character is already matched
                    if (firstMatchedFlags[j]) {
                        continue
                    }

                    //Continue if the matching char is not the same
                    if (char != first[j]) {
                        continue
                    }

                    //We store where we found the match
                    commonFirstIndexes[secondIndex] = j

                    //We flag that we already used this character so we can skip it on the
                    // subsequent checks
                    firstMatchedFlags[j] = true

                    //Count how many matches we found
                    matches += 1

                    //We found the match, we stop to go to the next character
                    break
                }
            }

            val reorderedFirstString = CharArray(matches)
            val reorderedSecondString = CharArray(matches)

            //If the second chain contains any character that is somewhere in the first string, we
            // add it, we reorder them in the same order as the first chain.
            var j = 0
            for (i in second.indices) {
                if (commonFirstIndexes[i] != -1) {
                    reorderedFirstString[j] = second[i]
                    j += 1
                }
            }

            //Same thing as before but the other way around, including only characters that we found
            // in the second string.
            j = 0
            for (i in first.indices) {
                if (firstMatchedFlags[i]) {
                    reorderedSecondString[j] = first[i]
                    j += 1
                }
            }

            //We count the matches that are out of order
            var transpositions = 0
            // Every misplaced character counts once here, so a swapped pair adds 2. Integer
            // division later turns that into 1 transposition.
            for (k in 0 until matches) {
                if (reorderedFirstString[k] != reorderedSecondString[k]) {
                    transpositions++
                }
            }

            //Length of the common prefix of both strings
            var commonPrefixLength = 0
            // This iterates over the shorter length, so neither string is read past its end.
            for (i in second.indices) {
                if (this[i] != other[i]) {
                    break
                }
                commonPrefixLength++
            }

            // No common characters gives 0, which also covers an empty string compared with a
            // non-empty one.
            if (matches != 0) {
                //This is the Jaro distance formula. It sums three ratios and divides the total
                // by 3. The ratios are: number of matches divided by the length of this string,
                // number of matches divided by the length of the other string, and the number
                // of matches minus half the transpositions divided by the number of matches.
                val jaroNoCommonPrefix =
                    (matches.toFloat() / this.length +
                        matches.toFloat() / other.length +
                        (matches - transpositions / 2).toFloat() / matches) / 3

                //The common prefix bonus is only applied above this threshold
                if (jaroNoCommonPrefix > 0.7f) {
                    //Scaling factor for the common prefix, at most 0.1
                    val commonPrefixMultiplier = minOf(0.1f, 1 / first.length.toFloat())

                    //We apply a bonus based on the length of the common prefix and the
                    // commonPrefixMultiplier
                    return jaroNoCommonPrefix + commonPrefixLength * commonPrefixMultiplier *
                        (1 - jaroNoCommonPrefix)
                }
                return jaroNoCommonPrefix
            }
            return 0f
        }

        // The lookbehind split keeps the "@" at the end of the local part
        val (inputLocalPart, inputDomain) = email.split(Regex("(?<=@)")).let { parts ->
            parts.getOrNull(0) to parts.getOrNull(1)
        }

        // Without an "@" no hint is given.
        if (inputLocalPart == null || inputDomain == null) {
            return null
        }

        val commonDomains = emailDomainsClient.invoke()
        // A domain that is already in the common list needs no hint.
        if (commonDomains.contains(inputDomain)) {
            return null
        }

        val foundPossibleDomains = emailDomainsClient.invoke().mapNotNull {
            val similarity =
                inputDomain.calculateJaroWinklerDistance(it)
            // Only domains with similarity of at least 0.86 become candidates.
            if (similarity >= 0.86) {
                EmailDomainMatch(it, similarity)
            } else {
                null
            }
        }

        // Just take the most similar one
        val suggestedDomain = foundPossibleDomains.maxByOrNull { it.similarity }

        return suggestedDomain?.run {
            // localPart still ends with "@".
            EmailHint(
                localPart = inputLocalPart,
                suggestedDomain = this.domain
            )
        }
    }
}
