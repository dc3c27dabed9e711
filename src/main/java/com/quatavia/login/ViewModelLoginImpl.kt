/*
 * Drives the login screen's work against the QuataVia API: signing in, fetching members and
 * constant lists, legal documents, approval flows, password reset, logout and PDF downloads. login
 * chains an optional agreement update, the login call and a members fetch into one Single. On the
 * way it stores the parsed login response in loginData, the session, saved JSON and the remembered
 * credentials. The approval and verification queries read loginData afterwards, so they report
 * false or empty until a login response has parsed. Network Singles are subscribed on the io
 * scheduler, and the API client is rebuilt whenever the staging flag may have changed.
 */
package com.quatavia.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quatavia.R
import com.quatavia.base.BaseViewModel
import com.quatavia.base.ResponseEvent
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.helpers.StringHelper
import com.quatavia.models.ApproveCwaChangesInfo
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.CWAChangeInfo
import com.quatavia.network.QuataViaApi
import com.quatavia.network.dto.DtoConstantBlock
import com.quatavia.network.dto.DtoLegalAgreement
import com.quatavia.network.dto.DtoLoginBody
import com.quatavia.network.dto.DtoLoginErrorResponse
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoUpdatePushTokenBody
import com.quatavia.network.dto.DtoUploadApprovePaymentChanges
import com.quatavia.singleton.LoginData
import com.quatavia.singleton.LoginListManager
import com.quatavia.singleton.LoginListManagerImpl
import com.quatavia.singleton.LoginSessionInfoManager
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.StoredLoginData
import com.quatavia.singleton.maps.AddressUnitsMap
import com.quatavia.singleton.maps.BloodTypeMap
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.FamilyStatusMap
import com.quatavia.singleton.maps.FloorUnitsMap
import com.quatavia.singleton.maps.GenderMap
import com.quatavia.singleton.maps.HealthServiceMap
import com.quatavia.singleton.maps.LanguageMap
import com.quatavia.singleton.maps.MedicareOwnerMap
import com.quatavia.singleton.maps.ParentRelationshipMap
import com.quatavia.singleton.maps.ParticipantRelationshipMap
import com.quatavia.singleton.maps.PriorNameMap
import com.quatavia.singleton.maps.PrivateHealthFundMap
import com.quatavia.singleton.maps.ReligionMap
import com.quatavia.singleton.maps.ResidenceVisaMap
import com.quatavia.singleton.maps.StateMap
import com.quatavia.singleton.maps.StreetUnitsMap
import com.quatavia.singleton.maps.TitlesMap
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.ResponseSaveUtils
import com.quatavia.utils.bodybuilders.LoginApprovalBodyBuilder
import com.quatavia.utils.parsers.DtoLoginResponseSafe
import com.quatavia.utils.parsers.LoginApproveParser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds loginData between the login call and the approval and verification queries, so one
 * instance must serve the whole login flow.
 */
class ViewModelLoginImpl(application: Application) : BaseViewModel(application),
  ViewModelLogin {

  /**
   * Session store that holds the staging flag, auth token, ids and constants timestamp that this
   * class reads and writes.
   */
  private val sessionManager: LoginSessionInfoManager =
    LoginSessionInfoManagerImpl.getInstance(application)
  private val loginListManager: LoginListManager = LoginListManagerImpl.getInstance(application)

  /**
   * Rebuilt in login and changeApi so that requests go to the host matching the current staging
   * flag.
   */
  private var quataViaApis: QuataViaApi = QuataViaApi.buildService(isStaging = sessionManager.isStaging)
  private val loginResponseLiveData = MutableLiveData<ResponseEvent>()
  private val saveJsonUtil: JsonSaveUtilsImpl = JsonSaveUtilsImpl(application)
  private val saveResponseUtil: ResponseSaveUtils = ResponseSaveUtils.getInstance(application)
  /**
   * Private preferences file holding the last entered username and password, written by
   * saveLoginData and read back by getReLoginData.
   */
  private val loginDataPrefs: SharedPreferences = application.applicationContext.getSharedPreferences(
    PREFS_LAST_LOGIN_DATA, Context.MODE_PRIVATE)

  /**
   * Set only when a login response parses; a later failed attempt leaves the previous value in
   * place.
   */
  private var loginData: DtoLoginResponse? = null

  /**
   * Used by getConstants as a freshness check: an empty language map forces a refetch even when
   * the session says no update is due.
   */
  private val lastAddedMap: ConstantMap = LanguageMap.getInstance(application)

  var firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(application.applicationContext)

  /**
   * Missing or null preference values become empty strings, so callers get ("", "") before any
   * login attempt.
   */
  override fun getReLoginData(): Pair<String, String> {
    val username = loginDataPrefs.getString(PREF_KEY_USERNAME, "") ?: ""
    val password = loginDataPrefs.getString(PREF_KEY_PASSWORD, "") ?: ""

    return Pair(username, password)
  }

  /**
   * apply writes asynchronously; login calls this before the network result is known, so failed
   * attempts are remembered too.
   */
  private fun saveLoginData(username: String, password: String) {
    val pref = loginDataPrefs.edit()
    pref.putString(PREF_KEY_USERNAME, username)
    pref.putString(PREF_KEY_PASSWORD, password)
    pref.apply()
  }

  override fun isNeedToVerifyEmail(): Boolean {
    // Elvis binds tighter than ||, so each nullable flag defaults to false on its own; true when
    // the email must be verified or has not been entered yet.
    return loginData?.needToVerifyEmail ?: false || loginData?.needToEnterEmail ?: false
  }

  override fun isNeedToVerifyMobile(): Boolean {
    return loginData?.forceMobileVerification ?: false ||
            loginData?.needToVerifyMobileNumber ?: false
  }

  override fun getFileUri(path: String, context: Context): Uri? {
    val fileName = StringHelper.getFilenameFromPath(path)
    return saveResponseUtil.getFileUri(fileName, null, context)
  }

  override fun needToApprovePaymentInfoChange(): Boolean {
    // A null list and an empty list both mean nothing to approve.
    return loginData?.updateAcnPaymentInfo?.isNotEmpty() == true
  }

  override fun needToApproveProfileInfoChange(): Boolean {
    return (loginData?.approvalFields?.size ?: 0) > 0
  }

  override fun needToApproveCwaInfoChange(): Boolean {
    return loginData?.cwaAgreements?.isNotEmpty() == true
  }

  override fun isFirstMobileVerification(): Boolean {
    // True only for a normal verification request, not a forced one: with needToVerifyMobileNumber
    // true and forceMobileVerification true this returns false.
    return loginData?.needToVerifyMobileNumber ?: false && !isForceMobileVerification()
  }

  private fun isForceMobileVerification(): Boolean {
    return loginData?.forceMobileVerification ?: false
  }

  override fun getEmailVerificationLink(): String =
    loginData?.verifyEmailUrl ?: ""

  override fun getUserFirstName(): String {
    return loginData?.userFirstName ?: ""
  }

  override fun updateRememberMe(value: Boolean) {
    sessionManager.updateRememberMe(value)
  }

  override fun getLoginData(): StoredLoginData {
    return sessionManager.loginData
  }

  /**
   * Posts the accepted legal document before logging in; with accept_legal null nothing is sent.
   * In both cases, and also when the request fails, the result is a 200 success with no body, so
   * the following login step always runs.
   */
  private fun updateAgreement(username: String,
                              password: String,
                              accept_legal: String?,
                              program: String?): Single<Response<ResponseBody>> {
    val nullableBody: ResponseBody? = null
    return if (accept_legal != null) {
      quataViaApis.loginUpdate(
        body = DtoLoginBody(
          login = username,
          password = password,
          accepted_legal = accept_legal,
          program = program
        ))
        .onErrorReturn { Response.success(200, nullableBody) }
        .subscribeOn(Schedulers.io())
    } else {
      Single.just(Response.success(200, nullableBody))
    }
  }

  /**
   * Deserialises into the lenient DTO first and then converts it. Any exception is reported to
   * Crashlytics and to analytics with the username and HTTP code, and becomes null, which login
   * treats like a missing body.
   */
  private fun parseLogin(response: JsonElement,
                         username: String,
                         httpCode: Int): DtoLoginResponse? {
    return try {
      val safeLogin = Gson().fromJson(response, DtoLoginResponseSafe::class.java)
      safeLogin.toNormalDto()
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
      sendAnalyticsLoginError(username, e, httpCode, null)
      e.printStackTrace()
      null
    }
  }

  /**
   * Reuses the standard login event with generic parameter names; a null status code is sent as 0
   * and null texts as empty strings.
   */
  override fun sendAnalyticsLoginError(username: String, error: Throwable?, statusCode: Int?, message: String?) {
    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.LOGIN) {
      param("character", username)
      param("content", error?.message ?: "")
      param("item_id", (statusCode ?: 0).toLong())
      param("destination", message ?: "")
    }
  }

  /**
   * Parsing runs on the computation scheduler; the flat payment list is parsed and then grouped
   * per service into a HashMap with String keys, delivered on the main thread.
   */
  override fun getChangedPaymentInfoHash(): Single<HashMap<String, List<ApprovePaymentInfo>>> {
    return Single.just(loginData?.updateAcnPaymentInfo ?: listOf())
      .subscribeOn(Schedulers.computation())
      .map { HashMap<String, List<ApprovePaymentInfo>>(LoginApproveParser.splitPaymentChangesByServices(
        LoginApproveParser.parseAcnPaymentInfo(it))) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * A null approvalFields list is parsed as an empty list, so the Single always emits a result
   * object.
   */
  override fun getChangedProfileInfoHash(): Single<ApproveProfileChangesInfo> {
    return Single.just(loginData?.approvalFields ?: listOf())
      .subscribeOn(Schedulers.computation())
      .map { LoginApproveParser.parseProfileChanges(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * A null cwaAgreements list is parsed as an empty list, as in the two methods above.
   */
  override fun getCwaUpdates(): Single<ApproveCwaChangesInfo> {
    return Single.just(loginData?.cwaAgreements ?: listOf())
      .subscribeOn(Schedulers.computation())
      .map { LoginApproveParser.parseCwaChanges(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Flips the stored staging flag and rebuilds the client, returning the new value; starting from
   * non-staging, two calls return true and then false.
   */
  override fun changeApi(): Boolean {
    val isStagingNow = !sessionManager.isStaging
    sessionManager.updateStagingMode(isStagingNow)

    quataViaApis = QuataViaApi.buildService(isStagingNow)

    return isStagingNow
  }

  /**
   * Emits ResponseEvent(true, code) when the members response has a body and ResponseEvent(false,
   * code) when it does not; failures of the login step arrive as errors instead.
   */
  override fun login(username: String,
                     password: String,
                     accept_legal: String?,
                     program: String?): Single<ResponseEvent> {
    saveLoginData(username, password)
    quataViaApis = QuataViaApi.buildService(isStaging = sessionManager.isStaging)
    return updateAgreement(
      username, password, accept_legal, program)
      .flatMap {
        quataViaApis.login(
          body = DtoLoginBody(
            login = username,
            password = password
          ))
          .subscribeOn(Schedulers.io())
      }
      .map { response ->
        val message = response.errorBody()?.string()

        // Previously saved JSON and response files are wiped before the new response is handled,
        // even if the login then fails.
        saveJsonUtil.deleteFiles()
        saveResponseUtil.deleteFiles()

        val parsed = response.body()?.let {
          val loginResponse = parseLogin(it, username, response.code())
          if (loginResponse != null) {
            loginData = loginResponse

            // Accounts in "service" mode are rejected after loginData is already set; the prefix
            // marks the text as a message to show.
            if (loginResponse.mode == "service") {
              throw Throwable("${SERVER_MESSAGE_PREFIX}Currently only parents authorised to access the mobile application.")
            }

            // The council id is kept only when underCouncil is true; false or null stores null.
            val councilId = if (loginResponse.underCouncil == true) {
              loginResponse.councilId
            } else {
              null
            }

            loginListManager.saveNewCredentials(username, password)

            sessionManager.updateData(loginResponse.authToken,
              loginResponse.idHH,
              loginResponse.userId,
              councilId,
              username,
              password)

            saveJsonUtil.saveLoginJson(loginResponse)

            // The auth token becomes the value passed to the members request.
            loginResponse.authToken
          } else {
            null
          }
        }

        // When no token was parsed, a 403 with an error body becomes a TOUException carrying the
        // raw body text. Otherwise the body's errorMessage is parsed and prefixed, so a 500 with
        // errorMessage "Locked" throws Throwable("SR_Locked").
        if (parsed != null) {
          parsed
        } else if (response.code() == 403 && message != null) {
          throw TOUException(message)
        } else if (response.code() == 403 && response.errorBody() != null) {
          throw HttpException(response)
        } else {
          var errorMessage = ""

          message?.let {
            try {
              val errorDto = Gson().fromJson(it, DtoLoginErrorResponse::class.java)
              errorMessage = errorDto.errorMessage ?: ""
              if (errorMessage.isNotBlank()) {
                errorMessage = SERVER_MESSAGE_PREFIX + errorMessage
              }
            } catch (e: Exception) {
              // An unparseable error body leaves errorMessage empty instead of failing here.
              Log.w(LOG_TAG, e)
            }
          }

          // A 401 without a server message becomes an HttpException so callers can read the
          // status; a 401 with a message falls through to the prefixed Throwable.
          if (response.code() == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED && errorMessage.isEmpty()) {
            throw HttpException(response)
          }

          // The message can be empty, for example for a 500 with no error body.
          throw Throwable(message = errorMessage)
        }
      }
      .flatMap { authToken -> quataViaApis.members(authToken) }
      .map { response ->
        response.body()?.let {
          // The members body is written through saveJsonUtil before success is reported.
          saveJsonUtil.saveMembersJson(it)
          return@map ResponseEvent(true, response.code())
        }

        return@map ResponseEvent(false, response.code())
      }
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun loadLegalAgreement(legalType: String, program: String): Single<Response<DtoLegalAgreement>> {
    return quataViaApis.getDocument(legalType = legalType,
      program = program)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun getConstants(): Single<List<DtoConstantBlock>> {
    // Fetches when the session says an update is due or the language map is empty. Otherwise it
    // emits an empty list, which saveConstants turns into a timestamp reset only.
    return if (sessionManager.isTimeToUpdateConstants || lastAddedMap.getMap().isEmpty()) {
      quataViaApis.getConstants(
        authKey = sessionManager.authToken()
      )
        .subscribeOn(Schedulers.io())
        .map { it.body() ?: listOf() }
    } else {
      Single.just(listOf())
    }
  }

  /**
   * Each block is routed by name to its map singleton, comparing against ConstantsNames enum
   * names; an unknown name yields null and the safe call skips it. setNewConstantsTime runs after
   * all blocks, even for an empty list.
   */
  override fun saveConstants(response: List<DtoConstantBlock>, context: Context) {
    val parserUtil = ParserUtil()
    response.forEach {
      when (it.name) {
        ConstantsNames.BLOOD_TYPE.name -> BloodTypeMap.getInstance(context)
        ConstantsNames.PRIVATE_HEALTH_FUND.name -> PrivateHealthFundMap.getInstance(context)
        ConstantsNames.PARENT_RELATIONSHIP.name -> ParentRelationshipMap.getInstance(context)
        ConstantsNames.GENDER.name -> GenderMap.getInstance(context)
        ConstantsNames.HEALTH_SERVICE.name -> HealthServiceMap.getInstance(context)
        ConstantsNames.MEDICARE_CARD_OWNER.name -> MedicareOwnerMap.getInstance(context)
        ConstantsNames.TITLES.name -> TitlesMap.getInstance(context)
        ConstantsNames.RELIGION.name -> ReligionMap.getInstance(context)
        ConstantsNames.LANGUAGE.name -> LanguageMap.getInstance(context)
        ConstantsNames.STATE.name -> StateMap.getInstance(context)
        ConstantsNames.COUNTRY.name -> CountryMap.getInstance(context)
        ConstantsNames.STREET_UNIT.name -> StreetUnitsMap.getInstance(context)
        ConstantsNames.FLOOR_UNIT.name -> FloorUnitsMap.getInstance(context)
        ConstantsNames.ADDRESS_UNIT.name -> AddressUnitsMap.getInstance(context)
        ConstantsNames.RESIDENCE_VISA.name -> ResidenceVisaMap.getInstance(context)
        ConstantsNames.PRIOR_NAME_TYPE.name -> PriorNameMap.getInstance(context)
        ConstantsNames.FAMILY_STATUS.name -> FamilyStatusMap.getInstance(context)
        ConstantsNames.PARTICIPANT_RELATIONSHIP.name -> ParticipantRelationshipMap.getInstance(context)
        else -> null
      }?.updateData(parserUtil.parseConstantsValuesBlock(it.value), context)
    }

    sessionManager.setNewConstantsTime()
  }

  /**
   * The session is told about a forgotten password before the logout request; the response is
   * passed on unchanged.
   */
  override fun logout(forgotPassword: Boolean): Single<Response<ResponseBody>> {
    if (forgotPassword) {
      sessionManager.forgotPassword()
    }

    val data = HashMap<String, Any?>()
    data["hh_parent_id"] = sessionManager.parentId()
    return quataViaApis.logout(hh_parentId = sessionManager.parentId())
      .subscribeOn(Schedulers.io())
      .map { response ->
        if (response.isSuccessful) {
          // a successful logout needs no extra handling here
        }
        return@map response
      }
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun validateEmail(email: String): Boolean {
    return CommonHelper.isValidEmail(email)
  }

  /**
   * A successful response gives ResponseEvent(true), and a failure carries the code and message.
   * With no observeOn, the event arrives on an io thread.
   */
  override fun resetPassword(email: String): Single<ResponseEvent> {
    return quataViaApis.resetPassword(email)
      .subscribeOn(Schedulers.io())
      .map { response ->
        return@map when (response.isSuccessful) {
          true -> ResponseEvent(true)
          false -> ResponseEvent(false, response.code(), response.message())
        }
      }
  }

  /**
   * Returns null when the input is valid, otherwise a string resource id; a whitespace-only
   * username fails but a whitespace-only password passes.
   */
  override fun validate(username: String, password: String): Int? {
    val isValidationOk = username.isNotBlank() &&
      password.isNotEmpty()
    return when (isValidationOk) {
      true -> null
      false -> R.string.validation_fill_all_fields
    }
  }

  /**
   * LiveData.value may be set only on the main thread, hence the Main dispatcher.
   */
  private fun updateResponseLiveData(event: ResponseEvent) {
    viewModelScope.launch(Dispatchers.Main) {
      loginResponseLiveData.value = event
    }
  }

  /**
   * Uses the user id and token that login stored in the session; the response is emitted on an io
   * thread.
   */
  override fun updatePushToken(deviceToken: String): Single<Response<ResponseBody>> {
    return quataViaApis.updatePushToken(
      userId = sessionManager.userId(),
      authKey = sessionManager.authToken(),
      body = DtoUpdatePushTokenBody(
        token = deviceToken
      ))
      .subscribeOn(Schedulers.io())
  }

  override fun resetSplashScreens() {
    sessionManager.isEduSplashOpen = false
    sessionManager.isFaSplashOpen = false
  }

  /**
   * Sends the selected payer ids in one request and observes the result on the main thread.
   */
  override fun confirmPaymentChanges(idsList: List<Long>): Single<Response<ResponseBody>> {
    return quataViaApis.confirmPaymentInfoChange(
      body = DtoUploadApprovePaymentChanges(ip_payer_ids = idsList))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The request body is built off the main thread before the approval request, and the result is
   * observed on the main thread.
   */
  override fun confirmProfileChanges(approveChangesInfo: ApproveProfileChangesInfo): Single<Response<ResponseBody>> {
    return Single.just(approveChangesInfo)
      .subscribeOn(Schedulers.io())
      .map { LoginApprovalBodyBuilder.buildApproveProfileInfoChangesBody(it) }
      .flatMap { quataViaApis.approveProfileChanges(body = it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Same shape as confirmProfileChanges, but builds the signing body for one service's agreement.
   */
  override fun signCWA(cwaServiceInfo: ApproveCwaServiceChanges): Single<Response<ResponseBody>> {
    return Single.just(cwaServiceInfo)
      .subscribeOn(Schedulers.io())
      .map { LoginApprovalBodyBuilder.buildSignCwaBody(it) }
      .flatMap { quataViaApis.signCWA(body = it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Returns a Uri only when the response succeeds with a body, the file saves and a Uri resolves.
   * Any other case throws with text parsed from the error body, which Retrofit leaves null for
   * successful responses.
   */
  override fun downloadPdf(item: CWAChangeInfo, context: Context): Single<Uri> {
    return quataViaApis.getPdf(item.pdfPath)
      .subscribeOn(Schedulers.io())
      .map {
        if (it.isSuccessful && it.body() != null) {
          val fileName = item.pdfFileName
          it.body()?.let { body ->
            saveResponseUtil.saveResponse(body, fileName, null)?.let { file ->
              saveResponseUtil.getFileUriFromPath(file.path, context)?.let { uri ->
                return@map uri
              }
            }
          }
        }
        throw Throwable(ParserUtil.parseDefaultErrorBody(it.errorBody()?.string()))
      }
  }

  override fun getLoginList(filter: String): List<LoginData> {
    // A blank filter returns nothing rather than the full list; matching is a case-sensitive
    // substring test on login.
    return if (filter.isBlank()) listOf()
    else loginListManager.currentLoginList.filter { it.login.contains(filter) }
  }

  companion object {
    private val LOG_TAG = ViewModelLoginImpl::class.java.simpleName
    private const val PREFS_LAST_LOGIN_DATA = "LastLoginData"
    private const val PREF_KEY_USERNAME = "username"
    private const val PREF_KEY_PASSWORD = "password"

    /**
     * Put before server-supplied error text and before the service-mode message so those texts can
     * be told apart from other errors.
     */
    const val SERVER_MESSAGE_PREFIX = "SR_"
  }
}
