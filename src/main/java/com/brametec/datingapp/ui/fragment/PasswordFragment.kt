/*
 * Checks the sign-up password field on each tap of continue. It shows a toast and returns when the
 * trimmed text is empty, and otherwise tells the host SignUpActivity to move to step 3.
 */
package com.brametec.datingapp.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brametec.datingapp.R
import com.brametec.datingapp.ui.activity.SignUpActivity

/**
 * Sign-up step 2: any non-blank password moves the flow to step 3.
 */
class PasswordFragment : Fragment() {

    /**
     * Set in onViewCreated and dereferenced with !! in the click handler.
     */
    private var signUpActivity: SignUpActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_password, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signUpActivity = activity as SignUpActivity?
        requireView().findViewById<Button>(R.id.btn_continue).setOnClickListener {
            // This is read at tap time, so it always reflects the latest typed text.
            val password = requireView().findViewById<EditText>(R.id.edit_password).text.toString()
            // A password of only whitespace is rejected, because it is trimmed before the
            // emptiness check.
            if (TextUtils.isEmpty(password.trim())) {
                Toast.makeText(view.context, "The password cannot be empty", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            signUpActivity!!.changeStep(3)
        }

    }

}
