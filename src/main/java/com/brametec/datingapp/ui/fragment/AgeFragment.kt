/*
 * Collects the user's age in one step of a sign-up flow hosted by SignUpActivity. Tapping the age
 * text opens a list dialog built from DataUtils.ages, and the chosen entry is written back into
 * that same text view, which is the only place the answer is kept. The continue button reads that
 * text, shows a toast if it is blank, and otherwise asks the host to move to step 5.
 */
package com.brametec.datingapp.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brametec.datingapp.R
import com.brametec.datingapp.ui.activity.SignUpActivity
import com.brametec.datingapp.utils.DataUtils

class AgeFragment : Fragment() {

    private val dataUtils by lazy { DataUtils() }
    private var signUpActivity: SignUpActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_age, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpActivity = activity as SignUpActivity?

        requireView().findViewById<TextView>(R.id.tv_age).setOnClickListener {
            showDialogs()

        }

        requireView().findViewById<Button>(R.id.btn_continue).setOnClickListener {
            val age = requireView().findViewById<TextView>(R.id.tv_age).text.toString()
            if (TextUtils.isEmpty(age.trim())) {
                Toast.makeText(view.context, "The age cannot be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            signUpActivity!!.changeStep(5)

        }

    }

    private fun showDialogs() {

        AlertDialog.Builder(requireContext()).apply {
            // which is the index of the tapped row in the same ages array, so the label set on
            // tv_age is exactly the one the dialog showed.
            setItems(dataUtils.ages) { dialog, which ->

                requireView().findViewById<TextView>(R.id.tv_age).apply {
                    text = dataUtils.ages[which]
                }
                dialog.dismiss()
            }
            show()
        }
    }

}
