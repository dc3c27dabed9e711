package com.quatavia.network

import com.quatavia.network.dto.DtoVimeoResponse
import retrofit2.http.GET

/**
 * The support screen's video tutorial: one fixed video whose name, duration, files and pictures
 * are read. The video host and its credentials are not part of this project, so the service is
 * built on the same host setting as every other API client.
 */
interface VimeoApi {

    @GET("videos/support_tutorial")
    fun getSupportVideoInfo(): io.reactivex.rxjava3.core.Single<DtoVimeoResponse>

    companion object {
        fun buildService(): VimeoApi {
            return QuataViaApi.getDefaultBuilder(false)
                .create(VimeoApi::class.java)
        }
    }
}
