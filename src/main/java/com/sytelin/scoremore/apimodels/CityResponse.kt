/*
 * Top-level Gson model; data stays null when the JSON lacks "data".
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CityResponse(@SerializedName("data")
                        val data: CityData? = null)
