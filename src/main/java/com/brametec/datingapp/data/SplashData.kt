/*
 * A Gson model with four nullable fields. Each SerializedName matches its property name, and the
 * two Int fields start at 0.
 */
package com.brametec.datingapp.data

import com.google.gson.annotations.SerializedName

class SplashData {

    @SerializedName("upgradeUrl")
    var upgradeUrl: String? = null

    @SerializedName("versionsUrl")
    var versionsUrl: String? = null

    @SerializedName("versions")
    var versions: Int? = 0

    @SerializedName("sensor")
    var sensor: Int? = 0

}
