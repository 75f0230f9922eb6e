package constraint;

import app.style.c_2;
import app.style.e_2;

/**
 * Common state of the horizontal and vertical chain: a bias of 0.5 and the SPREAD style by default.
 */
public class ChainBaseHelper extends c_2 {

    public final float bias;
    /**
     * Unlike bias, this is not final. The subclasses map SPREAD to 0, SPREAD_INSIDE to 1 and
     * PACKED to 2.
     */
    public e_2.b_2 spreadStyle;

    public ChainBaseHelper(e_2 e) {
        super(e);
        bias = 0.5f;
        spreadStyle = e_2.b_2.SPREAD; //default spread
    }
}
