/*
 * Each test builds a fresh HomeActivity and drives the profile grid, the two tabs and the profile
 * screen with real clicks, following each started intent into the activity it names. Grid cards
 * are reached by their child index in the RecyclerView, so positions line up with the DataUtils
 * name order. The tab test measures icon scale in the middle of a fake drag. The block test checks
 * that an action in the profile's popup reaches back and removes the card from the grid.
 */
package com.brametec.datingapp

import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brametec.datingapp.data.MainData
import com.brametec.datingapp.ui.activity.*
import com.brametec.datingapp.ui.fragment.*
import com.brametec.datingapp.utils.DataUtils
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.ui.*
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two home tabs, the profile grid and a profile. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val pager = home.findViewById<ViewPager>(R.id.view_pager)
    private val names = DataUtils().names

    private fun grid() = home.findViewById<RecyclerView>(R.id.recycler)

    private fun cardName(position: Int) =
        grid().getChildAt(position).findViewById<TextView>(R.id.tv_name).text.toString()

    /** Opens the profile of the card at position, as a tap on it does. */
    private fun openProfile(position: Int): PersonActivity {
        grid().getChildAt(position).performClick()
        return launch(PersonActivity::class.java, home.started())
    }

    @Test
    fun tabsSwitchThePagesAndPagingScalesTheirIcons() {
        assertEquals(listOf(MainFragment::class.java, MessageFragment::class.java),
            (0 until pager.adapter!!.count).map { pager.adapter!!.instantiateItem(pager, it).javaClass })
        val navigator = home.findViewById<MagicIndicator>(R.id.magic_indicator).navigator!!
        val row = navigator.getChildAt(0) as ViewGroup
        val tabs = (0 until row.childCount).map(row::getChildAt)
        val icons = row.all().filterIsInstance<ImageView>()
        // Two tabs, and each of them has an icon drawable set.
        assertEquals(listOf(2, 2), listOf(tabs.size, icons.count { it.drawable != null }))
        // The tabs split the indicator row evenly, each taking half its width.
        assertEquals(listOf(row.width / 2, row.width / 2), tabs.map { it.width })

        tabs[1].performClick()
        assertEquals(1, pager.currentItem)
        tabs[0].performClick()
        assertEquals(0, pager.currentItem)

        idle()
        pager.beginFakeDrag()
        // Dragging left by half the pager width leaves the scroll halfway to page 1, an offset of
        // 0.5.
        pager.fakeDragBy(-pager.width / 2f)
        // At offset 0.5 the leaving icon should be 1.2 - 0.5 * 0.6 = 0.9 and the arriving one 0.8
        // + 0.5 * 0.1 = 0.85, each within 0.02.
        assertEquals(1.2f - 0.5f * 0.6f, icons[0].scaleX, 0.02f)
        assertEquals(0.8f + 0.5f * 0.1f, icons[1].scaleX, 0.02f)
        pager.endFakeDrag()
    }

    @Test
    fun gridShowsOneCardPerProfileAndOpensItOrSettings() {
        // The pager may destroy and recreate the grid's view while the fragment lives on.
        val fm = home.supportFragmentManager
        val main = fm.fragments.first { it is MainFragment }
        // commitNow runs each step at once, so the grid checked below is the rebuilt view.
        fm.beginTransaction().detach(main).commitNow()
        fm.beginTransaction().attach(main).commitNow()
        idle()
        assertEquals(names.size, grid().adapter!!.itemCount)
        assertEquals(names[1], cardName(1))
        val card = grid().getChildAt(1)
        listOf(R.id.tv_age, R.id.tv_state, R.id.tv_about).forEach {
            assertTrue(card.findViewById<TextView>(it).text.isNotBlank())
        }

        val profile = openProfile(1).intent
        assertEquals(names[1], (profile.getSerializableExtra("data") as MainData).name)
        // The profile intent carries the tapped card's position along with its data; -1 would mean
        // the extra is missing.
        assertEquals(1, profile.getIntExtra("position", -1))

        home.click(R.id.image_setting)
        launch(SettingActivity::class.java, home.started())
    }

    @Test
    fun profileShowsItsFieldsLikesAndSendsAndBackCloses() {
        val person = openProfile(0)
        val data = person.intent.getSerializableExtra("data") as MainData
        assertEquals(data.name, person.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("${data.age}", person.findViewById<TextView>(R.id.tv_age).text.toString())
        assertEquals(data.about, person.findViewById<TextView>(R.id.tv_about).text.toString())
        assertEquals(data.ageRange, person.findViewById<TextView>(R.id.tv_age_yu).text.toString())
        // The seek text is fixed. If a view is missing, ?. turns it into the string "null", so the
        // comparison fails instead of the lookup throwing.
        assertEquals(listOf("Female", data.state), listOf(R.id.tv_seek, R.id.tv_state).map {
            person.findViewById<TextView>(it)?.text.toString() })

        person.click(R.id.image_like)
        assertEquals("Liked", toast())

        person.click(R.id.image_send)
        val chat = launch(ChatActivity::class.java, person.started()).intent
        // The chat gets a ChatUser built only from the profile's name, about text and head image.
        assertEquals(ChatUser(data.name, data.about, data.imageHead), chat.getSerializableExtra("data"))

        person.click(R.id.image_back)
        assertTrue(person.isFinishing)
    }

    @Test
    fun blockClosesTheProfileAndDropsItFromTheGrid() {
        val person = openProfile(2)
        person.click(R.id.image_more)
        // The Block item is the content view of the most recently shown popup window.
        val block = shadowOf(home.application).latestPopupWindow.contentView as TextView
        assertEquals("Block", block.text.toString())
        block.performClick()
        idle()
        assertTrue(person.isFinishing)
        assertEquals(names.size - 1, grid().adapter!!.itemCount)
        // Blocking card 2 moves the later cards up: positions 0 to 2 now show names 0, 1 and 3.
        assertEquals(listOf(names[0], names[1], names[3]), (0..2).map { cardName(it) })
        // Only the profile closes; home stays open.
        assertFalse(home.isFinishing)
    }
}
