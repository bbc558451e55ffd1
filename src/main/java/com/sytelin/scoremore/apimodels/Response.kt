/*
 * Holds one parsed JSON payload: Gson binds each property to the key named in its annotation, such
 * as test_discount to testDiscount.
 */
package com.sytelin.scoremore.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so a missing key leaves its property null; list entries may
 * be null too.
 */
data class Response(

    @field:SerializedName("test_discount")
    val testDiscount: List<TestDiscount?>? = null,

    @field:SerializedName("app_info")
    val appInfo: AppInfo? = null,

    @field:SerializedName("main_banner")
    val mainBanner: List<String?>? = null,

    @field:SerializedName("current_seminar")
    val currentSeminar: CurrentSeminar? = null,

    @field:SerializedName("mission_vision")
    val missionVision: List<MissionVisionItem?>? = null,

    @field:SerializedName("aboutus_slider")
    val aboutusSlider: List<String?>? = null,

    @field:SerializedName("aboutcontent")
    val aboutcontent: Aboutcontent? = null
)
