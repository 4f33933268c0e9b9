/*
 * Runs a seven-step sign-up flow that keeps one fragment per step inside frame_sign_up. changeStep
 * moves between steps by hiding the fragment on screen and then either adding the next one on its
 * first visit or showing it again later, so input typed on earlier steps is kept. The current step
 * is saved in onSaveInstanceState and read back in onCreate. The back button walks back one step
 * at a time and closes the screen from step 1.
 */
package com.brametec.datingapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brametec.datingapp.R
import com.brametec.datingapp.ui.fragment.AgeFragment
import com.brametec.datingapp.ui.fragment.EmailFragment
import com.brametec.datingapp.ui.fragment.GenderFragment
import com.brametec.datingapp.ui.fragment.InterestFragment
import com.brametec.datingapp.ui.fragment.NameFragment
import com.brametec.datingapp.ui.fragment.PasswordFragment
import com.brametec.datingapp.ui.fragment.PhotoFragment
import com.xw.privatelib.ui.BaseActivity
import com.xw.privatelib.utils.UITools

class SignUpActivity : BaseActivity() {
	
	private var emailFragment : EmailFragment? = null
	private var passwordFragment : PasswordFragment? = null
	private var nameFragment : NameFragment? = null
	private var ageFragment : AgeFragment? = null
	private var genderFragment : GenderFragment? = null
	private var photoFragment : PhotoFragment? = null
	private var interestFragment : InterestFragment? = null
	/**
	 * Holds the fragment currently on screen. After a restore it starts null, so nothing is hidden
	 * before the saved step's fragment is shown.
	 */
	private var mTargetFragment : Fragment? = null
	/**
	 * Only values 1 to 7 select a fragment in changeStep.
	 */
	private var step = 1
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_sign_up)
		UITools.initTitleColorBar(this, findViewById(R.id.frame_toolbar), "#F18462")
		
		findViewById<ImageView>(R.id.image_back).apply {
			setOnClickListener { 
				// Go back one step, or leave the sign-up flow from the first step
				if (step > 1) {
					changeStep(step - 1)
				}
				else {
					finish()
				}
			}
		}
		
		// A restore brings back every step's fragment, so they are found again and the saved step shows.
		step = savedInstanceState?.getInt("step") ?: 1
		// Matching by type works because each step uses its own fragment class.
		for (f in supportFragmentManager.fragments) when (f) {
			is EmailFragment -> emailFragment = f
			is PasswordFragment -> passwordFragment = f
			is NameFragment -> nameFragment = f
			is AgeFragment -> ageFragment = f
			is GenderFragment -> genderFragment = f
			is PhotoFragment -> photoFragment = f
			is InterestFragment -> interestFragment = f
		}
		changeStep(step)
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// This pairs with the getInt("step") in onCreate, so after recreation the flow resumes at
		// the same step.
		outState.putInt("step", step)
	}
	
	fun changeStep(s : Int) {
		step = s
		// For example, step 3 shows "STEP3/7".
		findViewById<TextView>(R.id.tv_setting).text = "STEP$s/7"
		val ft = supportFragmentManager.beginTransaction()
		// Hiding the previous fragment first means only one step is visible at a time.
		if (mTargetFragment != null) ft.hide(mTargetFragment!!)
		// A value outside 1 to 7 matches no branch. The previous fragment is then hidden, nothing
		// is shown, and mTargetFragment still points at the hidden fragment.
		if (s == 1) {
			// The first visit creates and adds the fragment. Later visits show the same hidden
			// instance again.
			if (emailFragment == null) {
				emailFragment = EmailFragment()
				ft.add(R.id.frame_sign_up, emailFragment!!)
			} else {
				ft.show(emailFragment!!)
			}
			mTargetFragment = emailFragment
		}
		else if (s == 2) {
			if (passwordFragment == null) {
				passwordFragment = PasswordFragment()
				ft.add(R.id.frame_sign_up, passwordFragment!!)
			} else {
				ft.show(passwordFragment!!)
			}
			mTargetFragment = passwordFragment
		}
		else if (s == 3) {
			if (nameFragment == null) {
				nameFragment = NameFragment()
				ft.add(R.id.frame_sign_up, nameFragment!!)
			} else {
				ft.show(nameFragment!!)
			}
			mTargetFragment = nameFragment
		}
		else if (s == 4) {
			if (ageFragment == null) {
				ageFragment = AgeFragment()
				ft.add(R.id.frame_sign_up, ageFragment!!)
			} else {
				ft.show(ageFragment!!)
			}
			mTargetFragment = ageFragment
		}
		else if (s == 5) {
			if (genderFragment == null) {
				genderFragment = GenderFragment()
				ft.add(R.id.frame_sign_up, genderFragment!!)
			} else {
				ft.show(genderFragment!!)
			}
			mTargetFragment = genderFragment
		}
		else if (s == 6) {
			if (photoFragment == null) {
				photoFragment = PhotoFragment()
				ft.add(R.id.frame_sign_up, photoFragment!!)
			} else {
				ft.show(photoFragment!!)
			}
			mTargetFragment = photoFragment
		}
		else if (s == 7) {
			if (interestFragment == null) {
				interestFragment = InterestFragment()
				ft.add(R.id.frame_sign_up, interestFragment!!)
			} else {
				ft.show(interestFragment!!)
			}
			mTargetFragment = interestFragment
		}
		// Unlike commit, this does not throw if called after the state has been saved, but the
		// change can then be lost on a restore.
		ft.commitAllowingStateLoss()
	}
}
