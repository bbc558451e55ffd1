/*
 * Holds a drawer entry's changeable name and icon, plus a fixed id.
 */
package com.sytelin.scoremore.models

data class DrawerItem(
    var name: String,
    val id: Int,
    var icon: Int
)
