/*
 * One user record from a login reply; every field is a nullable string except userid, which is
 * non-null with default "0".
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class LoginResponseItem(

    @SerializedName("user_email")
    val userEmail: String? = null,

    @SerializedName("ispaid")
    val ispaid: String? = null,

    @SerializedName("user_mobile")
    val userMobile: String? = null,

    @SerializedName("user_name")
    val userName: String? = null,

    @SerializedName("userid")
    val userid: String = "0"
)
