package app.navigation.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

// No-op listener; subclasses override only what they need.
internal open class DrawerListenerAdapter : DrawerLayout.DrawerListener {
    override fun a() {}
    override fun d(view: View) {}
}
