/*
 * Home screen with two swipeable pages, MainFragment and MessageFragment, and an icon tab bar
 * built with MagicIndicator. onCreate fills fragmentList and hands it to the pager adapter, and
 * only then builds the navigator, whose getCount reads the same list, so the tabs and pages match
 * in number. ViewPagerHelper.bind forwards the pager's scroll and selection events to the
 * indicator, and these drive the enter and leave callbacks that scale each tab icon. Tapping a tab
 * sets the pager's current item, which sends control back through those same events.
 */
package com.brametec.datingapp.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.brametec.datingapp.R
import com.brametec.datingapp.adapter.HomeViewPagerAdapter
import com.brametec.datingapp.ui.fragment.MainFragment
import com.brametec.datingapp.ui.fragment.MessageFragment
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.utils.StatusBarHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HomeActivity : BaseActivity() {

    val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        StatusBarHelper.translucent(this)

        fragmentList.add(MainFragment())
        fragmentList.add(MessageFragment())
        val adapter = HomeViewPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter

        // This call must follow the two adds, because the navigator's getCount reads fragmentList
        // and an empty list would give no tabs.
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = fragmentList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val tagView = LayoutInflater.from(context).inflate(R.layout.home_magic_tag_layout, null)
                val tagImg = tagView.findViewById<ImageView>(R.id.tag_img)
                // Index 0 gets the home icon and every other index gets the message icon, which
                // matches the two pages added in onCreate.
                if (index == 0) {
                    tagImg.setImageResource(R.mipmap.image_home)
                } else {
                    tagImg.setImageResource(R.mipmap.image_message)
                }
                commonPagerTitleView.setContentView(tagView)

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Left empty: selection is shown only through the scaling in onEnter and
                    // onLeave.
                    override fun onSelected(index: Int, totalCount: Int) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        // While a tab enters, its icon grows from 0.8 toward about 0.9; at an
                        // enterPercent of 0.5 the scale is about 0.85.
                        val scale = 0.8f + enterPercent * 0.099999964f
                        tagImg.scaleX = scale
                        tagImg.scaleY = scale
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        // While a tab leaves, its icon shrinks from 1.2 toward about 0.6; at a
                        // leavePercent of 0.5 the scale is about 0.9.
                        val scale = 1.2f - leavePercent * 0.59999996f
                        tagImg.scaleX = scale
                        tagImg.scaleY = scale
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {

                    }
                }

                commonPagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.view_pager).currentItem = index }

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // With no indicator, the scaled icons are the only sign of which tab is current.
                return null
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
    }
}
