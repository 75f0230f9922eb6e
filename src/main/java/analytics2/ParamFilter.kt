/*
 * Filters reflected functions and provides the f() value of the bb_2 held in ya_2.b.
 * filterOutStringParams walks the collection and keeps only functions for which
 * isUnannotatedStringParam is false. Input order is preserved.
 */
package analytics2

import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.ya_2
import kc.w_2
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.javaType
import app.platform3.l3_2

object ParamFilter : l3_2 {

    override fun zza(): Any? {
        return (ya_2.b.get() as bb_2).f()
    }

    fun filterOutStringParams(
        methods: Collection<KFunction<*>>,
       ignore: Set<String?>,
    ): ArrayList<KFunction<*>> {
        val filtered = arrayListOf<KFunction<*>>()
        for (method in methods) {
            if (!isUnannotatedStringParam(method, ignore)) {
                filtered.add(method)
            }
        }
        return filtered
    }

    /**
     * The result is true only with exactly one parameter that is not in ignore, has String type
     * and has no w_2 annotation. Zero or several parameters, an ignored name or a non-String type
     * all give false.
     */
    fun isUnannotatedStringParam(m: KFunction<*>, ignore: Set<String?>): Boolean {
        if (m.parameters.size == 1 &&
            m.parameters[0].name !in ignore &&
            m.parameters[0].type.javaType == String::class.java
        ) {
            return m.parameters[0].annotations.none { it is w_2 }
        }
        return false
    }
}
