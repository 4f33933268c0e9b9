// Stand-in for the MagicIndicator tab bar library, which no reachable registry serves.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Holds the navigator, which draws the tabs, and passes the pager's events on to it.
 */
class MagicIndicator(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) {
                addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.buildTitles()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        navigator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
