/*
 * Runs the phone and email verification flows as RxJava Singles: each call does its network work
 * on the IO scheduler and delivers its result on the Android main thread. Results come back as a
 * ResponseEvent, as a Response wrapper, or as a thrown Throwable carrying whatever message could
 * be read from the error body. Both API clients are built once, when the view model is
 * constructed, from the base class's staging flag and authToken. The email flow depends on call
 * order: emailVerificationLink must be set before getMaskedEmail, whose scraped
 * EmailVerificationModel then supplies the action link and token that sendEmailVerification
 * submits.
 */
package com.quatavia.verification

import android.app.Application
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.base.ResponseEvent
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.models.LinkingInfo
import com.quatavia.network.QuataViaApi
import com.quatavia.network.LinkingApi
import com.quatavia.network.dto.DtoErrorMessageResponse
import com.quatavia.network.dto.DtoMessageBody
import com.quatavia.network.interceptors.BasicHHInterceptor
import com.quatavia.network.interceptors.TokenInterceptor
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.bodybuilders.LinkerBodyBuilder
import com.quatavia.utils.parseSoAAsStringWithObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class ViewModelVerificationsImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelVerification {

    override var emailVerificationLink: String? = null
    override var userFirstName: String? = null

    private val linkingApi = LinkingApi.buildService(sessionInfoManager.isStaging, authToken)

    private val quataViaApis: QuataViaApi

    init {
        quataViaApis = QuataViaApi.buildService(
            sessionInfoManager.isStaging,
            listOf(
                TokenInterceptor(authToken),
                BasicHHInterceptor()
            )
        )
    }

    /**
     * The body is built inside map rather than before the chain, so the building also runs on the
     * IO thread. The error body is read for every response, and if parsing gives null the message
     * falls back to an empty string.
     */
    override fun verifyLinkingMobileCode(info: LinkingInfo, code: String): Single<ResponseEvent> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map { data ->
                return@map LinkerBodyBuilder.buildVerifyLinkingWithMobileCode(data, code)
            }.flatMap {
                return@flatMap linkingApi.verifyLinking(info.linkingId, it)
            }.map {
                // An OkHttp body can be read only once, so this is the only place the error text
                // is consumed.
                val message = ParserUtil.parseDefaultErrorBody(it.errorBody()?.string()) ?: ""
                return@map ResponseEvent(it.isSuccessful, it.code(), message)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calls the same linking endpoint as verifyLinkingMobileCode but with a different body. The
     * raw Response is passed through unchecked, so callers must test isSuccessful themselves.
     */
    override fun verifyLinkingResendMobileCode(info: LinkingInfo): Single<Response<ResponseBody>> {
        return Single.just(info)
            .subscribeOn(Schedulers.io())
            .map { data ->
                return@map LinkerBodyBuilder.buildVerifyLinkingUpdateMobileCode(data)
            }.flatMap {
                return@flatMap linkingApi.verifyLinking(info.linkingId, it)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun setNewPhoneNumber(phone: String): Single<Response<Long>> {
        return quataViaApis.setMobileNumber(
            DtoSimplePhoneNumber(phone)
        ).subscribeOn(Schedulers.io()).map {
            // Success needs both a 2xx status and a body that casts to DtoMobileNumber; a 2xx with
            // any other body falls through to the error paths below.
            val phoneNumber = it.body() as? DtoMobileNumber
            if (it.isSuccessful && phoneNumber != null) {
                return@map Response.success(phoneNumber.id)
            }

            it.errorBody()?.string()?.let { errorBody ->
                val errMessage: DtoMessageBody? = try {
                    Gson().fromJson(errorBody, DtoMessageBody::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The message is null when the body is not valid DtoMessageBody JSON or has no
                // message field. Either way the Single still errors.
                throw Throwable(errMessage?.message)
            }

            // Reached only when there is no error body at all.
            throw Throwable("Undefined server error")
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun verifyNewPhoneNumber(phone: String, phoneId: Long): Single<Response<Long>> {
        // Captured by both lambdas, so the final step returns the id the server gave back, not the
        // one passed in. For example, if phoneId 5 is put and the server answers with id 9, then
        // verifyPhoneNumber(9) is called and Response.success(9) is emitted.
        var phoneNumberId = phoneId
        return quataViaApis.putNewPhoneNumber(phoneId, DtoSimplePhoneNumber(phone))
            .subscribeOn(Schedulers.io()).map {
                val phoneNumber = it.body() as? DtoMobileNumber
                if (it.isSuccessful && phoneNumber != null) {
                    phoneNumberId = phoneNumber.id
                    return@map phoneNumberId
                }

                it.errorBody()?.string()?.let { errorBody ->
                    var errMessage: DtoErrorMessageResponse? = null
                    try {
                        errMessage =
                            Gson().fromJson(errorBody, DtoErrorMessageResponse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // When the structured error cannot be parsed, the raw JSON is reduced by
                    // parseSoAAsStringWithObject instead. If that gives null, or the parsed error
                    // has no message, control falls through to the generic error.
                    if (errMessage == null) {
                        val jsonObject = Gson().fromJson(errorBody, JsonElement::class.java)
                        val message = jsonObject.parseSoAAsStringWithObject()
                        if (message != null) throw Throwable(message)
                    } else {
                        if (errMessage.message != null) throw Throwable(errMessage.message)
                    }
                }

                throw Throwable("Undefined server error")
            }.flatMap {
                // Runs only after the put succeeded, because every failure above throws and ends
                // the chain.
                return@flatMap quataViaApis.verifyPhoneNumber(it)
            }.map {
                if (it.isSuccessful) {
                    return@map Response.success(phoneNumberId)
                }

                it.errorBody()?.string()?.let { errorBody ->
                    val errMessage: DtoMessageBody? = try {
                        Gson().fromJson(errorBody, DtoMessageBody::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    throw Throwable(errMessage?.message)
                }

                throw Throwable("Undefined server error")
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A local pattern check only; no request is made.
     */
    override fun validatePhoneNumber(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }

    override fun skipMobileVerification(): Single<ResponseEvent> {
        // The path takes the user id (as the push-token update does), not the parent id.
        val hhid = loginData?.userId

        // With no login data, this returns an already failed event without any network call, so
        // nothing is scheduled on IO or the main thread.
        if (hhid != null) {
            return quataViaApis.skipMobileVerification(
                hhid,
                DtoSkipMobileVerification(true)
            ).subscribeOn(Schedulers.io()).map {
                return@map ResponseEvent(
                    it.isSuccessful, it.code()
                )
            }.observeOn(AndroidSchedulers.mainThread())
        }

        return Single.just(ResponseEvent(false, QuataViaConstants.RESPONSE_CODE_FAIL))
    }

    override fun verifyVerificationCode(phoneId: Long, code: String): Single<ResponseEvent> {
        // Unlike skipMobileVerification, this sends idHH rather than userId.
        val hhid = loginData?.idHH

        if (hhid != null) {
            return quataViaApis.verifyVerificationCode(phoneId, code, hhid)
                .subscribeOn(Schedulers.io())
                .map {
                    // it.message() is the HTTP status message, not text taken from the response
                    // body.
                    return@map ResponseEvent(
                        it.isSuccessful, it.code(), it.message()
                    )
                }.observeOn(AndroidSchedulers.mainThread())
        }
        return Single.just(ResponseEvent(false, QuataViaConstants.RESPONSE_CODE_FAIL))
    }

    override fun verifyPhoneNumber(phoneId: Long): Single<Response<ResponseBody>> {
        return quataViaApis.verifyPhoneNumber(
            phoneId
        ).subscribeOn(Schedulers.io()).map {
            if (it.isSuccessful) {
                return@map it
            }

            // The unparsed error body text becomes the Throwable's message as it is.
            it.errorBody()?.string()?.let { errorBody ->
                throw Throwable(errorBody)
            }

            throw Throwable("Undefined server error")
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMobilePhones(): Single<Response<DtoMobileNumber>> {
        return quataViaApis.getMobileNumbers().subscribeOn(Schedulers.io())
            .map {
                // The body is expected as JSON. It is turned into a string by
                // parseSoAAsStringWithObject and then parsed again into DtoMobileNumber.
                val result = it.body() as? JsonElement
                if (it.isSuccessful && result != null) {
                    val resultString = result.parseSoAAsStringWithObject()
                    if (resultString != null) {
                        val mobileNumber: DtoMobileNumber? = try {
                            Gson().fromJson(resultString, DtoMobileNumber::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        if (mobileNumber != null) {
                            return@map Response.success(mobileNumber)
                        }
                    }
                }

                // A non-2xx status, a missing body, a null string, or JSON that does not parse all
                // end here with the same message.
                throw Throwable("Response is empty")
            }

            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun sendEmailVerification(
        model: EmailVerificationModel,
        newEmail: String?
    ): Single<Response<String>> {
        return quataViaApis.sendEmailVerification(
            model.actionLink,
            model.authToken,
            newEmail
        ).subscribeOn(Schedulers.io())
            .map {
                if (it.isSuccessful) {
                    val responseBody = it.body()
                    if (responseBody != null) {
                        val body = responseBody.string() ?: ""
                        val errorMessage = parseEmailVerificationSendPage(body)
                        // The payload is the scraped form error, or null when the returned page
                        // has no formError block.
                        return@map Response.success(it.code(), errorMessage)
                    }
                }

                throw Throwable("Response is empty")
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * For the page fragment `<div class="formError"><strong>Invalid</strong> email</div>`, this
     * returns "Invalid email".
     */
    private fun parseEmailVerificationSendPage(body: String): String? {
        val errorMessage = getStringFrom(body, "<div class=\"formError\">", "</div>") ?: return null
        return errorMessage.replace("<strong>", "").replace("</strong>", "")
    }

    /**
     * Returns null if any of the masked email, form action or authenticity token is missing, so a
     * partial model is never built.
     */
    private fun parseEmailVerificationPage(body: String): EmailVerificationModel? {
        var maskedEmailInfo = getStringFrom(body, "<p class='emailMask'>", "</p>") ?: return null
        val maskedEmail = getStringFrom(maskedEmailInfo, "<strong>", "</strong>") ?: return null
        val actionLink = getStringFrom(body, "<form action=\"", "\"") ?: return null
        // Reuses the variable to hold the input tag text that follows the token's name. From
        // `name="authenticity_token" value="abc">`, this gives ` value="abc"`, and the next line
        // takes "abc" from it.
        maskedEmailInfo = getStringFrom(body, "name=\"authenticity_token\"", ">") ?: return null
        val authToken = getStringFrom(maskedEmailInfo, "value=\"", "\"") ?: return null
        return EmailVerificationModel(maskedEmail, actionLink, authToken)
    }

    // Returns the text between the first startString and the next endString after it, or null
    private fun getStringFrom(
        originStr: String,
        startString: String,
        endString: String
    ): String? {
        val startIndx: Int = originStr.indexOf(startString, 0)
        // When startString is absent, this search still runs from startString.length - 1, but the
        // check below discards its result.
        val endIndx: Int = originStr.indexOf(endString, startIndx + startString.length)
        if (startIndx == -1 || endIndx == -1) return null
        return originStr.substring(startIndx + startString.length, endIndx)
    }

    override fun getMaskedEmail(): Single<Response<EmailVerificationModel>> {
        // If no link was set, an empty string is passed as the page location.
        return quataViaApis.getEmailVerificationPage(emailVerificationLink ?: "")
            .subscribeOn(Schedulers.io()).map {
                if (it.isSuccessful) {
                    val responseBody = it.body()
                    if (responseBody != null) {
                        val body = responseBody.string() ?: ""
                        val emailVerificationModel = parseEmailVerificationPage(body)
                        // The model may be null when the page could not be scraped; the Response
                        // is still marked successful with the HTTP code.
                        return@map Response.success(it.code(), emailVerificationModel)
                    }
                }

                throw Throwable("Response is empty")
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Gson parses this class in getMobilePhones, and the snake_case property names are the JSON
     * keys it matches.
     */
    data class DtoMobileNumber(
        val id: Long,
        val phone_number: String
    )

    data class DtoSimplePhoneNumber(
        val phone_number: String
    )

    data class DtoSkipMobileVerification(
        val skip_mobile_verification: Boolean
    )
}
