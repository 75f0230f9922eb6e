package constraint;

import app.style.a_2;
import app.style.c_2;
import app.style.e_2;

/**
 * Applies the horizontal anchors and the bias to every referenced element.
 * A side without an anchor is attached to {@code e_2.f}.
 **/
public final class HorizontalEdgeHelper extends c_2 {
    public final float bias;

    public HorizontalEdgeHelper(e_2 e) {
        super(e);
        bias = 0.5f;
    }

    @Override
    public final void apply() {
        // Each element is handled on its own. An empty V does nothing.
        for (Object childView : V) {
            a_2 ac = U.b(childView);
            ac.h();
            // B wins over C and D wins over E. With neither anchor set, that side goes to e_2.f.
            if (B != null) {
                ac.q(B);
            } else if (C != null) {
                ac.p(C);
            } else {
                ac.q(e_2.f);
            }
            if (D != null) {
                ac.k(D);
            } else if (E != null) {
                ac.j(E);
            } else {
                ac.j(e_2.f);
            }
            // Only a bias other than 0.5 is written; otherwise ac.f is left unchanged.
            if (bias != 0.5f) {
                ac.f = bias;
            }
        }
    }
}
