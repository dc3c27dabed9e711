/*
 * Declares the operations the login screens rely on: logging in and out, password reset, and legal
 * agreement loading. It also covers approval checks for changed CWA, profile and payment data,
 * constants, stored credentials and verification status. Network work is returned as RxJava Single
 * values, which callers subscribe to and observe on the thread they need.
 */
package com.quatavia.login

import android.content.Context
import android.net.Uri
import com.quatavia.base.ResponseEvent
import com.quatavia.models.ApproveCwaChangesInfo
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.CWAChangeInfo
import com.quatavia.network.dto.DtoConstantBlock
import com.quatavia.network.dto.DtoLegalAgreement
import com.quatavia.singleton.LoginData
import com.quatavia.singleton.StoredLoginData
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

interface ViewModelLogin {

    fun getLoginData(): StoredLoginData

    fun logout(forgotPassword : Boolean): Single<Response<ResponseBody>>

    fun sendAnalyticsLoginError(username: String, error: Throwable?, statusCode: Int?, message: String?)
    fun getCwaUpdates(): Single<ApproveCwaChangesInfo>
    fun getChangedProfileInfoHash(): Single<ApproveProfileChangesInfo>
    fun getChangedPaymentInfoHash(): Single<HashMap<String, List<ApprovePaymentInfo>>>
    fun signCWA(cwaServiceInfo: ApproveCwaServiceChanges): Single<Response<ResponseBody>>
    fun confirmProfileChanges(approveChangesInfo: ApproveProfileChangesInfo): Single<Response<ResponseBody>>
    fun confirmPaymentChanges(idsList: List<Long>): Single<Response<ResponseBody>>
    fun updateRememberMe(value : Boolean)
    fun getConstants() : Single<List<DtoConstantBlock>>
    fun saveConstants(response: List<DtoConstantBlock>, context: Context)
    fun getLoginList(filter: String): List<LoginData>
    fun validate(username: String, password: String): Int?
    fun changeApi(): Boolean
    /**
     * Callers read the result's success flag, and anything but true counts as failure.
     */
    fun resetPassword(email: String) : Single<ResponseEvent>

    fun downloadPdf(item: CWAChangeInfo, context: Context): Single<Uri>
    /**
     * accept_legal and program default to null, so plain username and password logins can omit
     * them.
     */
    fun login(username: String, password: String, accept_legal: String? = null, program: String? = null): Single<ResponseEvent>

    fun getReLoginData(): Pair<String, String>
    fun resetSplashScreens()
    fun isNeedToVerifyMobile(): Boolean
    fun isNeedToVerifyEmail(): Boolean
    fun isFirstMobileVerification(): Boolean
    fun getEmailVerificationLink(): String?
    fun loadLegalAgreement(legalType: String, program : String): Single<Response<DtoLegalAgreement>>

    fun updatePushToken(deviceToken: String) : Single<Response<ResponseBody>>

    fun getUserFirstName(): String
    fun getFileUri(path: String, context: Context): Uri?

    fun validateEmail(email: String): Boolean

    fun needToApproveCwaInfoChange(): Boolean
    fun needToApproveProfileInfoChange(): Boolean
    fun needToApprovePaymentInfoChange(): Boolean
}
