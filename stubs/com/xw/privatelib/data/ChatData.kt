// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.data

import java.io.Serializable

/**
 * A chat partner; saved as JSON (Gson) in the list of chat users. imageHead is a drawable id.
 */
data class ChatUser(var name: String? = null, var about: String? = null, var imageHead: Int? = null) : Serializable

/**
 * Posted when the saved chat users change.
 */
class EventChat

/**
 * Posted when the profile at position of the grid is blocked.
 */
class RefreshListModel(val position: Int)
