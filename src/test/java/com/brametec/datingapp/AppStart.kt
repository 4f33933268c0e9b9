/*
 * Asks the package manager for the launch intent, so the test follows whatever the manifest marks
 * as launcher and names no class itself. The test then walks the set-up activity's decor view for
 * visible text and draws that view onto an ARGB bitmap.
 */
package com.brametec.datingapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric, prints
 * the texts on its screen and draws it to target/screenshot.png. Run alone with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start, resume and visible, so the views are laid out and sized
        // before they are drawn.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val screen = activity.window.decorView
        println("Started ${launcher.simpleName}; the screen shows:")
        printTexts(screen)
        // The bitmap takes the laid-out decor size; a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screenshot.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children, so text inside a gone or invisible
        // parent is not printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
