/*
 * Implements the welcome screen binding in three steps. The public constructor maps the root's
 * views into an array, the private constructor picks the typed views out of it and schedules a
 * first rebind, and executeBindings later applies whatever is pending. Pending work is kept as
 * bits in dirtyFlags, read and cleared under the instance lock: invalidateAll sets bit 2 and
 * setViewModel sets bit 1. Only bit 2 has any effect, and it attaches the shared click callback to
 * the primary button.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import authentication.welcome.AuthWelcomeClickListener;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.view.VideoView;
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel;

public final class AuthenticationWelcomeBindingImpl extends AuthenticationWelcomeBinding implements AuthWelcomeClickListener.Host {
    public final AuthWelcomeClickListener callback;
    public long dirtyFlags;
    /**
     * Maps layout view ids to slots in the bindings array; the root and the primary button are not
     * listed here and fill slots 0 and 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.introVideo, 2);
        VIEW_IDS.put(R.id.moiaLogo, 3);
        VIEW_IDS.put(R.id.title, 4);
    }

    public AuthenticationWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests five slots, which covers indices 0 through 4 used by VIEW_IDS and by the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private AuthenticationWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (VideoView) bindings[2], (ImageView) bindings[3], (PrimaryButton) bindings[1]);
        this.dirtyFlags = -1;
        this.constraintLayout.setTag(null);
        this.primaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.callback = new AuthWelcomeClickListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 16 is the view model (the id setViewModel notifies).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setViewModel((AuthenticationWelcomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AuthenticationWelcomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing the flags while still holding the lock means a setter that runs during this
            // call marks its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            // The listener is attached after construction or after invalidateAll, while a
            // setViewModel call alone sets only bit 1 and never reaches this line.
            this.primaryButton.setOnClickListener(this.callback);
        }
    }
}
