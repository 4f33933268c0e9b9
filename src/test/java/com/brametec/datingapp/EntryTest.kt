/*
 * Builds the entry and log-in activities directly, then follows each tap to the intent it starts:
 * the test checks the extras and launches the named activity. The policy and terms pages are
 * loaded from the app's assets by URL, so the web test checks both the URL that was loaded and
 * that the asset file holds a heading. Log-in timing is driven by advancing the main looper over a
 * set span rather than by waiting in real time.
 */
package com.brametec.datingapp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.*
import com.brametec.datingapp.ui.activity.*
import com.xw.privatelib.MDProgressDialog
import com.xw.privatelib.ui.ProtectWebActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The entry screen, the policy and terms pages, and log in. */
@RunWith(RobolectricTestRunner::class)
class EntryTest {

    /**
     * Each link's view id, paired with the asset file its page should load.
     */
    private val pages = listOf(R.id.tv_Privacy to "policy.html", R.id.tv_service to "terms.html")

    private fun entry() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun entryScreenOpensSignUpLogInPolicyAndTerms() {
        val main = entry()
        val texts = main.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Sign up", "Log in", "Privacy Policy", "Terms of Service")))
        for ((id, page) in pages) {
            main.click(id)
            // Both pages open with the page passed as load_url, and the entry screen stays open
            // beneath them.
            assertEquals("file:android_asset/$page", main.started().getStringExtra("load_url"))
            assertFalse(main.isFinishing)
        }
        main.click(R.id.tv_sign_up)
        launch(SignUpActivity::class.java, main.started())
        // Unlike the page links, sign up and log in finish the entry screen, so a fresh one is
        // built for the log-in check.
        assertTrue(main.isFinishing)
        val again = entry()
        again.click(R.id.tv_login)
        launch(LoginActivity::class.java, again.started())
        assertTrue(again.isFinishing)
    }

    @Test
    fun policyAndTermsPagesLoadTheirShippedPageAndBackCloses() {
        for ((id, page) in pages) {
            val main = entry()
            main.click(id)
            val web = launch(ProtectWebActivity::class.java, main.started())
            val view = web.window.decorView.all().filterIsInstance<WebView>().single()
            assertEquals("file:android_asset/$page", shadowOf(view).lastLoadedUrl)
            assertTrue(web.assets.open(page).reader().readText().contains("<h1>"))
            web.onBackPressed()
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun logInRefusesABlankFieldThenShowsProgressAndOpensHome() {
        val login = login()
        assertEquals("WelCome", login.findViewById<TextView>(R.id.tv_title).text.toString())
        val bar = login.findViewById<View>(R.id.frame_toolbar).background as ColorDrawable
        assertEquals(Color.parseColor("#F18462"), bar.color)
        fun logIn(email: String, password: String) {
            login.findViewById<EditText>(R.id.edit_email).setText(email)
            login.findViewById<EditText>(R.id.edit_password).setText(password)
            login.findViewById<View>(R.id.btn_login).performClick()
        }
        // One blank case per field: an empty address, then a password made only of spaces, which
        // also counts as blank.
        for ((email, password) in listOf("" to "secret", "amy@mail.com" to "   ")) {
            logIn(email, password)
            assertEquals("The account and password cannot be empty", toast())
            // A refused log-in shows no dialog at all.
            assertNull(ShadowDialog.getLatestDialog())
        }
        logIn("amy@mail.com", "secret")
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is MDProgressDialog && progress.isShowing)
        // Within 500 ms of looper time the progress dialog closes and home is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(progress.isShowing)
        launch(HomeActivity::class.java, login.started())
        assertTrue(login.isFinishing)

        val other = login()
        // The back arrow alone closes log-in, with no other screen started.
        other.click(R.id.image_back)
        assertTrue(other.isFinishing)
    }
}
