package app.auth.flow;

import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineScopeFactory;
import coroutines.DefaultDispatcher;

import runtime.DispatcherProvider;

import app.services2.AppCoroutineScope;

public final class CoroutineScopesKt {
	/**
	 * Kotlin's plus lets the passed dispatcher replace any element with the same key.
	 */
	public static final AppCoroutineScope createCoroutineScope(DefaultDispatcher dispatcher) {
		AppCoroutineScope scope = CoroutineScopeFactory.create(CoroutineContext.Element.DefaultImpls.plus(DispatcherProvider.getDispatcher(), dispatcher));
		return scope;
	}
}
