// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of every screen.
 */
open class BaseActivity : AppCompatActivity()
