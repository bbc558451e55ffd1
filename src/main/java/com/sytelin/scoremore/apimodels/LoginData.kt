/*
 * Login reply body with a result string, a status code and a list of user records, each field
 * nullable.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class LoginData(

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("response")
    val response: List<LoginResponseItem>? = null,

    @SerializedName("status")
    val status: Int? = null
)
