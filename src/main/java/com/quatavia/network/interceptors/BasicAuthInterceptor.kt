/*
 * Passes a credential from one request to later ones. The first X-Is-For-Extract value is kept in
 * this interceptor instance. Any request marked X-Is-Basic-Auth then gets that value as its
 * Authorization header. Both marker headers are removed before the request is sent.
 */
package com.quatavia.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicAuthInterceptor : Interceptor {
    private var credentials: String? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // 1 - store
        val isForExtract = original.headers("X-Is-For-Extract")
        isForExtract.firstOrNull()?.let {
            builder.removeHeader("X-Is-For-Extract")
            credentials = it
        }
        // 2 - add to next
        val isBasicAuth = original.headers("X-Is-Basic-Auth")
        if (isBasicAuth.isNotEmpty()) {
            builder.removeHeader("X-Is-Basic-Auth")
            // Until an extract request has passed through, credentials is null and the marked
            // request goes out without Authorization.
            credentials?.let { builder.header("Authorization", it) }
        }

        val request: Request = builder.build()
        return chain.proceed(request)
    }
}
