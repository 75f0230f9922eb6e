/*
 * Declares the splash screen's two frame layouts and its video view for data binding, storing each
 * in a final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.view.VideoView;

public abstract class VideoSplashBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final FrameLayout container;
    public final FrameLayout splashContainer;
    public final VideoView video;

    public VideoSplashBinding(final Object bindingComponent, final View root,
                     final FrameLayout container,
                     final FrameLayout splashContainer,
                     final VideoView video) {
        // A local field count of 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.splashContainer = splashContainer;
        this.video = video;
    }
}
