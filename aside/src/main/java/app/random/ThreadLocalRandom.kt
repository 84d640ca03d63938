/*
 * Hands out a Random taken from its own RandomPool, created with 0.
 */
package app.random

import java.util.Random

class ThreadLocalRandom : RandomSource() {
    val randomPool = RandomPool(0)

    override fun getRandom(): Random {
        var result = randomPool.get() as Random

        return result
    }
}
