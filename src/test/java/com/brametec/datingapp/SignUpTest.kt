/*
 * Each test builds one SignUpActivity. Its steps are fragments kept in its fragment manager with
 * only the current one visible, and views are looked up in that visible fragment. next fills the
 * single input a step needs, chosen by step number, and then presses that step's continue or
 * finish button. The title text STEPn/7 tells which step is current. The photo step runs without a
 * camera: the test catches the capture intent, writes a small PNG to its output uri and answers
 * OK.
 */
package com.brametec.datingapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.brametec.datingapp.ui.activity.*
import com.brametec.datingapp.utils.DataUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The seven sign-up steps and the welcome screen. NATIVE graphics decode the photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    /**
     * The controller is kept so that a test can recreate the activity and swap signUp for the new
     * instance.
     */
    private val controller = Robolectric.buildActivity(SignUpActivity::class.java).setup()
    private var signUp = controller.get()
    /**
     * Steps with a typed field. Step 4 takes an age from a dialog, 5 a gender and 6 a photo.
     */
    private val fields = mapOf(1 to R.id.edit_email, 2 to R.id.edit_password, 3 to R.id.edit_name, 7 to R.id.tv_about)

    private fun title() = signUp.findViewById<TextView>(R.id.tv_setting).text.toString()

    /** The view of the step on show: earlier steps stay, hidden. */
    private fun <T : View> shown(id: Int): T =
        signUp.supportFragmentManager.fragments.single { !it.isHidden }.requireView().findViewById(id)

    private fun tap(id: Int) {
        shown<View>(id).performClick()
        idle()
    }

    private fun pickAge(index: Int) {
        tap(R.id.tv_age)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0)
        idle()
    }

    /** Takes a photo as the camera app would: it writes the output uri, then answers OK. */
    private fun takePhoto() {
        val image = shown<ImageView>(R.id.image_photo)
        val placeholder = image.drawable
        // FileProvider keeps each authority's roots for the process; every test has its own cache dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        tap(R.id.image_photo)
        val camera = shadowOf(signUp).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Writes the photo where the camera would, through the content uri the fragment handed
        // out.
        signUp.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(signUp).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle()
        assertNotNull(image.drawable)
        // A new drawable object, rather than the placeholder, shows that the photo was read back.
        assertNotSame(placeholder, image.drawable)
    }

    /** Fills step s and continues. */
    private fun next(s: Int) {
        fields[s]?.let { shown<EditText>(it).setText("Amy") }
        if (s == 4) pickAge(2)
        if (s == 6) takePhoto()
        tap(if (s == 7) R.id.btn_finish else R.id.btn_continue)
    }

    @Test
    fun sevenStepsLeadToWelcome() {
        for (s in 1..7) {
            assertEquals("STEP$s/7", title())
            next(s)
        }
        launch(WelComeActivity::class.java, signUp.started())
        assertTrue(signUp.isFinishing)
    }

    @Test
    fun eachBlankStepIsRefusedWithItsToast() {
        // The expected toast prefix for each step. Step 5 is never refused, since the woman option
        // starts selected.
        val refusals = listOf("The account", "The password", "The name", "The age", null, "The photo", "Please enter")
        for (s in 1..7) {
            refusals[s - 1]?.let { refusal ->
                fields[s]?.let { shown<EditText>(it).setText("  ") }
                tap(if (s == 7) R.id.btn_finish else R.id.btn_continue)
                // A refused step shows its toast and keeps the same STEP title; next then fills
                // the step properly.
                assertTrue(toast()!!.startsWith(refusal))
                assertEquals("STEP$s/7", title())
            }
            next(s)
        }
    }

    @Test
    fun backArrowGoesOneStepBackKeepingInputEvenAfterRecreationAndClosesAtTheFirst() {
        next(1)
        next(2)
        // recreate() rebuilds the activity as a configuration change does; the current step and
        // the typed text must survive it.
        signUp = controller.recreate().get()
        assertEquals("STEP3/7", title())
        signUp.click(R.id.image_back)
        assertEquals("STEP2/7", title())
        assertEquals("Amy", shown<EditText>(R.id.edit_password).text.toString())
        signUp.click(R.id.image_back)
        assertEquals("Amy", shown<EditText>(R.id.edit_email).text.toString())
        assertFalse(signUp.isFinishing)
        // On the first step, back closes sign-up instead of going back a step.
        signUp.click(R.id.image_back)
        assertTrue(signUp.isFinishing)
    }

    @Test
    fun ageDialogFillsTheFieldAndGenderHighlightToggles() {
        (1..3).forEach { next(it) }
        pickAge(5)
        assertEquals(DataUtils().ages[5], shown<TextView>(R.id.tv_age).text.toString())
        tap(R.id.btn_continue)
        // The selected option's text takes the theme colour and the other option's text is gray;
        // woman starts selected.
        val (theme, gray) = listOf(R.color.theme_color, R.color.gray).map { signUp.getColor(it) }
        fun colours() = listOf(R.id.tv_woman, R.id.tv_man).map { shown<TextView>(it).currentTextColor }
        assertEquals(listOf(theme, gray), colours())
        tap(R.id.frame_man)
        assertEquals(listOf(gray, theme), colours())
        tap(R.id.frame_woman)
        assertEquals(listOf(theme, gray), colours())
    }

    @Test
    fun welcomeButtonOpensHome() {
        val welcome = Robolectric.buildActivity(WelComeActivity::class.java).setup().get()
        welcome.click(R.id.btn_start)
        launch(HomeActivity::class.java, welcome.started())
        assertTrue(welcome.isFinishing)
    }
}
