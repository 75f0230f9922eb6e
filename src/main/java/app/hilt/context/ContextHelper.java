package app.hilt.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Asks the application component whether the fragment getContext() fix is disabled, that is,
 * whether a Hilt fragment keeps returning its context wrapper after it was detached. The fragment
 * bases name the same check differently.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return isHiltContext(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return isHiltContext(context);
    }

    public static boolean hasHiltContext(Context context) {
        return isHiltContext(context);
    }

    public static boolean isValidContext(Context context) {
        return isHiltContext(context);
    }

    public static boolean check(Context context) {
        return isHiltContext(context);
    }

    public static boolean hasAppContext(Context context) {
        return isHiltContext(context);
    }

    public static boolean needsContextWrapper(Context context) {
        return isHiltContext(context);
    }

    public static boolean isHiltAware(Context context) {
        return isHiltContext(context);
    }

    public static boolean shouldUseParentContext(Context context) {
        return isHiltContext(context);
    }

    public static boolean isReady(Context context) {
        return isHiltContext(context);
    }

    public static boolean isContextReady(Context context) {
        return isHiltContext(context);
    }

    public static boolean isBaseContext(Context context) {
        return isHiltContext(context);
    }
}
