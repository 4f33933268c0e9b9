package com.brametec.datingapp.data

import java.io.Serializable

/**
 * One profile of the grid, handed to PersonActivity in the "data" extra. imageHead is a drawable id.
 */
class MainData : Serializable {

    var name: String? = null
    var imageHead: Int = 0
    var about: String? = null
    var height: String? = null
    var age: Int = 0
    var state: String? = null
    var income: String? = null
    var ageRange: String? = null

}
