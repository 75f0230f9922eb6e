/*
 * Starts the app's own launch activity with the received intent's extras, then blocks the calling
 * thread until the latch given to LatchActivityCallbacks reaches zero or five seconds pass. The
 * callbacks are registered on the Application before startActivity and unregistered after the
 * wait. Unregistering happens whether the wait ended by count-down, timeout or interrupt.
 */
package app.background

import android.app.Application
import android.content.Context
import android.content.Intent
import di.CoreDependencies
import di.DependencyInjection
import launch.LatchActivityCallbacks
import launch.LaunchTracker
import logentry.ExceptionLog
import logging.LogHub
import logging.LogLevel
import validation.Assert
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runnable that launches the main activity of the app represented by [context], passing on the
 * extras of the remote intent, and waits at most five seconds afterwards.
 */
public class LaunchAppRunnable : Runnable {

    private val remoteIntent: Intent
    private val context: Context
    private val tracker: LaunchTracker

    public constructor(remoteIntent: Intent, context: Context, tracker: LaunchTracker) {
        Assert.notNull(context, "Context must not be null!")
        this.remoteIntent = remoteIntent
        this.context = context
        this.tracker = tracker
    }

    public override fun run() {
        // launchApp is null when the package has no launch activity. Then nothing is started, but
        // run still waits up to five seconds.
        val launchApp = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        if (remoteIntent.extras != null && launchApp != null) {
            launchApp.putExtras(remoteIntent.extras!!)
        }

        val latch = CountDownLatch(1)
        val callbacks = LatchActivityCallbacks(latch)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
        if (launchApp != null) {
            context.startActivity(launchApp)
        }
        try {
            // The boolean result of await is ignored, so a timeout and a count-down both continue
            // straight to unregistering.
            latch.await(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            val logEntry = ExceptionLog(null, e)
            // Log only once the dependency container is set up
            if (DependencyInjection.container != null) {
                LogHub.log(CoreDependencies.container().logger(), LogLevel.ERROR, logEntry)
            }
        }
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(callbacks)
    }
}
