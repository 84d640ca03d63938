package app.text

import app.splitting.Splitter

/**
 * A sequence of the lines of [input].
 */
class LineSequence(
    val input: String,
    val splitter: Splitter
) : Sequence<String> {

    /**
     * Each call builds a new iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<String> = LineSequenceIterator(this)
}
