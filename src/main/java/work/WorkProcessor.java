/*
 * Declares a single abstract run taking a request and continuations and returning a WorkResult.
 */
package work;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkProcessor {
    public abstract WorkResult run(RalmeRenFragmentBinding request, List continuations);
}
