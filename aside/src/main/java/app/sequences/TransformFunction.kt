/*
 * Acts as a unary function chosen by kind. Kind 0 ignores its argument and returns a random Int
 * from 65536 to 2147483647; other kinds pass CoroutineTask arguments through and map anything else
 * to null.
 */
package app.sequences

import app.coroutine.task.CoroutineTask
import app.functions.UnaryFunction
import app.random.RandomHolder

class TransformFunction(val kind: Int) : UnaryFunction {

    override operator fun invoke(it: Any?): Any? {
        return when(kind) {
            0 -> {
                // random value of at least 65536
                RandomHolder.defaultSource.random().nextInt(2147418112) + 65536
            }
            else -> {
                if (it is CoroutineTask<*>) it else null
            }
        }
    }
}
