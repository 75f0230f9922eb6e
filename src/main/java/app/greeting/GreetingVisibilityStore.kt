package app.greeting

import kotlinx.coroutines.flow.Flow

/** Whether a greeting may still be shown ([visibility] emits true while it may). */
class GreetingVisibilityStore(val visibility: Flow<Boolean>)
