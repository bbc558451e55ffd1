/*
 * Top-level login reply whose "data" key Gson maps into LoginData.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("data")
    val data: LoginData? = null
)
