/*
 * Defines what verification screens can ask of their shared view model. Phone, linking and email
 * calls return RxJava Singles wrapping Retrofit responses or a ResponseEvent. The mutable
 * userFirstName and emailVerificationLink fields are filled in by BaseVerificationsFragment when
 * it attaches.
 */
package com.quatavia.verification

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.base.ResponseEvent
import com.quatavia.models.LinkingInfo
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface ViewModelVerification : BaseHHViewModelInterface {

    fun getMobilePhones(): Single<Response<ViewModelVerificationsImpl.DtoMobileNumber>>

    fun setNewPhoneNumber(phone: String): Single<Response<Long>>

    fun verifyPhoneNumber(phoneId: Long): Single<Response<ResponseBody>>

    fun verifyNewPhoneNumber(phone: String, phoneId: Long): Single<Response<Long>>

    /**
     * The code checks return a ResponseEvent rather than a raw Response.
     */
    fun verifyVerificationCode(phoneId: Long, code: String): Single<ResponseEvent>

    fun verifyLinkingResendMobileCode(info: LinkingInfo): Single<Response<ResponseBody>>

    fun verifyLinkingMobileCode(info: LinkingInfo, code: String): Single<ResponseEvent>

    fun skipMobileVerification(): Single<ResponseEvent>

    /**
     * BaseVerificationsFragment.onAttach overwrites this with the activity's value on every
     * attach.
     */
    var userFirstName: String?

    fun validatePhoneNumber(phone: String): Boolean

    //email verification
    var emailVerificationLink: String?

    fun getMaskedEmail(): Single<Response<EmailVerificationModel>>

    /**
     * newEmail defaults to null, so callers that keep the current email can omit it.
     */
    fun sendEmailVerification(model: EmailVerificationModel, newEmail: String? = null): Single<Response<String>>

    fun validateEmail(email: String): Boolean
}
