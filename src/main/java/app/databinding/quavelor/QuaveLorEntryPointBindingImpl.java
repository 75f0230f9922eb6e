/*
 * Connects clicks on an entry point's image and animation to its view model. Two
 * IndexClickListener objects carry ids 1 and 2 and call back into select, which reads mModel at
 * click time and calls animate or openBottomSheet. setModel sets dirty bit 1 and invalidateAll
 * sets bit 2. executeBindings attaches the listeners only for bit 2, so they are set after
 * construction and again after any invalidateAll. A model change needs no new listeners, because
 * select reads the model when the click happens.
 */
package app.databinding.quavelor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel;

import app.click2.IndexClickListener;

public final class QuaveLorEntryPointBindingImpl extends QuaveLorEntryPointBinding implements IndexClickListener.IndexCallback {
    /**
     * Value 1 means the model changed and value 2 means a full rebind; the -1 set at construction
     * is replaced by 2 in invalidateAll.
     */
    public long mDirtyFlags;

    public final IndexClickListener mModelAnimateClassAndroidViewViewOnClickListener;

    public final IndexClickListener mModelOpenBottomSheetAndroidViewViewOnClickListener;
    /**
     * Only content and title are found by id, in slots 3 and 4; mapBindings fills slots 0 to 2
     * without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public QuaveLorEntryPointBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private QuaveLorEntryPointBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[3], (ImageView) bindings[2], (LottieAnimationView) bindings[1], (FrameLayout) bindings[0], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        this.animation.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the fields are set before any rebind reads them.
        this.mModelAnimateClassAndroidViewViewOnClickListener = new IndexClickListener(this, 1);
        this.mModelOpenBottomSheetAndroidViewViewOnClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void setModel(QuaveLorEntryPointViewModel quaveLorEntryPointViewModel) {
        this.mModel = quaveLorEntryPointViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setModel during this pass sets
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Click listeners are only attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            // Example: a tap on the image reaches select(2) and then openBottomSheet; a tap on the
            // animation reaches select(1) and then animate.
            this.image.setOnClickListener(this.mModelOpenBottomSheetAndroidViewViewOnClickListener);
            this.animation.setOnClickListener(this.mModelAnimateClassAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; id 16 with a value of another type throws
        // ClassCastException.
        if (variableId != 16) {
            return false;
        }
        setModel((QuaveLorEntryPointViewModel) variable);
        return true;
    }

    /**
     * Id 1 (the animation) is the positive vote, id 2 (the image) opens the negative one.
     */
    @Override
    public final void select(int index) {
        QuaveLorEntryPointViewModel model = this.mModel;
        // Clicks before setModel, or after the model is set to null, do nothing; any index other
        // than 1 or 2 also does nothing.
        if (model == null) {
            return;
        }
        if (index == 1) {
            model.animate();
        } else if (index == 2) {
            model.openBottomSheet();
        }
    }
}
