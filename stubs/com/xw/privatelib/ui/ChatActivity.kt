// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.data.EventChat
import com.xw.privatelib.utils.SharePrefrenceUtils
import com.xw.privatelib.utils.UITools
import org.greenrobot.eventbus.EventBus

/**
 * Chat with the ChatUser of the "data" extra. The first message sent adds that user to the JSON
 * list saved under the "sql_string" key; every message posts EventChat.
 */
class ChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatUser = intent.getSerializableExtra("data") as ChatUser
        val sqlString = intent.getStringExtra("sql_string")!!

        val title = TextView(this).apply {
            text = chatUser.name
            textSize = 20f
            setTextColor(Color.parseColor("#4A1A08"))
            setPadding(40, 40, 40, 40)
        }
        val messages = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val list = ListView(this).apply { adapter = messages }
        val field = EditText(this).apply { hint = "Message" }
        val send = Button(this).apply { text = "Send" }
        send.setOnClickListener {
            val message = field.text.toString().trim()
            if (message.isEmpty()) {
                Toast.makeText(this, "The message cannot be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            messages.add(message)
            field.setText("")
            saveChatUser(sqlString, chatUser)
            EventBus.getDefault().post(EventChat())
        }

        val bottom = LinearLayout(this)
        bottom.addView(field, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bottom.addView(send)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(title)
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(bottom)
        setContentView(root)
        UITools.initTitleColorBar(this, title, intent.getStringExtra("theme_color")!!)
    }

    private fun saveChatUser(key: String, chatUser: ChatUser) {
        val utils = SharePrefrenceUtils(this)
        val saved = utils.getString(key)
        val users: MutableList<ChatUser> =
            if (saved == null) mutableListOf()
            else Gson().fromJson(saved, object : TypeToken<MutableList<ChatUser>>() {}.type)
        if (chatUser !in users) {
            users.add(chatUser)
            utils.putString(key, Gson().toJson(users))
        }
    }
}
