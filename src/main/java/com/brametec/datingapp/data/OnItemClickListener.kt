/*
 * Declares a single-method callback that reports an item click by its position.
 */
package com.brametec.datingapp.data

interface OnItemClickListener {

    fun onItemListener(position: Int)

}
