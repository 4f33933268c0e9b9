/*
 * Shows one profile, read from the MainData passed in the "data" extra, and handles its back,
 * like, more and send buttons in a single onClick. The more button opens a ManagerDialog popup.
 * Its block callback posts a RefreshListModel on EventBus carrying the "position" extra, then
 * closes the screen. Send builds a ChatUser from the profile and opens ChatActivity.
 */
package com.brametec.datingapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.brametec.datingapp.R
import com.brametec.datingapp.data.MainData
import com.bumptech.glide.Glide
import com.xw.privatelib.ManagerDialog
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.data.RefreshListModel
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.ui.ChatActivity
import com.xw.privatelib.utils.StatusBarHelper
import org.greenrobot.eventbus.EventBus

class PersonActivity : BaseActivity(), View.OnClickListener {
	
	/**
	 * Built on first access, which happens in onCreate when the callback is set, not when the
	 * activity is constructed.
	 */
	private val managerDialog : ManagerDialog by lazy { ManagerDialog(this) }
	private var mainData : MainData? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_person)
		StatusBarHelper.translucent(this)
		
		findViewById<ImageView>(R.id.image_more).apply { visibility = View.VISIBLE }
		findViewById<ImageView>(R.id.image_back).setOnClickListener(this)
		findViewById<ImageView>(R.id.image_more).setOnClickListener(this)
		findViewById<ImageView>(R.id.image_like).setOnClickListener(this)
		findViewById<ImageView>(R.id.image_send).setOnClickListener(this)
		mainData = (intent.getSerializableExtra("data") as MainData?)
		// With no "position" extra this falls back to 0, so a block would then post position 0.
		val position = intent.getIntExtra("position",0)
		
		managerDialog.setCallBack(object : ManagerDialog.CallBack {
				override fun onBlock() {
					EventBus.getDefault().post(RefreshListModel(position))
					finish()
				}
			})
		
		// Without data, setView is skipped and the views keep whatever the layout gives them.
		if (mainData != null) setView()
	}
	
	private fun setView() {
		Glide.with(this).load(mainData?.imageHead).into(findViewById(R.id.image_head))
		findViewById<TextView>(R.id.tv_name).text = mainData?.name
		findViewById<TextView>(R.id.tv_age).text = "${mainData?.age}"
		// Gender and seeking are fixed texts here and do not come from mainData.
		findViewById<TextView>(R.id.tv_gender).text = "Male"
		findViewById<TextView>(R.id.tv_seek).text = "Female"
		findViewById<TextView>(R.id.tv_height).text = mainData?.height
		findViewById<TextView>(R.id.tv_about).text = mainData?.about
		findViewById<TextView>(R.id.tv_state).text = mainData?.state
		findViewById<TextView>(R.id.tv_income).text = mainData?.income
		findViewById<TextView>(R.id.tv_age_yu).text = mainData?.ageRange
	}
	
	override fun onClick(v: View) {
		when (v.id) {
			R.id.image_back -> finish()
			
			R.id.image_like -> {
				// Liking only shows a toast. Nothing is recorded or sent in this code.
				Toast.makeText(this, "Liked", Toast.LENGTH_SHORT).show()
				
			}
			
			R.id.image_more -> {
				managerDialog.showPopupwindow(
					findViewById(R.id.image_more), "#F18462"
				)
			}
			
			R.id.image_send -> {
				// Only about, head image and name are copied into the chat user. Any null profile
				// field stays null.
				val chatUser = ChatUser()
				chatUser.about = mainData?.about
				chatUser.imageHead = mainData?.imageHead
				chatUser.name = mainData?.name
				
				val intent = Intent(this, ChatActivity::class.java)
				intent.putExtra("theme_color", "#F18462")
				intent.putExtra("sql_string", "sql_save_chat_user_hundred_fifteen")
				intent.putExtra("data", chatUser)
				this.startActivity(intent)
			}
		}
	}
	
}
