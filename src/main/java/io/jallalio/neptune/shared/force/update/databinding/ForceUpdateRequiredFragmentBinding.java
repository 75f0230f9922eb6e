/*
 * Keeps direct references to the force-update screen's root and its four child views. bind() looks
 * each view up once by id, so callers reach them as fields.
 */
package io.jallalio.neptune.shared.force.update.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.jallalio.neptune.R;
import android.widget.Button;

/**
 * View binding of {@code res/layout/force_update_required_fragment.xml}: illustration, title,
 * description and the update button.
 */
public final class ForceUpdateRequiredFragmentBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button button;

    /**
     * Private, so instances are created only through bind().
     */
    private ForceUpdateRequiredFragmentBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView description, @NonNull Button button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    /**
     * Returns the same view that was passed to bind().
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateRequiredFragmentBinding bind(@NonNull View rootView) {
        // Each view is found by its id under rootView; the type argument only sets the returned
        // type and does no checking beyond the cast.
        return new ForceUpdateRequiredFragmentBinding(
            rootView,
            rootView.<ImageView>findViewById(R.id.image),
            rootView.<TextView>findViewById(R.id.title),
            rootView.<TextView>findViewById(R.id.description),
            rootView.<Button>findViewById(R.id.button));
    }
}
