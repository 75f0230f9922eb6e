/*
 * Inserts either a reorder or an inorder barrier into a Canvas. From API 29 the work goes to
 * Api29Impl. On older versions, two non-public Canvas methods are looked up by reflection on the
 * first call and cached in this object's fields. Any later call reuses those fields. When a lookup
 * or an invocation fails with one of the caught exceptions, the failure is ignored and no barrier
 * is inserted.
 */
package app.graphics

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierHelper {

    /**
     * Stays null if the lookup never succeeded, and invoke is then skipped through the safe call.
     */
    var insertReorderBarrierMethod: Method? = null

    var insertInorderBarrierMethod: Method? = null

    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is not
     * retried. Only the three caught exception types reach that point; any other exception
     * propagates and leaves this flag false.
     */
    var reflectionInitialized = false

    /**
     * Inserts a reorder barrier if [isReordering] is true, otherwise an inorder barrier.
     * Below API level 29 the hidden canvas methods are looked up by reflection once.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    fun insertBarrier(canvas: Canvas, isReordering: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Impl.insertBarrier(canvas, isReordering)
        } else {
            if (!reflectionInitialized) {
                try {
                    // On API 28, getDeclaredMethod is itself obtained reflectively and invoked on
                    // Canvas::class.java with an empty parameter-type array, because both barrier
                    // methods take no arguments.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        val getDeclaredMethod: Method = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            Array<Class<*>>::class.java
                        )
                        insertReorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method
                        insertInorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method
                    } else {
                        insertReorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // setAccessible(true) lets invoke call the non-public methods.
                    insertReorderBarrierMethod?.setAccessible(true)
                    insertInorderBarrierMethod?.setAccessible(true)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                reflectionInitialized = true
            }
            try {
                // Exactly one of the two methods is invoked per call, chosen by isReordering.
                if (isReordering) {
                    insertReorderBarrierMethod?.invoke(canvas)
                }
                if (!isReordering) {
                    insertInorderBarrierMethod?.invoke(canvas)
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }
}
