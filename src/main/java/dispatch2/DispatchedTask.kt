/*
 * Runs a suspended coroutine's continuation as a scheduler task. The resume state comes from
 * takeState, is turned into either a value or an exception, and is delivered to the wrapped
 * continuation while the continuation's thread-context elements are installed. Subclasses supply
 * the delegate, the state and how a taken result is discarded on cancellation. Any throwable that
 * escapes this, and any failure from taskContext.afterTask, is passed to handleFatalException
 * instead of being thrown.
 */
package dispatch2

import coroutine.DispatchedContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import scheduling.NonBlocking
import scheduling.Task

abstract class DispatchedTask(@JvmField var resumeMode: Int) : Task(0, NonBlocking) {
    
    abstract fun getDelegate(): Continuation<Any?>

    abstract fun takeState(): Any?

    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    abstract fun cancelCompletedResult(takenState: Any?, cause: CancellationException)

    open fun getSuccessfulResult(state: Any?): Any? {
        return state
    }

    /**
     * When both the run and afterTask fail, the afterTask failure is attached as suppressed to the
     * first one, and the result is wrapped in CoroutinesInternalError and handed to the
     * uncaught-exception handling of the delegate's context.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleUncaughtException(getDelegate().context, reason)
    }

    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as DispatchedContinuation<Any?>
            val continuation = delegate.continuation
            val context = continuation.context
            // the continuation's thread-context elements are installed while it is resumed
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // An undispatched completion is looked up only when thread-context elements were
            // actually installed.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is checked only for a successful result in a cancellable mode. An
                // exceptional result is delivered as it is, while a value whose job is no longer
                // active is discarded through cancelCompletedResult and replaced by the job's
                // cancellation exception.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = (job as JobSupport).getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // The thread context is restored here unless an undispatched completion exists and
                // its clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // the task context is notified that the task has finished running
            val result = runCatching { taskContext.afterTask() }
            // Running afterTask inside runCatching means its failure is combined with any earlier
            // one rather than replacing it.
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
