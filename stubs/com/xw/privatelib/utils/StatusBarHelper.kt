// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarHelper {

    /**
     * Lays the screen's content under a transparent status bar.
     */
    fun translucent(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
