/*
 * Exposes the injected DriverTippingNotificationHandler that MainActivity passes notification
 * intent actions to.
 */
package io.jallalio.neptune.scene

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.init.DriverTippingNotificationHandler

class MainViewModel @Inject constructor(val processNotificationAction: DriverTippingNotificationHandler) : ViewModel()
