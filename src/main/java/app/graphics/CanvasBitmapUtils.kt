/*
 * Flattens a DropDown into a list, and wraps an image's bitmap in a new Canvas held by a
 * CanvasWrapper.
 */
package app.graphics

import android.graphics.Canvas
import design.DropDown
import design.NestedItem

object CanvasBitmapUtils {
    fun DropDown.flattenToList(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // A NestedItem contributes every element of advanced. Any other DropDown contributes its
        // single basic value, which may be null.
        if (this is NestedItem) {
            list.addAll(this.advanced.asList())
        } else {
            list.add(this. basic)
        }

        return list
    }

    fun wrapBitmap(image: ImageHolder): CanvasWrapper {
        val wrapper = CanvasWrapper()
        wrapper.canvas = Canvas(BindingAdapters.toBitmap(image))
        return wrapper
    }
}
