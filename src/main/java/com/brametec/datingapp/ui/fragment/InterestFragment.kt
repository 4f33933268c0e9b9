/*
 * Runs the final sign-up step: it asks for text about the user's other half and, when that text is
 * not blank, leaves sign-up for WelComeActivity.
 */
package com.brametec.datingapp.ui.fragment

import android.content.Intent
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
import com.brametec.datingapp.ui.activity.WelComeActivity

class InterestFragment : Fragment() {


    private var signUpActivity: SignUpActivity? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interest, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signUpActivity = activity as SignUpActivity?
        requireView().findViewById<Button>(R.id.btn_finish).setOnClickListener {
            val otherHalf = requireView().findViewById<EditText>(R.id.tv_about).text.toString()
            // Trimming first makes whitespace-only input count as empty, so "  " shows the toast
            // instead of moving on.
            if (TextUtils.isEmpty(otherHalf.trim())) {
                Toast.makeText(
                    view.context,
                    "Please enter something for your ohter half",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The entered text is only checked; this intent carries no extras to the next
            // activity.
            val intent = Intent(activity, WelComeActivity::class.java)
            startActivity(intent)
            // Finishing the host removes the sign-up activity, so Back from WelComeActivity does
            // not return into the sign-up steps.
            activity!!.finish()
        }
    }

}
