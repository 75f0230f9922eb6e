/*
 * Builds a coroutine scope that runs on the given dispatcher under a supervisor job, so a failing
 * child does not cancel its siblings.
 */
package app.auth.flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopesKt {
	public static final CoroutineScope createCoroutineScope(CoroutineDispatcher dispatcher) {
		return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorKt.SupervisorJob(null), dispatcher));
	}
}
