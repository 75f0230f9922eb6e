/*
 * Abstract data-binding base for an accessibility settings screen. It holds final references to a
 * scroll view, a title, three groups of SwitchWithContent, Button and separator View, a display
 * group and a text group of labels and icons, a footer text and an included toolbar binding.
 * ProfileAccessibilitySettingsBindingImpl receives every view through the long constructor and
 * implements setViewModel. The static bind method creates that implementation directly with the
 * default binding component.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.SwitchWithContent;
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel;
import views.ToolbarBinding;

public abstract class ProfileAccessibilitySettingsBinding extends ViewDataBinding {

    /**
     * Set in a static block, so it is a run-time constant rather than one the compiler inlines.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final TextView titleText;
    /**
     * The speech, hearing and visual fields form matching groups: a SwitchWithContent, a Button
     * and a separator View.
     */
    @NonNull public final SwitchWithContent speechSwitch;
    @NonNull public final Button speechButton;
    @NonNull public final View speechSeparator;
    @NonNull public final ConstraintLayout speechLayout;
    /**
     * The display group pairs a container layout with a title, a text, an icon and a button.
     */
    @NonNull public final ConstraintLayout displayLayout;
    @NonNull public final TextView displayTitle;
    @NonNull public final TextView displayText;
    @NonNull public final ImageView displayIcon;
    @NonNull public final Button displayButton;
    /**
     * The text group holds four TextViews and an icon, with no container field of its own.
     */
    @NonNull public final TextView textTitle;
    @NonNull public final TextView textSubtitle;
    @NonNull public final TextView textDescription;
    @NonNull public final TextView textValue;
    @NonNull public final ImageView textIcon;
    /**
     * Null until the implementation's setViewModel assigns a view model.
     */
    @Bindable public ProfileAccessibilitySettingsViewModel viewModel;
    @NonNull public final ToolbarBinding includedToolbar;
    @NonNull public final SwitchWithContent hearingSwitch;
    @NonNull public final Button hearingButton;
    @NonNull public final View hearingSeparator;
    @NonNull public final SwitchWithContent visualSwitch;
    @NonNull public final Button visualButton;
    @NonNull public final View visualSeparator;
    @NonNull public final TextView footerText;

    /**
     * The parameter order differs from the field declaration order, so the implementation's casts
     * must follow this list, not the fields above.
     */
    public ProfileAccessibilitySettingsBinding(Object _bindingComponent, View _root,
                                               NestedScrollView contentScroll,
                                               TextView titleText,
                                               SwitchWithContent speechSwitch,
                                               Button speechButton,
                                               View speechSeparator,
                                               ConstraintLayout speechLayout,
                                               ConstraintLayout displayLayout,
                                               TextView displayTitle,
                                               TextView displayText,
                                               ImageView displayIcon,
                                               Button displayButton,
                                               TextView textTitle,
                                               TextView textSubtitle,
                                               TextView textDescription,
                                               TextView textValue,
                                               ImageView textIcon,
                                               ToolbarBinding includedToolbar,
                                               SwitchWithContent hearingSwitch,
                                               Button hearingButton,
                                               View hearingSeparator,
                                               SwitchWithContent visualSwitch,
                                               Button visualButton,
                                               View visualSeparator,
                                               TextView footerText) {
        // The base class tracks two observable local fields for this layout, with ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.speechSwitch = speechSwitch;
        this.speechButton = speechButton;
        this.speechSeparator = speechSeparator;
        this.speechLayout = speechLayout;
        this.displayLayout = displayLayout;
        this.displayTitle = displayTitle;
        this.displayText = displayText;
        this.displayIcon = displayIcon;
        this.displayButton = displayButton;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDescription = textDescription;
        this.textValue = textValue;
        this.textIcon = textIcon;
        this.includedToolbar = includedToolbar;
        this.hearingSwitch = hearingSwitch;
        this.hearingButton = hearingButton;
        this.hearingSeparator = hearingSeparator;
        this.visualSwitch = visualSwitch;
        this.visualButton = visualButton;
        this.visualSeparator = visualSeparator;
        this.footerText = footerText;
    }

    /**
     * Implemented by ProfileAccessibilitySettingsBindingImpl; null is allowed.
     */
    public abstract void setViewModel(@Nullable ProfileAccessibilitySettingsViewModel viewModel);

    /** Binds the accessibility settings layout (the customer module's mapper makes the same binding). */
    public static ProfileAccessibilitySettingsBinding bind(View view) {
        // A new binding is constructed on each call, even for a view that already carries one. A
        // null default component is passed through when none was registered with DataBindingUtil.
        return new ProfileAccessibilitySettingsBindingImpl(
                (androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
