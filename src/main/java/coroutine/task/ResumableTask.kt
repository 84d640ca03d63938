/*
 * Resumes a suspended continuation as a scheduler task. The subclass supplies the delegate, which
 * run() casts to DispatchedContinuation, and the state to resume with. run() reads that state and
 * resumes the wrapped continuation with a value, the state's exception or the job's cancellation.
 * The open hooks let subclasses change how a state is read as an exception or a value, and react
 * to cancellation. The context's thread elements are installed for the resume and restored
 * afterward. Failures of this machinery are passed to the context's exception handler and do not
 * escape run().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.task

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.updateUndispatchedCompletion

internal abstract class ResumableTask(
    @JvmField public var resumeMode: Int
) : Task(0L, false) {

    /**
     * Called just before the continuation is resumed with the job's cancellation exception; the
     * default does nothing.
     */
    public open fun onTaskCancelled(cause: CancellationException) {}

    public abstract fun getDelegate(): Continuation<Any?>

    /**
     * Read exactly once per run(), before deciding how to resume.
     */
    public abstract fun takeState(): Any?

    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * The cast is unchecked, so no type check happens here.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Wraps a failure of the resume machinery itself with [CoroutinesInternalError]
     * and reports it to the exception handling of the delegate's context.
     */
    public fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception)
        handleCoroutineException(getDelegate().context, reason)
    }

    final override fun run() {
        try {
            val delegate = getDelegate() as DispatchedContinuation<Any?>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            // The returned previous value is what the finally block restores; NO_THREAD_ELEMENTS
            // means no undispatched completion has to be tracked.
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only the cancellable resume modes (1 and 2) look at the job before resuming
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job] else null
                // An inactive job takes precedence over a successful state: the continuation
                // receives the job's cancellation exception even though a value was ready. An
                // exceptional state never reaches this check, because job is null then.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onTaskCancelled(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // Without a tracked undispatched completion the context is always restored here;
                // with one, its clearThreadContext() result decides.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (t: DispatchException) {
            // The cause of a DispatchException is reported unwrapped; any other throwable is
            // wrapped by handleFatalException.
            handleCoroutineException(getDelegate().context, t.cause)
        } catch (t: Throwable) {
            handleFatalException(t)
        }
    }
}
