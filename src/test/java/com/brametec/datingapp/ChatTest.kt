/*
 * Each test builds a fresh HomeActivity and reaches a chat through the first profile card, the
 * profile's send button and the ChatActivity that the button starts. Saved chat users are read
 * straight from shared preferences under one key and parsed with Gson, so the checks see what the
 * app stored and not what it shows. The messages tab is judged by which of the empty panel and the
 * message list is visible.
 */
package com.brametec.datingapp

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.brametec.datingapp.ui.activity.*
import com.brametec.datingapp.utils.DataUtils
import com.google.gson.Gson
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.ui.*
import com.xw.privatelib.utils.SharePrefrenceUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Chat, the messages tab and clearing the chat history in settings. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    /**
     * Preference key holding the saved chat-user list as JSON; savedUsers returns null while
     * nothing is stored under it.
     */
    private val key = "sql_save_chat_user_hundred_fifteen"
    /**
     * The first profile's name, which the chat opened through the first card is expected to carry.
     */
    private val name = DataUtils().names[0]

    private fun messages() = home.findViewById<RecyclerView>(R.id.recycler_message)

    private fun emptyPanelShown(): Boolean {
        val empty = home.findViewById<View>(R.id.linear_no_message).visibility == View.VISIBLE
        // The panel and the list must be exact opposites; if both are shown, or both hidden, the
        // test fails here.
        assertEquals(!empty, messages().visibility == View.VISIBLE)
        return empty
    }

    private fun savedUsers(): Array<ChatUser>? =
        SharePrefrenceUtils(home).getString(key)?.let { Gson().fromJson(it, Array<ChatUser>::class.java) }

    /** Opens the chat of the first profile through its Send button. */
    private fun openChat(): ChatActivity {
        home.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        val person = launch(PersonActivity::class.java, home.started())
        person.click(R.id.image_send)
        return launch(ChatActivity::class.java, person.started())
    }

    private fun ChatActivity.send(message: String) {
        val views = window.decorView.all()
        views.filterIsInstance<EditText>().single().setText(message)
        // The chat screen is searched by type and text rather than by id: exactly one edit field
        // and exactly one button labelled Send must exist.
        views.filterIsInstance<Button>().single { it.text == "Send" }.performClick()
        idle()
    }

    private fun titleColour(activity: Activity, title: String): Int {
        val bar = activity.window.decorView.all().filterIsInstance<TextView>().single { it.text == title }
        // The title bar must have a plain ColorDrawable background; any other drawable makes this
        // cast throw.
        return (bar.background as ColorDrawable).color
    }

    @Test
    fun chatShowsSentMessagesAndSavesItsUserOnce() {
        val chat = openChat()
        assertEquals(Color.parseColor("#F18462"), titleColour(chat, name))
        val list = chat.window.decorView.all().filterIsInstance<ListView>().single()

        // Blank text is refused: no row is added and no chat user is saved.
        chat.send("   ")
        assertEquals("The message cannot be empty", toast())
        assertEquals(0, list.adapter.count)
        assertNull(savedUsers())

        chat.send("Hi")
        chat.send("How are you?")
        assertEquals(listOf("Hi", "How are you?"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals("", chat.window.decorView.all().filterIsInstance<EditText>().single().text.toString())
        // Two messages to the same partner leave one saved user, not two.
        assertEquals(listOf(name), savedUsers()!!.map { it.name })
    }

    @Test
    fun messagesTabShowsTheEmptyPanelThenReloadsOnChatAndOpensIt() {
        assertTrue(emptyPanelShown())
        openChat().send("Hi")
        assertTrue(!emptyPanelShown())
        val row = messages().getChildAt(0)
        assertEquals(1, messages().adapter!!.itemCount)
        assertEquals(name, row.findViewById<TextView>(R.id.tv_name).text.toString())

        row.performClick()
        val chat = launch(ChatActivity::class.java, home.started()).intent
        // The row passes the saved ChatUser as the data extra; the data class compares it field by
        // field.
        assertEquals(savedUsers()!![0], chat.getSerializableExtra("data"))
    }

    @Test
    fun settingsClearsTheChatHistoryAndBackCloses() {
        openChat().send("Hi")
        home.click(R.id.image_setting)
        val settings = launch(SettingActivity::class.java, home.started())
        assertEquals(Color.parseColor("#F18462"), titleColour(settings, "Settings"))

        settings.window.decorView.all().filterIsInstance<TextView>().single { it.text == "Clear chat history" }.performClick()
        idle()
        // Clearing removes the stored list entirely, and the home tab falls back to its empty
        // panel without being rebuilt.
        assertNull(savedUsers())
        assertTrue(emptyPanelShown())
        settings.onBackPressed()
        assertTrue(settings.isFinishing)
    }
}
