/*
 * Binds an already inflated view to NoticeLayoutBinding through DataBindingUtil, throwing if no
 * binding results.
 */
package app.popup3

import android.view.View
import app.views.NoticeLayoutBinding

object EmoPopupBindingFunction : (View) -> NoticeLayoutBinding {
    override fun invoke(p1: View): NoticeLayoutBinding = androidx.databinding.DataBindingUtil.bind(p1)!!
}
