package app.animation.property

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Property
import android.view.View
import android.widget.TextView

/**
 * Properties used to simplify animating [View] colors on Android. These include the background
 * color and the text color.
 */
abstract class ViewColorProperty<T : View>(name: String) : Property<T, Int>(Int::class.java, name) {

    /**
     * Property of [View] used to animate its background color.
     */
    class BackgroundColorProperty : ViewColorProperty<View>("backgroundColor") {

        /**
         * The background must be null or a ColorDrawable; any other drawable fails this cast.
         */
        override fun get(view: View): Int {
            // A view without a background reports a transparent color
            return (view.background as ColorDrawable?)?.color ?: Color.TRANSPARENT
        }

        override fun set(view: View, value: Int) {
            // This installs a color drawable as the background, so a later get reads the value
            // back.
            view.setBackgroundColor(value)
        }

    }

    /**
     * Property of [TextView] used to animate its text color.
     */
    class TextColorProperty : ViewColorProperty<TextView>("textColor") {

        override fun get(textView: TextView): Int {
            // Returns the color for the current drawable state only.
            return textView.currentTextColor
        }

        override fun set(textView: TextView, value: Int) {
            textView.setTextColor(value)
        }

    }

}
