package app.text

/**
 * A sequence of the lines of [input].
 */
class LineSequence(
    val input: String
) : Sequence<String> {

    /**
     * Each call builds a new iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<String> = LineIterator(input)
}
