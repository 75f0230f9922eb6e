/*
 * Abstract data-binding base for a shimmer loading card, exposing the MaterialCardView root and
 * the ShimmerFrameLayout inside it, with no variables and no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCardDataBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public final MaterialCardView cardView;

    public ShimmerCardDataBinding(Object _bindingComponent, View root,
                                  MaterialCardView materialCardView,
                                  ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, root, 0);
        // The card is the first view argument and the shimmer the second, matching the Impl's use
        // of bindings slots 0 and 1.
        this.cardView = materialCardView;
        this.shimmerLayout = shimmerLayout;
    }
}
