/*
 * Holds six public constant int arrays and no logic. The order of elements in each array is part
 * of its value, so reordering or inserting an element changes what every later index refers to.
 * The three arrays whose names begin with enabled share the same first element.
 */
package io;

public final class StyleableIds {

    public static final int[] sixCustomAttrs = {
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293
    };

    public static final int[] threeCustomAttrs = {
        2130968741,
        2130969076,
        2130970043
    };

    public static final int[] enabledTextAttrs = {
        16842766,
        16843087,
        2130969454
    };

    public static final int[] enabledCheckedAttrs = {
        16842766,
        16843014,
        2130969881,
        2130969882,
        2130969883,
        2130969884
    };

    public static final int[] enabledHintAttrs = {
        16842766,
        16843088,
        16843091,
        16843104,
        16843110,
        16843296,
        16843364,
        2130969181
    };

    public static final int[] twoCustomAttrs = {
        2130969026,
        2130969247
    };
}
