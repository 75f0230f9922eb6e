/*
 * Converter factory built around a t_2 held as retrofit. Method a resolves the type through
 * retrofit.b.k and wraps a v_2, built with retrofit.d, in a JsonBodyConverter. Method b resolves
 * its type the same way and wraps a u_2, built with retrofit.g, in a StringBodyConverter. Both
 * ignore the annotations and the context.
 */
package app.network.converter;

import ik0.e0_2;
import ik0.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.platform2.d0_2;
import app.platform2.f_2;

import sc.t_2;
import sc.u_2;
import sc.v_2;

public final class ConverterFactory extends f_2.a_2 {

    public final t_2 retrofit;

    public ConverterFactory(t_2 retrofit){
        this.retrofit = retrofit;
    }

    @Override
    public final f_2<?, e0_2> a(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            d0_2 context) {

        var responseType = retrofit.b.k(type);
        return new JsonBodyConverter<>(new v_2(retrofit, retrofit.d, responseType));
    }

    @Override
    public final f_2<g0_2, ?> b(Type type, Annotation[] annotations, d0_2 context) {
        var responseBodyReader = new u_2(retrofit, retrofit.g, retrofit.b.k(type));
        return new StringBodyConverter<>(responseBodyReader);
    }
}
