package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [RandomSource] that returns the current thread's [Random] instance provided by [ThreadLocalRandom].
 */
public class ThreadLocalRandomProvider : RandomSource() {

    override fun random(): Random {
        // Not cached: each caller gets the instance for its own thread.
        return ThreadLocalRandom.current()
    }

}
