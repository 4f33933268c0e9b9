/*
 * Lists saved chat users, or shows an empty-state panel when there are none. initData reads a JSON
 * string from SharePrefrenceUtils under a fixed key, parses it with Gson into ChatUser objects,
 * replaces the contents of chatUsers, and switches which of the RecyclerView and linear_no_message
 * is visible. It runs when the view is created and again on every EventChat event received while
 * the view exists.
 */
package com.brametec.datingapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brametec.datingapp.R
import com.brametec.datingapp.adapter.MessageAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.data.EventChat
import com.xw.privatelib.utils.SharePrefrenceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : Fragment() {

    private val chatUsers = mutableListOf<ChatUser>()
    /**
     * The adapter binds the same chatUsers list this fragment changes. utils is lazy because it
     * needs requireContext, so it is first built inside initData, after the fragment is attached.
     */
    private val adapter by lazy { MessageAdapter(chatUsers) }
    private val utils by lazy { SharePrefrenceUtils(requireContext()) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_message).apply {
            layoutManager = LinearLayoutManager(view.context)
        }

        // Registered before initData runs. Registration lasts until onDestroyView, so an EventChat
        // only triggers a reload while there is a view for requireView to find.
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_message).apply {
            adapter = this@MessageFragment.adapter
        }
        initData()


    }


    private fun initData() {

        val stringData =
            utils.getString("sql_save_chat_user_hundred_fifteen")
        // Clearing first makes each reload replace the list rather than append duplicate users.
        chatUsers.clear()
        if (stringData != null) {
            val fromJson =
                Gson().fromJson<List<ChatUser>>(stringData, object : TypeToken<List<ChatUser>>() {}.type)
            if (fromJson != null) {

                //避免是[]
                if (fromJson.isNotEmpty()) {
                    chatUsers.addAll(fromJson)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<LinearLayout>(R.id.linear_no_message).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_message).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<RecyclerView>(R.id.recycler_message).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linear_no_message).visibility = View.VISIBLE
                }

            } else {
                requireView().findViewById<RecyclerView>(R.id.recycler_message).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.linear_no_message).visibility = View.VISIBLE
            }
        } else {
            //save也没数据时候
            requireView().findViewById<LinearLayout>(R.id.linear_no_message).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_message).visibility=View.GONE
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadChatUsers(event: EventChat) {

        initData()

    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()

    }
}
