/*
 * Turns an opt-out marker into an opt-in header. A request that carries X-Is-Request-Token-No only
 * loses that marker. Every other request gets X-Is-Request-Token set to true, replacing any value
 * already there.
 */
package com.quatavia.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicHHInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        val temp = original.headers("X-Is-Request-Token-No")
        if (temp.isNotEmpty()) builder.removeHeader("X-Is-Request-Token-No")
        else builder.header("X-Is-Request-Token", "true")

        val request: Request = builder.build()
        return chain.proceed(request)
    }
}
