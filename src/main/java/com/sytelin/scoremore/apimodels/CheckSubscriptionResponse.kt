/*
 * Gson model whose data property holds the JSON "data" object, else null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CheckSubscriptionResponse(@SerializedName("data")
                                     val data: CheckSubscriptionData? = null)
