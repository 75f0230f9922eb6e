/*
 * Runtime-retained annotation for types and annotation types holding a NullSupplier subclass; when
 * the attribute is omitted, value() yields NullSupplier.class itself.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import binding.NullSupplier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface DefaultImplementation {
   Class<? extends NullSupplier> value() default NullSupplier.class;
}
