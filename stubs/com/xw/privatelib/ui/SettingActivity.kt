// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.xw.privatelib.data.EventChat
import com.xw.privatelib.utils.SharePrefrenceUtils
import com.xw.privatelib.utils.UITools
import org.greenrobot.eventbus.EventBus

/**
 * Settings: clearing the chat history removes the list saved under the "sql_string" key.
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            text = "Settings"
            textSize = 20f
            setTextColor(Color.parseColor("#4A1A08"))
            setPadding(40, 40, 40, 40)
        }
        val clear = TextView(this).apply {
            text = "Clear chat history"
            textSize = 16f
            setPadding(40, 40, 40, 40)
        }
        clear.setOnClickListener {
            SharePrefrenceUtils(this).remove(intent.getStringExtra("sql_string")!!)
            EventBus.getDefault().post(EventChat())
            Toast.makeText(this, "Chat history cleared", Toast.LENGTH_SHORT).show()
        }

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(title)
        root.addView(clear)
        setContentView(root)
        UITools.initTitleColorBar(this, title, intent.getStringExtra("theme_color")!!)
    }
}
