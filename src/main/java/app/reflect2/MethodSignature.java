/*
 * Key for a method or constructor made of its name and exact parameter classes, usable in hash
 * maps to match members by signature.
 */
package app.reflect2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Helper class to encapsulate specifics of how method signature is
 * represented.
 */
public final class MethodSignature {
    public final static Class<?>[] EMPTY_TYPES = new Class<?>[0];

    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodSignature(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MethodSignature(Constructor<?> ctor) {
        // Constructors get an empty name, so two constructors with the same parameter types
        // compare equal.
        this("", ctor.getParameterTypes());
    }

    public MethodSignature(String name, Class<?>[] paramTypes) {
        this.name = name;
        // A null array becomes the shared empty one, so equals and hashCode never see null.
        parameterTypes = (paramTypes == null) ? EMPTY_TYPES : paramTypes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != MethodSignature.class) return false;
        MethodSignature other = (MethodSignature) o;
        if (!name.equals(other.name)) return false;
        if (other.parameterTypes.length != parameterTypes.length) return false;
        for (int i = 0, len = parameterTypes.length; i < len; ++i) {
            // Class objects are compared by identity, so int.class and Integer.class do not match.
            if (other.parameterTypes[i] != parameterTypes[i]) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For run(String, int) the hash is "run".hashCode() + 2. Equal signatures share name and
        // length, so the hash agrees with equals.
        return name.hashCode() + parameterTypes.length;
    }

    @Override
    public final String toString() {
        return name+"("+parameterTypes.length+"-args)";
    }
}
