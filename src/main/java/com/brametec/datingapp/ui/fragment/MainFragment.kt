/*
 * Shows a two-column grid of generated profile cards and keeps it in step with removal events.
 * onViewCreated attaches a new MainAdapter to the fragment's long-lived mainDataList, fills that
 * list once from the DataUtils arrays with random height, age, state and income, and registers for
 * EventBus. A RefreshListModel event removes one card by position, and the settings icon opens
 * SettingActivity with a colour and a storage key.
 */
package com.brametec.datingapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brametec.datingapp.R
import com.brametec.datingapp.adapter.MainAdapter
import com.brametec.datingapp.data.MainData
import com.brametec.datingapp.utils.DataUtils
import com.xw.privatelib.data.RefreshListModel
import com.xw.privatelib.ui.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : Fragment() {

    private var mainAdapter: MainAdapter? = null
    private val mainDataList = mutableListOf<MainData>()
    private val dataUtils by lazy { DataUtils() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        val mLayoutManager = GridLayoutManager(view.context, 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = mLayoutManager
        }

        // A new adapter is made for each view but wraps the same list, so cards kept from an
        // earlier view reappear without being generated again.
        mainAdapter = MainAdapter(mainDataList)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = mainAdapter
        }

        // The list outlives a recreated view, so it is filled only once.
        if (mainDataList.isEmpty()) initData()
        requireView().findViewById<ImageView>(R.id.image_setting).setOnClickListener {

            val intent = Intent(activity, SettingActivity::class.java)
            // The sql_string value is the same key MessageFragment uses to read its saved chat
            // users.
            intent.putExtra("theme_color", "#F18462")
            intent.putExtra(
                "sql_string",
                "sql_save_chat_user_hundred_fifteen"
            )
            startActivity(intent)


        }

    }


    private fun initData() {
        val height = dataUtils.height
        val say = dataUtils.say
        val names = dataUtils.names
        val headImg = dataUtils.headImg
        val state = dataUtils.state
        val income = dataUtils.income

        // Names drive the loop, so say and headImg need at least as many entries as names, or
        // indexing throws.
        val size = names.size

        for (i in 0 until size) {
            val data = MainData().apply {
                name = names[i]
                imageHead = headImg[i]
                about = say[i]
                this.height = height[((Math.random() * (headImg.size - 1)).toInt())]

                // randomInt is 0..35, so age is 18..53 and ageRange ends at 20 + randomInt. For
                // example, randomInt 5 gives age 23 and "18~25".
                val randomInt = (Math.random() * 36).toInt()
                age = (18 + randomInt)

                this.state = state[((Math.random() * (state.size - 1)).toInt())]
                this.income = income[((Math.random() * (income.size - 1)).toInt())]
                ageRange = "18~${20 + randomInt}"
            }

            mainDataList.add(data)

        }

        mainAdapter?.notifyDataSetChanged()
    }

    /**
     * This pairs with the registration in onViewCreated, so each new view registers once and no
     * events arrive while there is no view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the list and adapter can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(model: RefreshListModel?) {
        if (model != null) {
            // Positions at or beyond the list size are ignored: with three cards, position 3
            // changes nothing, while position 1 removes the second card.
            if (model.position < mainDataList.size) {

                mainDataList.removeAt(model.position)
                mainAdapter!!.notifyDataSetChanged()
            }

        }
    }
}
