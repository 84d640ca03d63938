/*
 * Builds ExecutorTask instances on four qualified executors chosen by kind. create passes a
 * QualifiedType of the matching qualifier and Executor to the container's c method, casts the
 * result to Executor and wraps it. The companion holds one shared factory per kind.
 */
package app.executors

import app.components.InstanceFactory
import app.components.QualifiedType
import app.coroutine.task.ExecutorTask
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier
import com.google.android.gms.internal.ads.jd
import java.util.concurrent.Executor

class ExecutorComponentFactory(
    val kind: Int
) : InstanceFactory {
    /**
     * Any kind other than 0, 1 or 2 falls through to the UI qualifier, and a result that is not an
     * Executor makes the cast throw.
     */
    override fun create(container: jd): Any =
        when (kind) {
            0 -> ExecutorTask( container.c(QualifiedType(BlockingQualifier::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorTask( container.c(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorTask( container.c(QualifiedType(LightweightQualifier::class.java, Executor::class.java)) as Executor)
            else -> ExecutorTask( container.c(QualifiedType(UiQualifier::class.java, Executor::class.java)) as Executor)
        }

    companion object {
        val blockingFactory = ExecutorComponentFactory(0)
        val backgroundFactory = ExecutorComponentFactory(1)
        val lightweightFactory = ExecutorComponentFactory(2)
        val uiFactory = ExecutorComponentFactory(3)
    }
}
