/*
 * Gson model of the "data" object: result and status fields beside a list whose entries may
 * themselves be null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CityData(@SerializedName("result")
                    val result: String? = null,
                    @SerializedName("response")
                    val response: List<CityResponseItem?>? = null,
                    @SerializedName("status")
                    val status: Int? = null)
