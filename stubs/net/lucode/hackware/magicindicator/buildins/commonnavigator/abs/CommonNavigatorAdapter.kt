// Stand-in for the MagicIndicator tab bar library, which no reachable registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Gives CommonNavigator its tabs: one title view per item, and an optional indicator.
 */
abstract class CommonNavigatorAdapter {

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?
}

/**
 * A tab, told when its page is selected and while it scrolls in or out.
 */
interface IPagerTitleView {

    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
}

/**
 * A view drawn over the tabs, such as a line under the selected one.
 */
interface IPagerIndicator
