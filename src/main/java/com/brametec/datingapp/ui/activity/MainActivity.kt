/*
 * Serves as the landing screen. The sign-up and login buttons each open their screen and close
 * this one, while the privacy and terms links open a ProtectWebActivity with the address of an
 * HTML page bundled in the app's assets, passed in the "load_url" extra.
 */
package com.brametec.datingapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.brametec.datingapp.R
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.ui.ProtectWebActivity
import com.xw.privatelib.utils.StatusBarHelper

class MainActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)
		StatusBarHelper.translucent(this)
		
		findViewById<TextView>(R.id.tv_sign_up).setOnClickListener { 
			startActivity(Intent(this,SignUpActivity::class.java))
			// Finishing here takes the landing screen off the back stack, so Back from sign-up
			// does not return to it.
			finish()
		}
		
		findViewById<TextView>(R.id.tv_login).setOnClickListener { 
			startActivity(Intent(this,LoginActivity::class.java))
			finish()
		}
		
		// The web pages are opened without finish, so Back from them returns to this screen.
		findViewById<TextView>(R.id.tv_Privacy).setOnClickListener { 
			startActivity(Intent(this,ProtectWebActivity::class.java).apply {
				putExtra("load_url", "file:android_asset/policy.html")
			})
		}
		
		findViewById<TextView>(R.id.tv_service).setOnClickListener { 
			startActivity(Intent(this,ProtectWebActivity::class.java).apply {
				putExtra("load_url", "file:android_asset/terms.html")
			})
		}
	}
}
