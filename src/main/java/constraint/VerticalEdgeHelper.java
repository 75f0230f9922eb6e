package constraint;

import app.style.a_2;
import app.style.c_2;
import app.style.e_2;

/**
 * Applies the vertical anchors and the bias to every referenced element.
 * A side without an anchor is attached to {@code e_2.f}.
 **/
public final class VerticalEdgeHelper extends c_2 {
    public final float bias;

    public VerticalEdgeHelper(e_2 e) {
        super(e);
        bias = 0.5f;
    }

    @Override
    public final void apply() {
        // Each element is handled on its own. An empty V does nothing.
        for (Object childView : V) {
            a_2 ac = U.b(childView);
            ac.i();
            // F wins over G and H wins over I. With neither anchor set, that side goes to e_2.f.
            if (F != null) {
                ac.s(F);
            } else if (G != null) {
                ac.r(G);
            } else {
                ac.s(e_2.f);
            }
            if (H != null) {
                ac.f(H);
            } else if (I != null) {
                ac.e(I);
            } else {
                ac.e(e_2.f);
            }
            // Only a bias other than 0.5 is written; otherwise ac.g is left unchanged.
            if (bias != 0.5f) {
                ac.g = bias;
            }
        }
    }
}
