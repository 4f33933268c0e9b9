// Stand-in for the MagicIndicator tab bar library, which no reachable registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Lays out the adapter's title views in a row and tells them of page changes. While the pager
 * moves between pages, the page it leaves gets onLeave and the page it nears gets onEnter, with
 * how far the move has gone (0 to 1); leftToRight is true when moving to the next page.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    /**
     * Spreads the titles evenly across the width instead of giving each its own width.
     */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
    private val titleViews = mutableListOf<IPagerTitleView>()
    private var selected = -1
    private var lastScroll = 0f

    /**
     * Called by MagicIndicator when this navigator is set on it.
     */
    fun buildTitles() {
        removeAllViews()
        titleViews.clear()
        val adapter = adapter ?: return
        val row = LinearLayout(context)
        for (i in 0 until adapter.getCount()) {
            val titleView = adapter.getTitleView(context, i)
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            row.addView(titleView as View, params)
            titleViews.add(titleView)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (adapter.getIndicator(context) as? View)?.let { addView(it) }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        if (position == selected) return
        titleViews.getOrNull(selected)?.onDeselected(selected, titleViews.size)
        selected = position
        titleViews.getOrNull(position)?.onSelected(position, titleViews.size)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val scroll = position + positionOffset
        val leftToRight = scroll > lastScroll
        lastScroll = scroll
        if (positionOffset == 0f || position + 1 >= titleViews.size) return
        val count = titleViews.size
        if (leftToRight) {
            titleViews[position].onLeave(position, count, positionOffset, true)
            titleViews[position + 1].onEnter(position + 1, count, positionOffset, true)
        } else {
            titleViews[position].onEnter(position, count, 1 - positionOffset, false)
            titleViews[position + 1].onLeave(position + 1, count, 1 - positionOffset, false)
        }
    }
}
