/*
 * Declares one operation that merges a list of inputs into a single Data.
 */
package work;

import androidx.work.Data;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList inputs);
}
