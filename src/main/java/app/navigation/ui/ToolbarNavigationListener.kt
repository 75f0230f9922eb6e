/*
 * Keeps a toolbar's title and navigation icon in step with the current navigation destination. On
 * each change it fills the label's {name} placeholders from the arguments and sets the title. It
 * then checks the destination hierarchy against the top-level IDs and either clears the icon or
 * shows one shared DrawerArrowDrawable. That drawable's progress is 0 for the open-drawer state
 * and 1 for navigate-up, and it is animated after the first change. The listener removes itself
 * from the controller once the toolbar, or a set drawer reference, has been cleared.
 */
package app.navigation.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import drawable.DrawerArrowDrawable
import app.zenvoto.ToolbarIconHelper
import io.jallalio.neptune.R
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlin.Pair
import util.resources.NavActivityDestination
import util.resources.NavController
import util.resources.NavDestination
import util.resources.NavGraph
import util.resources.NavType

class ToolbarNavigationListener(toolbar: Toolbar, configuration: AppBarConfiguration) :
    BaseAppBarListener(toolbar.context, configuration) {

    /**
     * Held weakly so the listener does not keep the toolbar alive; a cleared reference is the
     * signal to unregister.
     */
    private val toolbarRef = WeakReference<Toolbar>(toolbar)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (toolbarRef.get() == null) {
            controller.onDestinationChangedListeners.remove(this)
            return
        }
        // Activity destinations leave the toolbar unchanged.
        if (destination is NavActivityDestination) {
            return
        }
        val drawerLayoutRef = this.drawerLayoutRef
        val drawerLayout = drawerLayoutRef?.get()
        if (drawerLayoutRef != null && drawerLayout == null) {
            // the drawer layout is gone, so stop listening
            controller.onDestinationChangedListeners.remove(this)
            return
        }
        val label = destination.label
        if (label != null) {
            // The pattern is non-greedy, so each {…} is matched separately. For example, with
            // tripId = "42", the label "Trip {tripId}" becomes "Trip 42".
            val title = Pattern.compile("\\{(.+?)\\}").matcher(label)
            val sb = StringBuffer()
            while (title.find()) {
                val argName = title.group(1)
                // A placeholder with no matching argument throws instead of being left in the
                // title.
                if (arguments == null || !arguments.containsKey(argName)) {
                    throw IllegalArgumentException("Could not find \"" + argName + "\" in " + arguments + " to fill label \"" + label + "\"")
                }
                // The replacement is empty, so only the text before the match is copied. The value
                // is appended directly, which keeps $ or \ in argument values from being read as
                // group references.
                title.appendReplacement(sb, "")
                // Reference-typed arguments hold a string resource ID that is resolved through the
                // context; all other types are read as strings.
                when (argName?.let { destination.arguments[it] }?.type) {
                    NavType.ReferenceType -> sb.append(context.getString(arguments.getInt(argName!!)))
                    else -> sb.append(arguments.getString(argName))
                }
            }
            // Copies the text after the last placeholder; a label with no placeholders passes
            // through unchanged.
            title.appendTail(sb)
            val titleResult = sb.toString()
            // A null label leaves the previous title in place.
            toolbarRef.get()?.title = titleResult
        }

        // Walks the destination and its parents. A plain node whose ID is listed makes it top
        // level; a listed graph counts only when the destination is that graph's start
        // destination.
        val topLevelDestination =
            NavDestination.Companion.hierarchy(destination).any { node ->
                with(node) {
                    if (configuration.topLevelDestinationIds.contains(id)) {
                        if (node is NavGraph) {
                            destination.id == NavGraph.Companion.findStartDestination(node).id
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
            }

        // With no drawer, a top-level destination gets no navigation icon and content description
        // 0.
        if (drawerLayout == null && topLevelDestination) {
            updateNavigationIcon(null, 0)
            return
        }

        val isOpenDrawer = drawerLayout != null && topLevelDestination
        // The first call creates the drawable and sets its progress directly; later calls reuse it
        // and animate from its current progress.
        val pair = drawerArrowDrawable.run {
            if (this == null) {
                val new = DrawerArrowDrawable(context)
                drawerArrowDrawable = new
                Pair(new, false)
            } else {
                Pair(this, true)
            }
        }

        val drawable = pair.first
        val shouldAnimate = pair.second

        @StringRes val contentDescription: Int =
            if (isOpenDrawer) R.string.nav_app_bar_open_drawer_description else R.string.nav_app_bar_navigate_up_description
        updateNavigationIcon(drawable, contentDescription)

        val endValue = if (isOpenDrawer) 0f else 1f
        if (shouldAnimate) {
            val startValue = drawable.progress
            // Cancelling the old animator stops two animations from driving progress at once.
            animator?.cancel()
            val newAnimator = ObjectAnimator.ofFloat(drawable, "progress", startValue, endValue)
            animator = newAnimator
            newAnimator.start()
        } else {
            drawable.progress = endValue
        }
    }

    fun updateNavigationIcon(
        icon: DrawerArrowDrawable?,
        @StringRes contentDescription: Int
    ) {
        val toolbar = this.toolbarRef.get()
        if (toolbar != null) {
            // The tint is reset only when an existing icon is being removed.
            val changeIcon = icon == null && toolbar.navigationIcon != null
            toolbar.navigationIcon = icon
            toolbar.setNavigationContentDescription(contentDescription)
            if (changeIcon) {
                ToolbarIconHelper.updateTint(toolbar, null)
            }
        }
    }
}
