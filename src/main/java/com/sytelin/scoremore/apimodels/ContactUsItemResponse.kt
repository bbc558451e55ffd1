/*
 * Gson model of one contact object with five nullable strings keyed youtube, whatsapp, facebook,
 * instagram and email.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null, so callers check each before use.
 */
data class ContactUsItemResponse(@SerializedName("youtube")
                         val youtube: String? = null,
                                 @SerializedName("whatsapp")
                                 val whatsapp: String? = null,
                                   @SerializedName("facebook")
                                   val facebook: String? = null,
                                   @SerializedName("instagram")
                                   val instagram: String? = null,
                                   @SerializedName("email")
                                   val email: String? = null,)
