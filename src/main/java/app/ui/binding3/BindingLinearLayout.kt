/*
 * LinearLayout counterpart of BindingFrameLayout with only the two-argument constructor used by
 * XML inflation; here binding has a public setter.
 */
package app.ui.binding3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingLinearLayout<BINDING : ViewDataBinding> : LinearLayout {

    lateinit var binding: BINDING

    /**
     * Read during the base constructor, before subclass fields are set, so subclasses should
     * return a constant.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context, attrs)
    }

    private fun inflateBinding(context: Context, attrs: AttributeSet?) {
        // binding is assigned before onInit runs, so the hook may read it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, /* attachToParent= */ true)
        onInit(context, attrs)
    }

    protected open fun onInit(context: Context, attrs: AttributeSet?) {}
}
