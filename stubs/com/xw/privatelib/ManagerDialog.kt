// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A popup of actions on a profile; Block calls the CallBack.
 */
class ManagerDialog(private val activity: Activity) {

    interface CallBack {
        fun onBlock()
    }

    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    /**
     * Shows the popup under anchor, its Block item in color.
     */
    fun showPopupwindow(anchor: View, color: String) {
        val block = TextView(activity).apply {
            text = "Block"
            textSize = 16f
            setPadding(48, 32, 48, 32)
            setTextColor(Color.parseColor(color))
            setBackgroundColor(Color.WHITE)
        }
        val popup = PopupWindow(block, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        block.setOnClickListener {
            popup.dismiss()
            callBack?.onBlock()
        }
        popup.showAsDropDown(anchor)
    }
}
