/*
 * Runtime-retained annotation for types and annotation types that carries one BoundComponent
 * subclass for lookup through reflection.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import bound.BoundComponent;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface ComponentBinding {
   Class<? extends BoundComponent> value();
}
