package app.text

/**
 * Trims leading whitespace characters followed by `|` from every line of a source string and removes
 * the first and the last lines if they are blank (notice difference blank vs empty).
 *
 * Doesn't affect a line if it doesn't start with `|` after its leading whitespace, except the first and the last blank lines.
 *
 * @returns The string without leading whitespace and `|`.
 */
public fun String.trimMargin(): String {
    require(!"|".isBlank()) { "marginPrefix must be non-blank string." }

    val lines = LineIterator(this).asSequence().toList()
    var result = ArrayList<String>()

    val lastIndex = lines.lastIndex
    lines.forEachIndexed { index, value ->
        var value2 = value
        // Only a blank first or last line is dropped. Blank lines in between are kept.
        if ((index == 0 || index == lastIndex) && value2.isBlank()) {
            return@forEachIndexed
        }

        // The result is -1 for an all-whitespace line, which is then kept unchanged.
        val linePrefixlength = value2.indexOfFirst { !it.isWhitespace() }

        if (linePrefixlength != -1 && value2.startsWith("|", linePrefixlength)) {
            // Drops the leading whitespace and the one character at that index, e.g. "  |a"
            // becomes "a".
            value2 = value2.substring(linePrefixlength+1)
        }

        result.add(value2)
    }

    // Lines are rejoined with '\n', so "\r\n" and '\r' separators in the input become '\n'.
    return result.joinTo(StringBuilder(length), "\n").toString()
}
