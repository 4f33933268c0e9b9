// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object UITools {

    /**
     * Paints the title bar view and the status bar in color, a string such as "#F18462".
     */
    fun initTitleColorBar(activity: Activity, view: View, color: String) {
        val parsed = Color.parseColor(color)
        view.setBackgroundColor(parsed)
        activity.window.statusBarColor = parsed
    }
}
