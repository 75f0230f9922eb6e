/*
 * Collects unrelated helpers. They build a debug string for an AdapterItemHolder and SQL IN
 * placeholders, look up key templates from a shared registry, dispatch a named call on an object
 * scope, and check that provided values are not null.
 */
package app.graphics

import message.AdapterItemHolder
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import vh.i_2
import keys.KeyTemplateRegistry
import java.security.GeneralSecurityException
import java.util.Collections

object MiscUtils {
    fun AdapterItemHolder.describe(): String {
        return "topic='${topic()}', data=${data}"
    }

    /**
     * Always emits at least one placeholder, even when the array is empty. For example, "id" with
     * three elements gives "id IN (?, ?, ?)".
     */
    fun appendInPlaceholders(requestQueue: String, array: Array<String>): String {
        val sb = StringBuilder(requestQueue + " IN (?")
        for (i in 1 until array.size) {
            sb.append(", ?")
        }
        sb.append(")")
        return sb.toString()
    }

    fun getKeyTemplate(keyTemplateName: String): i_2 {
        // Collections.unmodifiableMap returns a read-only view rather than a copy, so the lookup
        // below reads the registry's map after the lock is released.
        val templates = synchronized(KeyTemplateRegistry::class.java) {
            Collections.unmodifiableMap(
                KeyTemplateRegistry.templates
            )
        }
        // An unknown template name raises GeneralSecurityException instead of returning null.
        return templates[keyTemplateName] ?: throw GeneralSecurityException(
            Strings.concat(
                "cannot find key template: ",
                keyTemplateName
            )
        )
    }

    /**
     * Resolution order: a member of objectScope named identifier.a wins and must be an m_2,
     * otherwise IllegalArgumentException is thrown. If no such member exists, only the built-in
     * name hasOwnProperty is handled; any other name throws.
     */
    fun invokeFunction(
        objectScope: l_2,
        identifier: s_2,
        executionContext: a6_2,
        arguments: ArrayList<q_2>
    ): q_2 {
        val name = identifier.a
        if (objectScope.c(name)) {
            val value = objectScope.b(name)
            return if (value is m_2) {
                value.a(
                    executionContext,
                    arguments
                )
            } else {
                throw java.lang.IllegalArgumentException(
                    String.format(
                        "%s is not a function",
                        name
                    )
                )
            }
        }
        if ("hasOwnProperty" == name) {
            c5_2.g("hasOwnProperty", 1, arguments)
            val propertyName = executionContext.b(arguments[0]).h()
            // Returns q_2.M when objectScope has the named property and q_2.P otherwise.
            return if (objectScope.c(
                    propertyName
                )
            ) q_2.M else q_2.P
        }
        throw java.lang.IllegalArgumentException(
            String.format(
                "Object has no function %s",
                name
            )
        )
    }

    /**
     * Throws {@link NullPointerException} if {@code object} is null.
     */
    fun checkProvidesNotNull(`object`: Any?) {
        // Rejects null at the call site so that a missing value fails immediately with this
        // message.
        if (`object` == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
