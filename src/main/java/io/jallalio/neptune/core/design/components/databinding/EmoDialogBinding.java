package io.jallalio.neptune.core.design.components.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.jallalio.neptune.R;

/**
 * View binding of {@code res/layout/emo_dialog.xml}: title, description and the button row.
 */
public final class EmoDialogBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout buttonsContainer;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final FrameLayout positiveButtonContainer;

    private EmoDialogBinding(@NonNull View rootView, @NonNull TextView title,
            @NonNull TextView description, @NonNull ConstraintLayout buttonsContainer,
            @NonNull Button negativeButton, @NonNull FrameLayout positiveButtonContainer) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.buttonsContainer = buttonsContainer;
        this.negativeButton = negativeButton;
        this.positiveButtonContainer = positiveButtonContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoDialogBinding bind(@NonNull View rootView) {
        return new EmoDialogBinding(rootView,
                find(rootView, R.id.title),
                find(rootView, R.id.description),
                find(rootView, R.id.buttonsContainer),
                find(rootView, R.id.negativeButton),
                find(rootView, R.id.positiveButtonContainer));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
