/*
 * Top-level wrapper; a reply without a "data" key leaves data null.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class CompleteOrderResponse(@SerializedName("data")
                                 val data: CompleteOrderData? = null)
