/*
 * RelativeLayout base that inflates its data-binding layout into itself from the two-argument
 * constructor; it has no onInit hook and ignores the attributes.
 */
package app.ui.binding3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingRelativeLayout<BINDING : ViewDataBinding> : RelativeLayout {

    lateinit var binding: BINDING

    /**
     * Read during construction, before subclass fields are initialised, so subclasses should
     * return a constant.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, /* attachToParent= */ true)
    }
}
