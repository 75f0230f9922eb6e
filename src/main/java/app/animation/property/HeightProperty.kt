package app.animation.property

import android.util.Property
import android.view.View
import app.animation.setHeight

/**
 * [Property] used to animate height in pixels of any [View].
 */
class HeightProperty : Property<View, Int>(Int::class.java, "height") {

    /**
     * This is the laid-out height, which is 0 before the first layout pass.
     */
    override fun get(view: View): Int {
        return view.height
    }

    override fun set(view: View, value: Int) {
        view.setHeight(value)
    }

}
