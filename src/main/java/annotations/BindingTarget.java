/*
 * Runtime-retained marker for types and annotation types that names one BindingHandler subclass,
 * which reflection can read back at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import binding.BindingHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface BindingTarget {
   Class<? extends BindingHandler> value();
}
