/*
 * Binds the splash layout: mapBindings fills four slots from the id table, and the constructor
 * casts slot 3 to container, slot 0 to splashContainer and slot 1 to the video view. It accepts no
 * variables and keeps one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.VideoView;

public final class VideoSplashBindingImpl extends VideoSplashBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.video, 1);
        // The logo fills slot 2 but is not passed to the superclass, so no field refers to it.
        VIEW_IDS.put(R.id.logo, 2);
        VIEW_IDS.put(R.id.app_session_start_container, 3);
    }


    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public VideoSplashBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private VideoSplashBindingImpl(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (FrameLayout) bindings[0],
                (VideoView) bindings[1]);
        // The tag that let mapBindings locate this view is no longer needed once its slot is
        // filled.
        splashContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
