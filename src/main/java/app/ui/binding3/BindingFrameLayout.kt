/*
 * Base FrameLayout that inflates a data-binding layout into itself during construction and then
 * calls an onInit hook for subclasses.
 */
package app.ui.binding3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFrameLayout<BINDING : ViewDataBinding> : FrameLayout {

    /**
     * Assigned only by inflateBinding, and the private setter means no other code can replace it.
     */
    lateinit var binding: BINDING
        private set

    /**
     * Read while the base constructor runs, before subclass fields are initialised, so it should
     * return a constant rather than a value stored in a subclass field.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int

    constructor(context: Context) : super(context) {
        inflateBinding(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateBinding(context, attrs)
    }

    private fun inflateBinding(context: Context, attrs: AttributeSet?) {
        // attachToParent true adds the inflated views as children of this layout. binding is set
        // before onInit so the hook can use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, /* attachToParent= */ true)
        onInit(context, attrs)
    }

    protected open fun onInit(context: Context, attrs: AttributeSet?) {}
}
