/*
 * Holds the state shared by app-bar listeners that react to destination changes: context,
 * top-level configuration, an optional weak drawer reference, and the arrow drawable with its
 * running animator.
 */
package app.navigation.ui

import android.animation.ObjectAnimator
import android.content.Context
import drawable.DrawerArrowDrawable
import util.resources.NavController
import widget.DrawerLayout2
import java.lang.ref.WeakReference

abstract class BaseAppBarListener(
    val context: Context,
    val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {

    val drawerLayoutRef: WeakReference<DrawerLayout2>? = null
    var drawerArrowDrawable: DrawerArrowDrawable? = null
    var animator: ObjectAnimator? = null
}
