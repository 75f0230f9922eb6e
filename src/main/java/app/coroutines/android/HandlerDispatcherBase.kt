/*
 * Declares an abstract main-thread coroutine dispatcher base that also supports delayed execution.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay
