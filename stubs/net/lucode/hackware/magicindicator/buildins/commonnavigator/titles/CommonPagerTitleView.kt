// Stand-in for the MagicIndicator tab bar library, which no reachable registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab showing any content view; its page events go to onPagerTitleChangeListener.
 */
class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    interface OnPagerTitleChangeListener {

        fun onSelected(index: Int, totalCount: Int)

        fun onDeselected(index: Int, totalCount: Int)

        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
    }

    var onPagerTitleChangeListener: OnPagerTitleChangeListener? = null

    fun setContentView(view: View) {
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onDeselected(index, totalCount)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }
}
