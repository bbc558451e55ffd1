/*
 * Pairs a name with an id, both nullable JSON strings.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class ResponseItem(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)
