/*
 * Declares the Retrofit service for the app's PHP backend. Each method maps to one POST endpoint
 * whose relative path is a constant in the companion object, and every request carries the fixed
 * authentication header. Retrofit generates the implementation. Each method returns a Call that
 * sends nothing until it is executed or enqueued, and each Call can be run only once. Most methods
 * send named form fields, parameterless ones send a bodyless POST, and homework upload sends a
 * body built by the caller.
 */
package com.sytelin.scoremore.utils

import com.sytelin.scoremore.apimodels.AppVersionResponse
import com.sytelin.scoremore.apimodels.ChapterInfoResponse
import com.sytelin.scoremore.apimodels.CheckPromoCodeResponse
import com.sytelin.scoremore.apimodels.CheckSubscriptionResponse
import com.sytelin.scoremore.apimodels.CityResponse
import com.sytelin.scoremore.apimodels.CompleteOrderResponse
import com.sytelin.scoremore.apimodels.ContactUsResponse
import com.sytelin.scoremore.apimodels.CourseInquiryResponse
import com.sytelin.scoremore.apimodels.CreateRazorpayOrderResponse
import com.sytelin.scoremore.apimodels.DashboardResponse
import com.sytelin.scoremore.apimodels.DiscountQuestionResponse
import com.sytelin.scoremore.apimodels.DiscountTestConditionResponse
import com.sytelin.scoremore.apimodels.GalleryResponse
import com.sytelin.scoremore.apimodels.LoginResponse
import com.sytelin.scoremore.apimodels.OurCourseResponse
import com.sytelin.scoremore.apimodels.OurStudentsResponse
import com.sytelin.scoremore.apimodels.PackageInfoResponse
import com.sytelin.scoremore.apimodels.RegisterResponse
import com.sytelin.scoremore.apimodels.RegistrationSeminarResponse
import com.sytelin.scoremore.apimodels.SchoolVisitResponse
import com.sytelin.scoremore.apimodels.SeminarListResponse
import com.sytelin.scoremore.apimodels.StateResponse
import com.sytelin.scoremore.apimodels.TestCompleteResponse
import com.sytelin.scoremore.apimodels.VideoExamSubmitResponse
import com.sytelin.scoremore.apimodels.VideoListResponse
import com.sytelin.scoremore.apimodels.VideoOpenResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The paths and the header are compile-time constants because annotation arguments must be
 * constants. The paths have no leading slash, so Retrofit resolves them against the base URL's
 * path rather than the host root.
 */
interface RequestAPIs {
    companion object {

        const val HEADER = "APP-AUTH-CODE:<APP_AUTH_CODE>"

        const val API_REGISTER = "newregister.php"
        const val API_LOGIN = "login.php"
        const val API_STATE = "getstate.php"
        const val API_CITY = "getcity.php"
        const val API_DASHBOARD = "dashboard_new.php"
        const val API_VIDEO_LIST = "get_video_list.php"
        const val API_APP_VERSION = "getversion.php"
        const val API_CHECK_SUBSCRIPTION = "check_lic.php"
        const val API_CHECK_PROMO_CODE = "check_promocode.php"
        const val API_PACKAGE_INFO = "get_package_info.php"
        const val API_VIDEO_OPEN = "set_video_open.php"
        const val API_CHAPTER_INFO = "get_chapter_info.php"
        const val API_DISCOUNT_TEST_CONDITION = "discount_test_conditions.php"
        const val API_DISCOUNT_TEST_QUESTION = "discount_test_question.php"
        const val API_DISCOUNT_TEST_COMPLETE = "discount_test_complete.php"
        const val API_OUR_STUDENTS = "ourstudents.php"
        const val API_SCHOOL_VISIT = "schoolvisit.php"
        const val API_OUR_COURSE = "getall_course.php"
        const val API_CREATE_RAZORPAY_ORDER = "create_razorpay_order.php"
        const val API_CREATE_PROMO_RAZORPAY_ORDER = "create_razorpay_order_promocode.php"
        const val API_COMPLETE_ORDER = "complete_order_razorpay.php"
        const val API_COURSE_INQUIRY = "course_inq.php"
        const val API_CONTACT_US = "contactuslink.php"
        const val API_SUBMIT_VIDEO_HOME_WORK = "set_video_homework_upload.php"
        const val API_SUBMIT_VIDEO_EXAM = "set_video_test_done.php"
        /**
         * getGallery uses this path, so the path's value, not the constant's name, decides which
         * script the gallery request reaches.
         */
        const val API_SUBMIT_GALLERY = "get_gallery.php"
        const val API_SEMINAR_LIST = "seminar_list.php"
        const val API_SEMINAR_REGISTRATION = "live_seminar_registration.php"
    }

    /**
     * All sixteen fields are Strings, so the caller must format values such as isstudent,
     * birthdate or pincode as text. Retrofit URL-encodes each value, so spaces or '&' in names and
     * addresses arrive intact. The parameters are non-null, so a blank field still needs some
     * String value.
     */
    @POST(API_REGISTER)
    @FormUrlEncoded
    @Headers(HEADER)
    fun register(
        @Field("nameprefix") nameprefix: String,
        @Field("firstname") firstname: String,
        @Field("middlename") middlename: String,
        @Field("lastname") lastname: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("birthdate") birthdate: String,
        @Field("isstudent") isstudent: String,
        @Field("standard") standard: String,
        @Field("schoolname") schoolname: String,
        @Field("city") city: String,
        @Field("state") state: String,
        @Field("pincode") pincode: String,
        @Field("address") address: String,
        @Field("email") email: String,
        @Field("hardwareid") hardwareid: String
    ): Call<RegisterResponse>

    /**
     * The credentials travel as form fields in the POST body, not in the URL, so they stay out of
     * the request line.
     */
    @POST(API_LOGIN)
    @FormUrlEncoded
    @Headers(HEADER)
    fun login(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("hardwareid") hardwareid: String

    ): Call<LoginResponse>

    @POST(API_STATE)
    @Headers(HEADER)
    fun getState(): Call<StateResponse>

    /**
     * The state id is sent as text, so a numeric id must be converted to a String before the call.
     */
    @POST(API_CITY)
    @FormUrlEncoded
    @Headers(HEADER)
    fun getCity(
        @Field("stateid") stateid: String
    ): Call<CityResponse>

    /**
     * This method takes hardwareid before userid, while videoList takes userid first. Both are
     * Strings, so swapped arguments still compile and silently send each value under the other
     * field name.
     */
    @POST(API_DASHBOARD)
    @FormUrlEncoded
    @Headers(HEADER)
    fun dashboard(
        @Field("hardwareid") hardwareid: String,
        @Field("userid") userid: String
    ): Call<DashboardResponse>

    @POST(API_VIDEO_LIST)
    @FormUrlEncoded
    @Headers(HEADER)
    fun videoList(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String
    ): Call<VideoListResponse>

    @POST(API_APP_VERSION)
    @Headers(HEADER)
    fun getAppVersion(): Call<AppVersionResponse>

    /**
     * Like dashboard and discountQuestion, this method takes hardwareid first, so check the
     * argument order at each call site.
     */
    @POST(API_CHECK_SUBSCRIPTION)
    @FormUrlEncoded
    @Headers(HEADER)
    fun checkSubscription(
        @Field("hardwareid") hardwareid: String,
        @Field("userid") userid: String
    ): Call<CheckSubscriptionResponse>

    /**
     * The code is sent exactly as the caller passes it, so any trimming or case change must happen
     * before the call.
     */
    @POST(API_CHECK_PROMO_CODE)
    @FormUrlEncoded
    @Headers(HEADER)
    fun checkPromoCode(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("promocode") promocode: String
    ): Call<CheckPromoCodeResponse>

    @POST(API_PACKAGE_INFO)
    @FormUrlEncoded
    @Headers(HEADER)
    fun getPackageInfo(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String
    ): Call<PackageInfoResponse>

    /**
     * This sends the same three fields as chapterInfo, and only the script path differs. Calling
     * the wrong one of the two silently hits the other endpoint.
     */
    @POST(API_VIDEO_OPEN)
    @FormUrlEncoded
    @Headers(HEADER)
    fun videoOpen(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("chapterid") chapterid: String
    ): Call<VideoOpenResponse>

    @POST(API_CHAPTER_INFO)
    @FormUrlEncoded
    @Headers(HEADER)
    fun chapterInfo(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("chapterid") chapterid: String
    ): Call<ChapterInfoResponse>

    @POST(API_DISCOUNT_TEST_CONDITION)
    @FormUrlEncoded
    @Headers(HEADER)
    fun discountTestCondition(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String
    ): Call<DiscountTestConditionResponse>

    @POST(API_DISCOUNT_TEST_QUESTION)
    @FormUrlEncoded
    @Headers(HEADER)
    fun discountQuestion(
        @Field("hardwareid") hardwareid: String,
        @Field("userid") userid: String
    ): Call<DiscountQuestionResponse>

    /**
     * Both lists go as single form fields, so the caller must serialize each list into one string
     * before the call.
     */
    @POST(API_DISCOUNT_TEST_COMPLETE)
    @FormUrlEncoded
    @Headers(HEADER)
    fun testComplete(
        @Field("hardwareid") hardwareid: String,
        @Field("userid") userid: String,
        @Field("questionlist") questionlist: String,
        @Field("answerlist") answerlist: String
    ): Call<TestCompleteResponse>

    @POST(API_OUR_STUDENTS)
    @Headers(HEADER)
    fun ourStudents(): Call<OurStudentsResponse>

    @POST(API_SUBMIT_GALLERY)
    @Headers(HEADER)
    fun getGallery(): Call<GalleryResponse>

    @POST(API_SCHOOL_VISIT)
    @Headers(HEADER)
    fun schoolVisit(): Call<SchoolVisitResponse>

    @POST(API_OUR_COURSE)
    @Headers(HEADER)
    fun getCourse(): Call<OurCourseResponse>

    /**
     * This method and createPromoCodeRazorpayOrder both decode into CreateRazorpayOrderResponse.
     * The promo variant only adds the promocode field and posts to its own script.
     */
    @POST(API_CREATE_RAZORPAY_ORDER)
    @FormUrlEncoded
    @Headers(HEADER)
    fun createRazorpayOrder(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String
    ): Call<CreateRazorpayOrderResponse>

    @POST(API_CREATE_PROMO_RAZORPAY_ORDER)
    @FormUrlEncoded
    @Headers(HEADER)
    fun createPromoCodeRazorpayOrder(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("promocode") promocode: String
    ): Call<CreateRazorpayOrderResponse>

    /**
     * promocode is non-null, so a purchase made without a code must still pass a String. The
     * payment and order ids are sent as plain text fields.
     */
    @POST(API_COMPLETE_ORDER)
    @FormUrlEncoded
    @Headers(HEADER)
    fun completeOrder(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("paymentid") paymentid: String,
        @Field("orderid") orderid: String,
        @Field("promocode") promocode: String,
    ): Call<CompleteOrderResponse>

    @POST(API_COURSE_INQUIRY)
    @FormUrlEncoded
    @Headers(HEADER)
    fun inquiry(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("courseid") courseid: String
    ): Call<CourseInquiryResponse>

    @POST(API_CONTACT_US)
    @Headers(HEADER)
    fun getContactUs(): Call<ContactUsResponse>

    @POST(API_SUBMIT_VIDEO_HOME_WORK)
    @Headers(HEADER)
    fun uploadHomework(
        @Body requestBody: RequestBody
    ): Call<VideoExamSubmitResponse>

    /**
     * This decodes into the same VideoExamSubmitResponse as uploadHomework. As with testComplete,
     * both answer lists travel as single serialized strings, here tied to one chapterid.
     */
    @POST(API_SUBMIT_VIDEO_EXAM)
    @FormUrlEncoded
    @Headers(HEADER)
    fun submitVideoExam(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("chapterid") chapterid: String,
        @Field("questionlist") questionlist: String,
        @Field("answerlist") answerlist: String,
    ): Call<VideoExamSubmitResponse>

    @POST(API_SEMINAR_LIST)
    @Headers(HEADER)
    fun seminarList(): Call<SeminarListResponse>

    @POST(API_SEMINAR_REGISTRATION)
    @FormUrlEncoded
    @Headers(HEADER)
    fun registerSeminar(
        @Field("userid") userid: String,
        @Field("hardwareid") hardwareid: String,
        @Field("seminarid") seminarid: String
    ): Call<RegistrationSeminarResponse>
}
