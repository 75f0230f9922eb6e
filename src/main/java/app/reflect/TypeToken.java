/*
 * Captures a generic type at run time, either from the type argument of an anonymous direct
 * subclass or from a Type passed in. It stores the canonical form, its raw class and a hash
 * computed once. Equality compares the canonical types through TypeUtils.typesEqual, and hashCode
 * returns the stored hash.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import app.maps.TypeUtils;

public class TypeToken<T> {
    public final int cachedHash;
    public final Class<? super T> rawType;
    public final Type runtimeType;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // For new TypeToken<List<String>>() {}, the superclass is TypeToken<List<String>>, so
        // runtimeType becomes the canonical List<String> and rawType becomes List. A subclass of a
        // subclass reports another raw type and is rejected.
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if (parameterized.getRawType() == TypeToken.class) {
                Type type = TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.runtimeType = type;
                this.rawType = (Class<? super T>) TypeUtils.getRawType(type);
                this.cachedHash = type.hashCode();
                return;
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        } else {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        Type canonicalize = TypeUtils.canonicalize(type);
        this.runtimeType = canonicalize;
        this.rawType = (Class<? super T>) TypeUtils.getRawType(canonicalize);
        this.cachedHash = canonicalize.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && TypeUtils.typesEqual(this.runtimeType, ((TypeToken) obj).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.runtimeType);
    }
}
