package constraint;

import app.style.a_2;
import app.style.e_2;

/**
 * Vertical chain.
 * Links every referenced element to its neighbours; the first and the last element are
 * attached to the configured ends, or to {@code e_2.f} when none is set.
 * The bias and the spread style are applied to the first element.
 **/
public final class VerticalChainHelper extends ChainBaseHelper {

    public VerticalChainHelper(e_2 e) {
        super(e);
    }

    @Override
    public final void apply() {
        // i runs on every element before the second loop, so no call to i follows a link made
        // there.
        for (Object childView : V) {
            U.b(childView).i();
        }
        a_2 first = null;
        a_2 top = null;
        for (Object childView : V) {
            a_2 bottom = U.b(childView);
            // Only the first element gets a top anchor: F, then G, then e_2.f. There is no x or y
            // style fallback here.
            if (first == null) {
                if (F != null) {
                    bottom.s(F);
                    bottom.m(l).o(r);
                } else if (G != null) {
                    bottom.r(G);
                    bottom.m(l).o(r);
                } else {
                    bottom.s(e_2.f);
                }
                first = bottom;
            }
            // Links each pair both ways: the upper element's bottom to this one, and this one's
            // top to the upper.
            if (top != null) {
                top.f(bottom.a_6);
                bottom.r(top.a_6);
            }
            top = bottom;
        }
        // top is now the last element. It is null only when V is empty. With a single element, it
        // receives both ends.
        if (top != null) {
            if (H != null) {
                top.f(H);
                top.m(m).o(s);
            } else if (I != null) {
                top.e(I);
                top.m(m).o(s);
            } else {
                top.e(e_2.f);
            }
        }
        // The spread style becomes 0 for SPREAD, 1 for SPREAD_INSIDE and 2 for PACKED. Other
        // values leave e unchanged.
        if (first != null) {
            if (bias != 0.5f) {
                first.g = bias;
            }
            switch (spreadStyle) {
                case SPREAD:
                    first.e = 0;
                    break;
                case PACKED:
                    first.e = 2;
                    break;
                case SPREAD_INSIDE:
                    first.e = 1;
                    break;
                default:
                    break;
            }
        }
    }
}
