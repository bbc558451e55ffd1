package com.sytelin.scoremore.utils

import com.sytelin.scoremore.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServiceHelper {
    /**
     * Built on first access, after BASE_URL below is set; an eager initializer here would read
     * BASE_URL before its initialization.
     */
    val instance: RequestAPIs by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(geOkHttpClient())
            .build()
            .create(RequestAPIs::class.java)
    }

    // The screens call getInstance(); its JVM name keeps it apart from the property's getter.
    @JvmName("requestAPIs")
    fun getInstance(): RequestAPIs = instance

    /**
     * The system property scoremore.baseUrl points the app at another server, such as the backend
     * stand-in on this machine; without it the institute's URL is used.
     */
    internal val BASE_URL = System.getProperty("scoremore.baseUrl") ?: "https://service.example/admin/api/"

    fun geOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.apply {
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // Bodies carry credentials and personal data, so only a debug build logs them.
            if (BuildConfig.DEBUG) interceptor.level = HttpLoggingInterceptor.Level.BODY
        }

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)

        return builder.build()
    }
}
