/*
 * Declares the typed view handles for a feedback screen: a category selector, title and subtitle
 * text, a comment input, two buttons, scroll and layout containers, and an included toolbar
 * binding exposed as categoryHeader. Every view field is final and filled once by the constructor,
 * while viewModel stays mutable and is meant to be assigned through the abstract setViewModel. The
 * static bind method wraps an already inflated view in a new LegacyFeedbackBindingImpl built with
 * the library's default binding component.
 */
package app.feedback.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import views.ToolbarBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel;
import io.jallalio.neptune.feature.trip.flow.feedback.view.categoryselector.CategorySelector;

public abstract class LegacyFeedbackBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final CategorySelector categorySelector;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final ConstraintLayout contentLayout;

    public final Button submitButton;

    public final ConstraintLayout footerLayout;

    public final EditText commentInput;

    public final TextView subtitleView;

    public LegacyFeedbackViewModel viewModel;

    public final ToolbarBinding categoryHeader;

    public final PrimaryButton primaryButton;

    public LegacyFeedbackBinding(Object bindingComponent, View root,
                                 CategorySelector categorySelector,
                                 NestedScrollView scrollView,
                                 TextView titleView,
                                 ConstraintLayout contentLayout,
                                 Button submitButton,
                                 ConstraintLayout footerLayout,
                                 EditText commentInput,
                                 TextView subtitleView,
                                 ToolbarBinding categoryHeader,
                                 PrimaryButton primaryButton) {
        // The 5 tells the base class how many observable slots to reserve for data registrations,
        // so a concrete subclass may use slot indices 0 to 4.
        super(bindingComponent, root, 5);
        this.categorySelector = categorySelector;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.commentInput = commentInput;
        this.subtitleView = subtitleView;
        this.categoryHeader = categoryHeader;
        this.primaryButton = primaryButton;
    }

    public abstract void setViewModel(LegacyFeedbackViewModel viewModel);

    /**
     * Each call creates a new binding object for the given view.
     */
    public static LegacyFeedbackBinding bind(View view) {
        return new LegacyFeedbackBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
