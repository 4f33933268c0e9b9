// Stand-in for com.xw.privatelib (the app maker's own library, served by no registry).
package com.xw.privatelib.utils

import android.content.Context

/**
 * Strings kept in the app's SharedPreferences.
 */
class SharePrefrenceUtils(context: Context) {

    private val preferences = context.getSharedPreferences("private_lib", Context.MODE_PRIVATE)

    /**
     * Null when nothing is saved under key.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
