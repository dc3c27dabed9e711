/*
 * Adds the constructor's token to each outgoing URL as an auth_token query parameter. A URL with a
 * non-empty not_need_auth_token opts out, and that flag is then stripped from the URL before
 * sending.
 */
package com.quatavia.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(private val authToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        val url = original.url
        val httpUrl = url.newBuilder()

        val notNeedAuthToken = url.queryParameter("not_need_auth_token")
        // Only a non-empty flag opts out. For example, ?not_need_auth_token=1 skips the token,
        // while ?not_need_auth_token= counts as absent.
        if (notNeedAuthToken.isNullOrEmpty()) {
            val authTokenParam = url.queryParameter("auth_token")
            // A URL that already has a non-empty auth_token keeps it and gets no second copy.
            if (authTokenParam.isNullOrEmpty()) httpUrl.addQueryParameter("auth_token", authToken)
        } else {
            httpUrl.removeAllQueryParameters("not_need_auth_token")
        }

        val newUrl = httpUrl.build()
        builder.url(newUrl)

        val request: Request = builder.build()
        return chain.proceed(request)
    }
}
