/*
 * Abstract binding base for a mission badge layout. It holds final references to the Lottie
 * animation, badge, icon, image, title and description views, together with the current
 * MissionBadgeViewData, and leaves setState to a subclass. The super call passes 0 observed local
 * fields.
 */
package loyalty.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.loyalty.view.LoyaltyBadgeView;

import loyalty.missions.MissionBadgeViewData;

public abstract class LoyaltyBadgeBaseBinding extends ViewDataBinding {

    public static final int NONE;

    public final LottieAnimationView animationView;

    public final LoyaltyBadgeView badgeView;

    public final TextView descriptionView;

    public final ImageView iconView;

    public final ImageView imageView;

    public final TextView titleView;

    public MissionBadgeViewData mState;

    static {
        NONE = 0;
    }

    /**
     * Arguments map by position, not by type: the first ImageView becomes iconView and the second
     * imageView, and the first TextView becomes descriptionView and the second titleView.
     */
    public LoyaltyBadgeBaseBinding(Object bindingComponent, View view, LottieAnimationView lottieAnimationView, LoyaltyBadgeView loyaltyBadgeView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.animationView = lottieAnimationView;
        this.badgeView = loyaltyBadgeView;
        this.iconView = imageView;
        this.imageView = imageView2;
        this.descriptionView = textView;
        this.titleView = textView2;
    }

    public abstract void setState(MissionBadgeViewData missionBadgeViewData);
}
