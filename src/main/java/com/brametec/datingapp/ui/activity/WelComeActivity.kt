/*
 * Shows the welcome layout under a translucent status bar. Its start button opens the home screen
 * and finishes this activity, so Back does not return to it.
 */
package com.brametec.datingapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.brametec.datingapp.R
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.utils.StatusBarHelper

/**
 * Shown once sign-up is done; its button opens the home screen.
 */
class WelComeActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_welcome)
		StatusBarHelper.translucent(this)

		findViewById<Button>(R.id.btn_start).setOnClickListener {
			startActivity(Intent(this, HomeActivity::class.java))
			finish()
		}
	}
}
