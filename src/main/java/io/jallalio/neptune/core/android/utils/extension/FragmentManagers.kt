package io.jallalio.neptune.core.android.utils.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment of type [T] this manager holds under the type's name, or a new one added under it
 * (AccountAndPrivacyFragment's use: one headless fragment across view recreation).
 */
inline fun <reified T : Fragment> FragmentManager.findOrAddFragment(): T {
    val tag = T::class.java.name
    return findFragmentByTag(tag) as? T
        ?: T::class.java.getDeclaredConstructor().newInstance().also {
            beginTransaction().add(it, tag).commitNow()
        }
}
