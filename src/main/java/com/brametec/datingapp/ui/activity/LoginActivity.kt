/*
 * Login screen that only checks that both trimmed fields are non-empty, then shows a progress
 * dialog for 500 ms before opening HomeActivity. The entered values are not used past that check.
 * Calling finish keeps this screen out of the back stack once home opens.
 */
package com.brametec.datingapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.brametec.datingapp.R
import com.xw.privatelib.MDProgressDialog
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.utils.UITools

class LoginActivity : BaseActivity() {

    private lateinit var mdProgressDialog: MDProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        mdProgressDialog = MDProgressDialog(this)
        UITools.initTitleColorBar(this, findViewById(R.id.frame_toolbar), "#F18462")

        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_title).text = "WelCome"
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            val userName = findViewById<EditText>(R.id.edit_email).text.toString().trim()
            val password = findViewById<EditText>(R.id.edit_password).text.toString().trim()
            // Because the input is trimmed first, a field holding only spaces counts as empty and
            // shows the toast.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                Toast.makeText(this, "The account and password cannot be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mdProgressDialog.show()
            // Posted on the button, so the callback runs on the main thread after the delay, where
            // dismissing the dialog and starting an activity are allowed.
            findViewById<Button>(R.id.btn_login).postDelayed({
                mdProgressDialog.dismiss()
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }, 500)
        }
    }
}
