/*
 * Turns an alignment and a margin into two fields of a w2.a_2 object that t() creates on first use
 * and then reuses. The margin is set by m or derived from a layout by n, and both return this
 * helper for chaining; neither value reaches that object until apply runs.
 */
package constraint;

import app.style.a_2;
import app.style.c_2;
import app.style.e_2;

import w2.j_2;

/**
 * Maps the alignment to a numeric direction and passes it, together with the margin,
 * to the helper object created by {@link #t()}.
 */
public final class ChainAlignHelper extends c_2 {
    public w2.a_2 chainStyle;
    public e_2.d_2 alignment;
    public int margin;

    public ChainAlignHelper(e_2 e) {
        super(e);
    }

    @Override
    public final void apply() {
        t();
        // END and RIGHT give 1, TOP gives 2, BOTTOM keeps 3, and any other constant gives 0.
        int anchor = 3;
        switch (alignment) {
            case END:
            case RIGHT:
                anchor = 1;
                break;
            case TOP:
                anchor = 2;
                break;
            case BOTTOM:
                break;
            default:
                anchor = 0;
                break;
        }
        this.chainStyle.v0 = anchor;
        this.chainStyle.x0 = margin;
    }

    @Override
    public final a_2 m(int dp) {
        margin = dp;
        return this;
    }

    @Override
    public final a_2 n(m2.e_2 ofLayout) {
        margin = U.c(ofLayout);
        return this;
    }

    @Override
    public final j_2 t() {
        if (chainStyle == null)
            chainStyle = new w2.a_2();
        return chainStyle;
    }
}
