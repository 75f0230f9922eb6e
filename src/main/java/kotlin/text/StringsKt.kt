package kotlin.text

/** Returns `true` if this string starts with the specified [prefix] at the specified [startIndex]. Ignores case. */
inline fun String.startsWithIgnoreCaseAt(prefix: String, startIndex: Int): Boolean =
    startsWith(prefix, startIndex, ignoreCase = true)

/** Returns `true` if this character sequence starts with the specified character [prefix]. */
inline fun CharSequence.startsWithChar(prefix: Char): Boolean = startsWith(prefix)

/** Returns `true` if this string starts with the specified [prefix]. */
inline fun String.startsWithPrefix(prefix: String): Boolean = startsWith(prefix)

/** Returns `true` if this string starts with the specified [prefix] starting at [startIndex]. */
inline fun String.startsWithPrefixAt(prefix: String, startIndex: Int): Boolean =
    startsWith(prefix, startIndex)

/** Returns a substring after [delimiter] or an empty string, if the delimiter was not found. */
inline fun String.substringAfterOrEmpty(delimiter: String): String =
    substringAfter(delimiter, missingDelimiterValue = "")

/** Returns the substring after the first occurrence of '$', or the original string if the character was not found. */
inline fun String.substringAfterDollar(): String = substringAfter('$')

/** Returns the substring after the first occurrence of [delimiter], or the original string if not found. */
inline fun String.substringAfterString(delimiter: String): String = substringAfter(delimiter)

/** Returns the substring after the last occurrence of '.', or an empty string if not found. */
inline fun String.substringAfterLastDot(): String = substringAfterLast('.', missingDelimiterValue = "")

/** Returns a substring after the last occurrence of [delimiter], or the original string if the character was not found. */
inline fun String.substringAfterLastChar(delimiter: Char): String =
    substringAfterLast(delimiter)

/** Returns a substring before the first occurrence of [delimiter].
 * If the character wasn't found in this string, the original string is returned. */
inline fun String.substringBeforeChar(delimiter: Char): String = substringBefore(delimiter)

/** Returns a substring before the first occurrence of [delimiter].
 * If the string wasn't found in this string, the original string is returned. */
inline fun String.substringBeforeString(delimiter: String): String = substringBefore(delimiter)

/** Returns a substring before the last occurrence of a dot "." [String], or the empty string,
 * if the string was not found in this string. */
inline fun String.substringBeforeLastDot(): String = substringBeforeLast(".", missingDelimiterValue = "")

/**
 * Returns a substring before the last occurrence of a dot '.' [Char],
 * or the original string, if the character was not found in this string.
 */
inline fun String.substringBeforeLastDotChar(): String = substringBeforeLast('.')

/**
 * Returns a substring before the last occurrence of a dot "." [String], or the original string if the string was
 * not found in this string.
 */
inline fun String.substringBeforeLastDotString(): String =
    substringBeforeLast(".")

/** Returns a string containing last four symbols of the original string. */
fun String.takeLastFour() = takeLast(4)

/**
 * Trims leading whitespace characters followed by `|` from every line of this string.
 */
inline fun String.trimMarginOf(): String = trimMargin()

/** Appends [String]-s values to this [StringBuilder]. */
inline fun StringBuilder.appendAllStrings(vararg value: String) {
    // Values are appended in argument order. With no arguments, the builder is left unchanged.
    append(*value)
}

/**
 * Compares this string to the specified [other] object lexicographically, ignoring case considerations.
 */
inline fun String.compareToIgnoreCase(other: String): Int =
    compareTo(other, ignoreCase = true)

/**
 * Creates a new [String] by concatenating the characters of this [CharArray] in the range from [startIndex] until 8.
 */
@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun CharArray.concatToStringFromChars(startIndex: Int): String {
    // The end index is fixed at 8, so startIndex 3 yields 5 characters. An array shorter than 8,
    // or a startIndex above 8, throws an exception instead of yielding a shorter string.
    return concatToString(startIndex, 8)
}

/** Returns `true` if this character sequence contains the specified [char] as a character. */
inline fun CharSequence.containsChar(char: Char): Boolean = contains(char)

/** Returns `true` if this character sequence contains the specified [other] sequence of characters as a substring. */
inline fun CharSequence.containsSequence(other: CharSequence): Boolean = contains(other)

/**
 * Returns a sub string of this string with the first character removed.
 *
 * If this string is empty, an empty string is returned.
 */
fun String.dropFirst(): String = drop(1)

/**
 * Returns `true` if this string ends with the company mail domain, ignoring case.
 */
inline fun String.endsWithCompanyDomain(): Boolean {
    // Only the ending is compared, ignoring case, so any string with that suffix in upper or mixed
    // case also returns true.
    return endsWith("@corp.example", ignoreCase = true)
}

/** Returns `true` if this character sequence ends with `.xml`. */
inline fun CharSequence.endsWithXmlExtension(): Boolean = endsWith(".xml", ignoreCase = false)

/** Returns `true` if this character sequence ends with the specified character [suffix]. */
inline fun CharSequence.endsWithChar(suffix: Char): Boolean = endsWith(suffix)

/** Returns `true` if this string ends with the specified [suffix] string. */
inline fun String.endsWithString(suffix: String): Boolean = endsWith(suffix)

/**
 * Returns `true` if this string is equal to the passed [another] string, ignoring case.
 */
inline fun String.equalsIgnoreCase(another: String): Boolean =
    equals(another, ignoreCase = true)

/** Returns the index within this character sequence of the first occurrence of the specified [char],
 * searching from [startIndex], or from the start if bit 2 of [defaultMask] is set. */
inline fun CharSequence.indexOfCharFrom(char: Char, startIndex: Int, defaultMask: Int): Int =
    indexOf(char, if (defaultMask and 2 != 0) 0 else startIndex)

/** Returns the index within this character sequence of the first occurrence of the specified [string],
 * searching from [startIndex], or from the start if bit 2 of [defaultMask] is set. */
inline fun CharSequence.indexOfStringFrom(string: String, startIndex: Int, defaultMask: Int): Int =
    indexOf(string, if (defaultMask and 2 != 0) 0 else startIndex)

/** Returns the index within this character sequence of the last occurrence of the specified [char],
 * searching backward starting from the [startIndex], or from the end if bit 2 of [defaultMask] is set. */
inline fun CharSequence.lastIndexOfCharFrom(char: Char, startIndex: Int, defaultMask: Int): Int =
    lastIndexOf(char, if (defaultMask and 2 != 0) lastIndex else startIndex)

/** Returns the index within this string of the last occurrence of the specified [string]. */
inline fun String.lastIndexOfString(string: String): Int = lastIndexOf(string)

/**
 * Pads string on the left to ensure a minimal length up to [length] by inserting zeros.
 */
inline fun String.padStartWithZeros(length: Int): String = padStart(length, '0')

/** Returns `true` if the region of this string starting at [thisOffset] matches the first [length]
 * characters of the `Infinity` string, ignoring character case. */
inline fun String.regionMatchesInfinity(thisOffset: Int, length: Int): Boolean =
    regionMatches(thisOffset, "Infinity", 0, length, true)

/** Returns `true` if the region of this string starting at [thisOffset] equals the region of [other]
 * starting at [otherOffset], both of the given [length]. */
inline fun String.regionMatchesAt(thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean =
    regionMatches(thisOffset, other, otherOffset, length, ignoreCase = false)

/** Removes a specific suffix from a string. */
inline fun String.removeSuffixString(suffix: String): String = removeSuffix(suffix)

/** Repeats the given string [count] times. */
inline fun String.repeatString(count: Int): String = repeat(count)

/**
 * Returns new string with all occurrence of the [oldChar] replaced with the [newChar] in this string.
 */
inline fun String.replaceChars(oldChar: Char, newChar: Char): String = replace(oldChar, newChar)

/**
 * Returns new string with all occurrence of the [oldValue] replaced with the [newValue] in this string.
 */
inline fun String.replaceStrings(oldValue: String, newValue: String): String =
    replace(oldValue, newValue)

/** Returns the sequence obtained by replacing elements from the range [startIndex] to [endIndex] with a [replacement] sequence. */
inline fun String.replaceRangeWith(
    startIndex: Int,
    endIndex: Int,
    replacement: CharSequence
): CharSequence = (this as CharSequence).replaceRange(startIndex, endIndex, replacement)

/** Splits this character sequence to a list of strings around occurrences of the specified [delimiters].  */
inline fun CharSequence.splitByChars(vararg delimiters: Char): List<String> = split(*delimiters)

/** Splits this character sequence to a list of strings around occurrences of the specified [delimiters].  */
inline fun CharSequence.splitByStrings(vararg delimiters: String): List<String> = split(*delimiters)

/** Returns `true` if this string starts with the specified [prefix], ignoring character case. */
inline fun String.startsWithIgnoreCase(prefix: String): Boolean =
    startsWith(prefix, ignoreCase = true)
