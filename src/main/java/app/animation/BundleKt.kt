/*
 * Extension helpers that read Parcelable values from a Bundle, using the typed BundleCompat
 * getters on API 34 and above and the deprecated untyped getters below, plus map-to-Bundle and
 * collection-to-ArrayList conversions.
 */
package app.animation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import kotlin.jvm.java
import kotlin.reflect.KClass
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String?, clazz: KClass<out T>): ArrayList<T>? {
    val javaClass = clazz.java
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        BundleCompat.getParcelableArrayList(this, key, javaClass)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String?, clazz: KClass<out T>): T? {
    val javaClass = clazz.java
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        BundleCompat.getParcelable(this, key, javaClass)
    } else {
        // The untyped getter does no class check, so a stored value of another type is turned into
        // null here.
        @Suppress("DEPRECATION") getParcelable<T>(key).takeIf { javaClass.isInstance(it) }
    }
}

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

fun <T> Collection<T>.toArrayList() = ArrayList(this)
