/*
 * Annotation naming a builder's final method and the prefix for its setter-style methods,
 * defaulting to "build" and "with"; the nested class copies both values into plain final fields so
 * they can be kept without the annotation instance.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface BuilderOptions {
   String buildMethodName() default "build";

   String withPrefix() default "with";

   public static final class BuilderOptionsValues {
      public final String buildMethodName;
      public final String withPrefix;

      /**
       * Reads each attribute once at construction; passing null throws NullPointerException on the
       * first call.
       */
      public BuilderOptionsValues(BuilderOptions builderOptions) {
         String methodName = builderOptions.buildMethodName();
         String prefix = builderOptions.withPrefix();
         this.buildMethodName = methodName;
         this.withPrefix = prefix;
      }
   }
}
