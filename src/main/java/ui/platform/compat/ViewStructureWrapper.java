package ui.platform.compat;

import android.view.ViewStructure;

/**
 * Holds the structure being filled in. ViewStructureApi writes into it one field at a time.
 */
public final class ViewStructureWrapper {
    public final ViewStructure structure;

    public static final class ViewStructureApi {

        public static void setClassName(ViewStructure viewStructure, String str) {
            viewStructure.setClassName(str);
        }

        public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
            viewStructure.setContentDescription(charSequence);
        }

        /**
         * Arguments are left, top, scrollX, scrollY, width and height. For example, (10, 20, 0, 0,
         * 100, 40) describes a 100x40 box at 10,20.
         */
        public static void setDimens(ViewStructure viewStructure, int i, int i2, int i3, int i4, int i5, int i6) {
            viewStructure.setDimens(i, i2, i3, i4, i5, i6);
        }

        public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
            viewStructure.setText(charSequence);
        }
    }

    public ViewStructureWrapper(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }
}
