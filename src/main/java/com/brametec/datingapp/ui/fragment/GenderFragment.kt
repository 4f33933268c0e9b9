/*
 * Lets the user pick one of two options, woman or man, in a sign-up step. checkWoman holds the
 * choice and starts as true. changeBg repaints both frames from it: the chosen frame gets the
 * select drawable and theme-coloured text, and the other gets the default drawable and gray text.
 * Tapping a frame flips checkWoman only when that changes the choice, then repaints. Continue
 * moves the host to step 6.
 */
package com.brametec.datingapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brametec.datingapp.R
import com.brametec.datingapp.ui.activity.SignUpActivity

class GenderFragment : Fragment() {


    private var signUpActivity: SignUpActivity? = null
    private var checkWoman = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gender, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpActivity = activity as SignUpActivity?
        changeBg()
        requireView().findViewById<FrameLayout>(R.id.frame_woman).setOnClickListener {

            if (!checkWoman) {
                checkWoman = true
                changeBg()
            }
        }

        requireView().findViewById<FrameLayout>(R.id.frame_man).setOnClickListener {

            if (checkWoman) {
                checkWoman = false
                changeBg()
            }
        }

        requireView().findViewById<Button>(R.id.btn_continue).setOnClickListener {
            // checkWoman is not read here, so the step changes to 6 whichever option was picked.
            signUpActivity!!.changeStep(6)
        }


    }

    private fun changeBg() {
        val bgSelect = resources.getDrawable(R.drawable.ic_gender_select_bg)
        val bgDefault = resources.getDrawable(R.drawable.ic_gender_select_default)

        // Each branch sets all four views, so the two frames never show the same state at once.
        if (checkWoman) {
            requireView().findViewById<FrameLayout>(R.id.frame_woman).background = bgSelect
            requireView().findViewById<TextView>(R.id.tv_woman).setTextColor(
                resources.getColor(
                    R.color.theme_color
                )
            )


            requireView().findViewById<FrameLayout>(R.id.frame_man).background = bgDefault
            requireView().findViewById<TextView>(R.id.tv_man).setTextColor(resources.getColor(R.color.gray))

        } else {
            requireView().findViewById<FrameLayout>(R.id.frame_man).background = bgSelect
            requireView().findViewById<TextView>(R.id.tv_man).setTextColor(
                resources.getColor(
                    R.color.theme_color
                )
            )


            requireView().findViewById<FrameLayout>(R.id.frame_woman).background = bgDefault
            requireView().findViewById<TextView>(R.id.tv_woman).setTextColor(resources.getColor(R.color.gray))
        }
    }
}
