/*
 * Single list entry carrying only the "message" string from the JSON.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CompleteOrderResponseItem(@SerializedName("message")
                                     val message: String? = null)
