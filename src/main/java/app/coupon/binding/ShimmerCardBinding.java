/*
 * Abstract binding for a placeholder card that exposes the card and its ShimmerFrameLayout and
 * takes no variables, so setVariable reports every id as unhandled.
 */
package app.coupon.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final ShimmerFrameLayout shimmer;

    public ShimmerCardBinding(final Object bindingComponent, final View root,
            final MaterialCardView card, final ShimmerFrameLayout shimmer) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.shimmer = shimmer;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
