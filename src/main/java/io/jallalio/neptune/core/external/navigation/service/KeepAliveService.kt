package io.jallalio.neptune.core.external.navigation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import customtabs.SharedBinderHolder

class KeepAliveService : Service() {
    /**
     * Every bind returns the same binder from SharedBinderHolder.
     */
    override fun onBind(intent: Intent): IBinder = SharedBinderHolder.binder
}
