/*
 * View binding for a layout made of two RedeemCodeView instances, where the primary one is also
 * the root returned by getRoot.
 */
package app.databinding;

import android.view.View;

import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView;

import androidx.viewbinding.ViewBinding;

public final class RedeemCodeRootBinding implements ViewBinding {
    public final RedeemCodeView primaryRedeemCodeView;

    public final RedeemCodeView secondaryRedeemCodeView;

    public RedeemCodeRootBinding(RedeemCodeView primary, RedeemCodeView secondary) {
        this.primaryRedeemCodeView = primary;
        this.secondaryRedeemCodeView = secondary;
    }

    @Override
    public final View getRoot() {
        // The secondary view is reached only through its field, never through getRoot.
        return primaryRedeemCodeView;
    }
}
