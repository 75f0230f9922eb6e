/*
 * Resumes a continuation once the g_2 task completes: a non-null h() resumes with failure before
 * k() is checked, k() being true calls v(null), and otherwise i() resumes as success.
 */
package app.tasks

import rj0.i_2
import uf.g_2
import uf.c_2

class ContinuationListener<TResult>(
    val continuation: i_2<TResult>
) : c_2 {
    override fun a(task: g_2<TResult>) {
        val e = task.h()
        if (e == null) {
            if (task.k()) {
                continuation.v(null)
            } else {
                continuation.resumeWith(Result.success(task.i()))
            }
        } else {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
