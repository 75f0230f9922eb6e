/*
 * Abstract view of a reflected member: its name, resolved and raw type, annotations and the
 * underlying AnnotatedElement. equals, hashCode and toString are redeclared as abstract, so every
 * concrete member type must define them.
 */
package app.reflect2;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

import types.ResolvedType;

public abstract class MemberInfo {
    public abstract ResolvedType getType();

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    public abstract boolean hasAnnotations(Class<? extends Annotation>[] annotationClasses);

    // From Object
    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

    public abstract Class<?> getRawType();

    public abstract AnnotatedElement getElement();

    public abstract String getName();
}
