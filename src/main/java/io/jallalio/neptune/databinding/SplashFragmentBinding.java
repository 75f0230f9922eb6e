/*
 * Binds the splash_fragment layout's root frame and its video view. The binding is built only
 * after checking that the video is present.
 */
package io.jallalio.neptune.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.VideoView;

/**
 * View binding of {@code res/layout/splash_fragment.xml}: the root frame and its intro video.
 */
public final class SplashFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final VideoView video;

    private SplashFragmentBinding(@NonNull FrameLayout container, @NonNull VideoView video) {
        this.container = container;
        this.video = video;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static SplashFragmentBinding bind(@NonNull View rootView) {
        VideoView video = rootView.findViewById(R.id.video);
        // The video is the required child. If it is missing, bind throws a NullPointerException
        // that names the id's resource, rather than building a binding with a null field.
        if (video == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.video));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new SplashFragmentBinding((FrameLayout) rootView, video);
    }
}
