package app.reflect2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import generics.TypeArguments;
import types.ResolvedType;

public final class TypeUtils
{
    /**
     * Returns the given type as a {@link ParameterizedType}, unwrapping a wildcard
     * that has no lower bound and a single upper bound.
     *
     * @param type Type to cast to {@link ParameterizedType}
     *
     * @return {@link ParameterizedType} instance that {@code type} contains; or null if it has none
     */
    public static ParameterizedType asParameterizedType(Type type)
    {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        // Plain parameterized types return directly above. Wildcards are unwrapped only in the
        // form "? extends X".
        if (type instanceof WildcardType) {
            WildcardType wt = (WildcardType) type;
            // "? super X" has a lower bound and is rejected.
            if (wt.getLowerBounds().length != 0) {
                return null;
            }
            Type[] types = wt.getUpperBounds();
            // Unwraps only a single upper bound, recursing into it. A bare "?" has Object as its
            // upper bound and so ends in null.
            if (types.length == 1) {
                return asParameterizedType(types[0]);
            }
        }
        return null;
    }

    /**
     * Same unwrapping rules as asParameterizedType, applied to type variables.
     */
    public static TypeVariable<?> asTypeVariable(Type type) {
        if (type instanceof TypeVariable<?>) {
            return (TypeVariable<?>) type;
        }
        if (type instanceof WildcardType) {
            WildcardType wt = (WildcardType) type;
            if (wt.getLowerBounds().length != 0) {
                return null;
            }
            Type[] types = wt.getUpperBounds();
            if (types.length == 1) {
                return asTypeVariable(types[0]);
            }
        }
        return null;
    }

    /**
     * Checks whether the given resolved type matches the specified {@link Type},
     * including its type arguments.
     *
     * @param actualType Resolved type to check
     * @param expType Type to match against
     */
    public static boolean matchesType(TypeContext context,
            ResolvedType actualType, Type expType)
    {
        // simple case; erased types must be identical...
        if (!actualType.hasRawClass(context.resolveType(expType).rawClass)) {
            return false;
        }
        // but if so, type bindings must also match
        ParameterizedType pt = TypeUtils.asParameterizedType(expType);
        // A non-parameterized expType matches on the raw class alone.
        if (pt != null) {
            Type baseType = pt.getRawType();
            // Arguments are compared only when the actual raw class equals the parameterized
            // type's raw type. Otherwise the raw-class check alone decides.
            if (Objects.equals(actualType.rawClass, baseType)) {
                Type[] args = pt.getActualTypeArguments();

                TypeArguments typeBindings = actualType.getBindings();
                // Arity must agree. For example, two bindings against three expected arguments
                // fail here.
                if (typeBindings.types.length != args.length) {
                    return false;
                }
                // type-by-type matching
                for (int i = 0; i < args.length; ++i) {
                    ResolvedType boundType = (i >= 0) && (i < typeBindings.types.length)
                            ? typeBindings.types[i] : null;
                    // Recurses into each argument, so nesting is checked to full depth. For
                    // example, List<List<String>> fails against List<List<Integer>> one level
                    // down.
                    if (!matchesType(context, boundType, args[i])) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
