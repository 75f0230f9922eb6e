/*
 * Abstract contract for building a mask path from bounds, writing a byte range that may throw
 * IOException, and creating a carousel strategy for a view.
 */
package serialization

import android.graphics.Path
import android.view.View
import carousel.CarouselParams
import java.io.IOException

abstract class CarouselPathProvider {
    abstract fun createMaskPath(left: Float, top: Float, right: Float, bottom: Float): Path

    @Throws(IOException::class)
    abstract fun writeBytes(start: Int, count: Int, byteArr: ByteArray)

    abstract fun createCarouselStrategy(params: CarouselParams, view: View): com.google.android.material.carousel.a_2
}
