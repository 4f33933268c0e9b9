package com.brametec.datingapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** The intent of the next activity this one started. */
fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

/** Checks that intent names type, then starts it as the app would. */
fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The view and every view below it. */
fun View.all(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
