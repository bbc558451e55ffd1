/*
 * One city entry from the list; name, id and state each map to the same-named JSON key and default
 * to null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CityResponseItem(@SerializedName("name")
                            val name: String? = null,
                            @SerializedName("id")
                            val id: String? = null,
                            @SerializedName("state")
                            val state: String? = null)
