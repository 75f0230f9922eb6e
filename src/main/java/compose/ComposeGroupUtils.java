/*
 * Builds a box measure policy from the alignment, the min-constraint flag and constraints,
 * bracketed by markGroup calls using the caller's start and end group keys.
 */
package compose;

import app.compose.ComposeProviders;
import app.compose.runtime.ComposerImpl;
import app.layout.alignment.BiasAlignment;
import app.ui3.MeasurePolicy;

public final class ComposeGroupUtils {
    public static MeasurePolicy boxPolicy(ComposerImpl composer, int group, BiasAlignment alignment, boolean propagateMinConstraints, ComposerImpl constraints, int endGroup) {
        composer.markGroup(group);
        MeasurePolicy policy = ComposeProviders.boxMeasurePolicy(alignment, propagateMinConstraints, constraints);
        composer.markGroup(endGroup);
        return policy;
    }
}
