/*
 * Immutable value type for four integer insets that converts to and from android.graphics.Insets.
 * The factory of returns the shared NONE instance for all-zero input and a new object otherwise,
 * and max and fromPlatform go through of, so they follow the same rule, while the public
 * constructor always allocates. equals and hashCode compare the four fields, so a directly
 * constructed zero instance still equals NONE.
 */
package app.ui.graphics;

import android.graphics.Insets;

/**
 * Left, top, right and bottom insets; all-zero values share the {@link #NONE} instance.
 */
public final class EdgeInsets
{

    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left, top, right, bottom;

    public EdgeInsets(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per side, for example (1, 5, 0, 2) and (3, 0, 0, 2) give (3, 5, 0,
     * 2); a null argument throws NullPointerException.
     */
    public static EdgeInsets max(EdgeInsets first, EdgeInsets second)
    {
        return of(
                Math.max(first.left, second.left),
                Math.max(first.top, second.top),
                Math.max(first.right, second.right),
                Math.max(first.bottom, second.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom)
    {
        if (left == 0 && top == 0 && right == 0 && bottom == 0)
        {
            return NONE;
        }
        else
        {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    public static EdgeInsets fromPlatform(Insets insets)
    {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform()
    {
        return PlatformInsetsHelper.create(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o != null && this.getClass() == o.getClass())
        {
            EdgeInsets insets = (EdgeInsets) o;
            if (this.bottom != insets.bottom)
            {
                return false;
            }
            else if (this.left != insets.left)
            {
                return false;
            }
            else if (this.right != insets.right)
            {
                return false;
            }
            else
            {
                return this.top == insets.top;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Folds the sides with multiplier 31 in left, top, right, bottom order; for (1, 2, 3, 4)
        // the steps are 1, 33, 1026, 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public final String toString()
    {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    public static final class PlatformInsetsHelper
    {
        public static Insets create(int left, int top, int right, int bottom)
        {
            return Insets.of(left, top, right, bottom);
        }
    }
}
