/*
 * Abstract data-binding class for the prebooking_list_fragment layout. It holds the empty-state
 * view, the recycler list, the root constraint layout and the included toolbar binding, plus the
 * view model variable that a concrete subclass binds. Callers get an instance from bind.
 */
package app.prebooking.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel;

import views.ToolbarBinding;

public abstract class PrebookingListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final NoContentDescription emptyView;

    public final RecyclerView list;

    public final ConstraintLayout root;

    public final ToolbarBinding toolbar;

    public PrebookingListViewModel mViewModel;

    public PrebookingListBinding(
            final Object _bindingComponent,
            final View _root,
            final NoContentDescription emptyView,
            final RecyclerView list,
            final ConstraintLayout root,
            final ToolbarBinding toolbar) {
        // The 2 is the number of observable local fields the subclass tracks: the view state
        // LiveData and the toolbar binding, handled as ids 0 and 1 in onFieldChange.
        super(_bindingComponent, _root, 2);
        this.emptyView = emptyView;
        this.list = list;
        this.root = root;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(final PrebookingListViewModel viewModel);

    /**
     * Binds an inflated prebooking_list_fragment layout through the data-binding mapper.
     */
    public static PrebookingListBinding bind(final View view) {
        return (PrebookingListBinding) ViewDataBinding.bind(null, view, R.layout.prebooking_list_fragment);
    }
}
