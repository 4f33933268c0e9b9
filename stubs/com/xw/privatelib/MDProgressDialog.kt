// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog showing a spinner while work is under way.
 */
class MDProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
