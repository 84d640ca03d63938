package app.sequences

import app.collections.IteratorSequence
import app.random.RandomHolder

/*
 * Iterator over the values generated for [sequence]: a random first value, then each next value
 * computed from the previous one.
 */
class GeneratorIterator<T : Any>(private val sequence: IteratorSequence<T>) : Iterator<T>
{
    private var nextValue: T? = null
    /**
     * -2 means no value yet, -1 means the value was taken, 0 means exhausted and 1 means nextValue
     * is ready.
     */
    private var nextState: Int = -2

    private fun calcNext() {
        // nextInt gives 0..2147418111, so the first value is 65536..2147483647 and never
        // overflows.
        nextValue = (if (nextState == -2) RandomHolder.defaultSource.random().nextInt(2147418112) + 65536
            else (sequence.nextFunction as TransformFunction).invoke(nextValue!!)) as T?
        nextState = 1
    }

    override fun next(): T {
        if (nextState < 0)
            calcNext()

        // calcNext always sets state 1, so the sequence never ends.
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextValue
        nextState = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        if (nextState < 0)
            calcNext()
        return nextState == 1
    }
}
