/*
 * Context extensions for finding the hosting Activity, converting dp and sp to pixels, reading
 * resources by id, name or theme attribute, and restarting the app. Each function works only from
 * the receiver's resources, display metrics or package manager and keeps no state between calls.
 */
package app.animation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import com.google.android.material.resources.MaterialAttributes
import io.jallalio.neptune.R
import java.io.File
import kotlin.system.exitProcess
import logging.Logger

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null when the
 * chain ends in a context that is neither.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

fun Context.getAccessibilityManager(): AccessibilityManager? {
    return ContextCompat.getSystemService(this, AccessibilityManager::class.java)
}

fun Context.readRawResourceBytes(): ByteArray {
    return resources.openRawResource(R.raw.service_area_pre_cached_result).use { it.readBytes() }
}

fun Context.getIntegerResource(id: Int): Long {
    return resources.getInteger(id).toLong()
}

/**
 * Returns 0 when the lookup throws NotFoundException; getIdentifier itself also returns 0 for a
 * missing name, so callers should treat 0 as not found.
 */
fun Context.getResourceIdentifier(variableName: String, resourceName: String): Int {
    return try {
        resources.getIdentifier(variableName, resourceName, packageName)
    } catch (throwable: Resources.NotFoundException) {
        Logger.e(throwable, "Error during retrieving resource")
        0
    }
}

fun Context.getExternalFilesDirOrNull(type: String): File? {
    return this.getExternalFilesDirs(type).firstOrNull()
}

/**
 * Picks the lookup by the resource's type: string ids ignore quantity, plurals ids use it to
 * choose the form, and any other type throws.
 */
fun Context.getStringOrPlural(resId: Int, quantity: Int, vararg formatArgs: Any): String {
    return when (val resourceTypeName = resources.getResourceTypeName(resId)) {
        "string" -> resources.getString(resId, *formatArgs)
        "plurals" -> resources.getQuantityString(resId, quantity, *formatArgs)
        else -> throw IllegalArgumentException("Resource type name '$resourceTypeName' is not supported.")
    }
}

/**
 * If the attribute points at a color resource, that resource's color is loaded; otherwise the
 * attribute holds an inline color in data. An unresolvable attribute throws.
 */
fun Context.getColorOrFallback(attribute: Int): Int {
    val result = MaterialAttributes.resolveTypedValueOrThrow(this, attribute, "This crash could be a fallback color, but Robin doesn't like purple.")
    return if (result.resourceId != Resources.ID_NULL) {
        ContextCompat.getColor(this, result.resourceId)
    } else result.data
}

@SuppressLint("NewApi")
fun Context.spToPx(sp: Float): Float {
    return if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE <= Build.VERSION.SDK_INT) {
        DisplayUtils.spToPixels(sp, resources.displayMetrics)
    } else {
        sp * resources.displayMetrics.scaledDensity
    }
}

fun Context.getTypedArrayString(typedArray: TypedArray, index: Int): String {
    val value = TypedValue()
    if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_REFERENCE) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) { // If resourceId is valid
            return this.getString(resourceId)
        }
    } else if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_STRING) {
        return typedArray.getString(index) ?: ""
    }
    return ""
}

fun Context.restartApp() {
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    if (intent != null) {
        // The process is killed right after asking for a fresh task from the launch activity; with
        // no launch intent nothing restarts and only a log line is written.
        startActivity(Intent.makeRestartActivityTask(intent.component))
        exitProcess(0)
    } else {
        Logger.log("Unable to find launch intent for package %s", packageName)
    }
}
