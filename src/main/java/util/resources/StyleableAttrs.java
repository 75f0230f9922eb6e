/*
 * Three attribute id arrays for styled attribute lookups; an attribute's index in its array is how
 * its value is read back.
 */
package util.resources;

public final class StyleableAttrs {
   public static final int[] compatAttrs = new int[]{16842755, 2130968578, 2130969061, 2130969062, 2130969916};
   public static final int[] fontAttrs = new int[]{2130969617};
   public static final int[] shapeAttrs = new int[]{2130969242};
}
