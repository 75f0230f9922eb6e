/*
 * Holds a dialog's confirm button, content scroll view, more-information link and sticky bottom
 * container, plus the binding of an included toolbar. The superclass is told of one observed
 * field, which the Impl uses to hear changes from the toolbar binding. bind(View) creates
 * WheelchairGuidanceBindingImpl with the default component.
 */
package app.databinding.wheelchairguidance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.ToolbarBinding;

public abstract class WheelchairGuidanceBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button confirmButton;

    public final NestedScrollView contentScroll;

    public final TextView moreInformationLink;

    /**
     * A nested binding rather than a view, so the toolbar's views are reached through it.
     */
    public final ToolbarBinding toolbarBinding;

    public final LinearLayout stickyBottomContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public WheelchairGuidanceBinding(Object bindingComponent, View view, Button button, NestedScrollView nestedScrollView, TextView textView, ToolbarBinding toolbarBinding, LinearLayout linearLayout) {
        super(bindingComponent, view, 1);
        this.confirmButton = button;
        this.contentScroll = nestedScrollView;
        this.moreInformationLink = textView;
        this.toolbarBinding = toolbarBinding;
        this.stickyBottomContainer = linearLayout;
    }

    /**
     * Binds the inflated wheelchair_guidance_dialog layout.
     */
    public static WheelchairGuidanceBinding bind(View view) {
        return new WheelchairGuidanceBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
