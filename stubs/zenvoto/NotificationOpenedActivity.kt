// Part of the marketing SDK stand-in (see Zenvoto.kt): the screen a tap on one of its notifications
// opens. It launches the app with the notification's extras through the SDK's own launch task
// (`app.background.LaunchAppRunnable`, which waits for the app's activity on a worker thread), then
// shows the in-app message the push carries (`app.background.InAppPayloadRunnable`), and closes.
package zenvoto

import android.app.Activity
import android.os.Bundle
import app.background.CommandBatchRunnable
import app.background.InAppPayloadRunnable
import app.background.LaunchAppRunnable
import java.util.concurrent.Executors
import launch.LaunchTracker

class NotificationOpenedActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launch = LaunchAppRunnable(intent, applicationContext, object : LaunchTracker {})
        worker.execute(CommandBatchRunnable(listOf(InAppPayloadRunnable(intent), launch)))
        finish()
    }

    companion object {
        private val worker = Executors.newSingleThreadExecutor()
    }
}
