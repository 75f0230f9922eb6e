/*
 * Lays the elements in V out as a horizontal chain through the a_2 objects that U.b returns for
 * them. A first pass calls h() on every element. A second pass sets the start anchor on the first
 * element and links each neighbouring pair. After that, the last element gets the end anchor and
 * the first gets the bias and spread style.
 */
package constraint;

import app.style.a_2;
import app.style.e_2;

/**
 * Horizontal chain.
 * Links every referenced element to its neighbours; the first and the last element are
 * attached to the configured ends, or to {@code e_2.f} when none is set.
 * The bias and the spread style are applied to the first element.
 **/
public final class HorizontalChainHelper extends ChainBaseHelper {

    public HorizontalChainHelper(e_2 e) {
        super(e);
    }

    @Override
    public final void apply() {
        for (Object childView : V) {
            U.b(childView).h();
        }
        a_2 first = null;
        a_2 left = null;
        for (Object childView : V) {
            a_2 right = U.b(childView);
            // The start anchor is chosen in the order B, C, x, y; B and C use the margins j and p,
            // while x and y use h and n.
            if (first == null) {
                if (B != null) {
                    right.q(B);
                    right.m(j).o(p);
                } else if (C != null) {
                    right.p(C);
                    right.m(j).o(p);
                } else if (x != null) {
                    right.q(x);
                    right.m(h).o(n);
                } else if (y != null) {
                    right.p(y);
                    right.m(h).o(n);
                } else {
                    right.q(e_2.f);
                }
                first = right;
            }
            // With elements P and Q in that order, P.k gets Q's a_6 and Q.p gets P's a_6, so each
            // link is set from both sides.
            if (left != null) {
                left.k(right.a_6);
                right.p(left.a_6);
            }
            left = right;
        }
        // When V is empty, left and first stay null and nothing after the loops is set.
        if (left != null) {
            if (D != null) {
                left.k(D);
                left.m(k).o(q);
            } else if (E != null) {
                left.j(E);
                left.m(k).o(q);
            } else if (z != null) {
                left.k(z);
                left.m(i).o(o);
            } else if (A != null) {
                left.j(A);
                left.m(i).o(o);
            } else {
                left.j(e_2.f);
            }
        }
        if (first != null) {
            if (bias != 0.5f) {
                first.f = bias;
            }
            switch (spreadStyle) {
                case SPREAD:
                    first.d = 0;
                    break;
                case PACKED:
                    first.d = 2;
                    break;
                case SPREAD_INSIDE:
                    first.d = 1;
                    break;
                default:
                    break;
            }
        }
    }
}
