package app.io.buffer

import okio.Buffer
import okio.Options
import okio.Segment

internal val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/** Returns the string up to but not including `\r\n`. */
internal fun Buffer.readUtf8Line(byteCount: Long): String = when {
    // byteCount is the index of '\n', and a preceding '\r' is dropped too. For example, "ab\r\n"
    // with byteCount 3 reads "ab" and skips 2.
    byteCount > 0 && this[byteCount - 1] == '\r'.code.toByte() -> {
        // Read everything until '\r\n', which is 2 bytes.
        readUtf8(byteCount - 1L).also {
            skip(2L)
        }
    }
    else -> {
        // Read everything until '\n', which is 1 byte.
        readUtf8(byteCount).also {
            skip(1L)
        }
    }
}

internal fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    // For an empty buffer, -2 reports that a longer input could still match, and -1 reports no
    // match.
    val head = head ?: return if (selectTruncated) -2 else -1

    var pos = head.pos
    var limit = head.limit
    var bytes = head.data
    val data = options.trie
    var s: Segment? = head
    var triePos = 0
    var selection = -1
    whileLoop@ while (true) {
        // Each node starts with its scan or select count, then the option completed at this point,
        // or -1.
        val scanOrSelect = data[triePos++]
        val possibleMatch = data[triePos++]
        if (possibleMatch != -1) {
            selection = possibleMatch
        }

        // Input ended exactly between nodes, so the last completed option wins.
        if (s == null) break
        var matchMoreCount: Int
        if (scanOrSelect < 0) {
            // Scan node: the next -scanOrSelect bytes must all match.
            val scanByteCount = -scanOrSelect
            val stzTriePos = triePos + scanByteCount // First trie position after the scanned bytes.
            while (true) {
                // The byte is masked to 0..255 because the trie stores bytes unsigned.
                val sByte = bytes[pos++].toInt() and 0xff
                val stlByte = data[triePos++]
                if (sByte != stlByte) return selection

                val scanComplete = triePos == stzTriePos
                if (pos == limit) {
                    // Segments form a ring, so coming back to head means the input is used up.
                    s = s!!.next!!
                    pos = s.pos
                    limit = s.limit
                    bytes = s.data
                    if (s === head) {
                        // We were exhausted before the scan terminated.
                        if (!scanComplete) break@whileLoop
                        s = null // To detect the end of input without reloading.
                    }
                }

                if (scanComplete) {
                    matchMoreCount = data[triePos]
                    break
                }
            }
        } else {
            // Select node: the next byte picks one of scanOrSelect choices.
            val sb = bytes[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return selection
                if (sb == data[triePos]) {
                    matchMoreCount = data[triePos + scanOrSelect]
                    if (pos == limit) {
                        s = s.next!!
                        pos = s.pos
                        limit = s.limit
                        bytes = s.data
                        if (s === head) {
                            s = null // No more segments.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the selection, a negative one the position of the next trie node.
        if (matchMoreCount >= 0) return matchMoreCount
        triePos = -matchMoreCount
    }
    // Input ended inside a scan. A truncated match is reported as -2 when asked for, otherwise the
    // last full option.
    return if (selectTruncated) -2 else selection
}
