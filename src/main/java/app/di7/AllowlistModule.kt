/*
 * Builds a DefaultPermissionStore from the given Context; the body never reads the ActionHandler
 * receiver.
 */
package app.di7

import android.content.Context
import app.action.ActionHandler
import app.permission.store.DefaultPermissionStore
import di.DiModule

object AllowlistModule : DiModule {

	@JvmStatic
	fun ActionHandler.provideAllowlistStorage(
		context: Context,
	): DefaultPermissionStore {
		return DefaultPermissionStore(context)
	}
}
