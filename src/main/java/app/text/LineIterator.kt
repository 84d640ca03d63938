/*
 * Splits a string on \n, \r or \r\n into lines without their separators. hasNext scans from
 * nextSearchIndex and records the separator's start in matchIndex and its length in matchLength;
 * next returns the text before it and moves past it. With no separator left, length -1 marks the
 * last line and then ends iteration. So empty input gives one empty line, and a trailing separator
 * gives a final empty line.
 */
package app.text

/**
 * A line iterator over the lines of character sequence.
 *
 * @param input the character sequence to iterate lines of.
 */
class LineIterator(
    private val input: String
) : Iterator<String> {
    private var state = 0 // 0: next line not computed, 1: next line ready, 2: done
    private var nextSearchIndex = 0
    private var matchIndex = 0
    private var matchLength = 0

    override fun hasNext(): Boolean {
        when (state) {
            0 -> {
                if (matchLength < 0) {
                    state = 2
                    return false
                }
                val input = input
                var separatorStartIndex: Int = input.length
                var separatorEndIndex = -1
                var index = nextSearchIndex
                val length = input.length
                findSeparator@ while (index < length) {
                    when (input[index]) {
                        '\n', '\r' -> {
                            val nextIndex = index + 1
                            separatorEndIndex =
                                if (input[index] == '\r' && nextIndex < input.length && input[nextIndex] == '\n') 2 else 1
                            separatorStartIndex = index
                            break@findSeparator
                        }
                    }
                    index++
                }
                state = 1
                matchLength = separatorEndIndex
                matchIndex = separatorStartIndex
                return true
            }
            1 -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        } else {
            state = 0
            val completionPos = matchIndex
            val startPos = nextSearchIndex
            nextSearchIndex = completionPos+matchLength
            return input.subSequence(startPos, completionPos).toString()
        }
    }

}
