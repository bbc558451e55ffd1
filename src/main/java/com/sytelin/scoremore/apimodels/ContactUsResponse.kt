/*
 * Top-level wrapper; data is null when the JSON has no "data" key.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

data class ContactUsResponse(@SerializedName("data")
                             val data: ContactUsData? = null)
