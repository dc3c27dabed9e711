/*
 * Shared contract for these view models: a PIN manager, a splash flag, mandatory-field data, the
 * saved login and family-member lists offered as Rx streams or suspend calls.
 */
package com.quatavia.base

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MainUserInfo
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoMember
import com.quatavia.singleton.UserPinManager

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response

interface BaseHHViewModelInterface {
    val pinManager: UserPinManager
    var isEduSplashOpen: Boolean

    fun getMandatoryFieldsData(): Single<MandatoryFieldsResult>
    suspend fun getLoginData(): DtoLoginResponse?
    suspend fun getFamilyMembers(): List<FamilyMemberModel>
    fun getMembersSubscription(): Flowable<List<FamilyMemberModel>>
    fun getDefaultUserInfo(): Single<MainUserInfo>
    /**
     * forceUpdate defaults to false, so a plain call returns the cached or stored list without a
     * network request.
     */
    fun getFamilyMembersAsSingle(forceUpdate: Boolean = false): Single<List<FamilyMemberModel>>
    fun getChildListAsSingle(forceUpdate: Boolean = false): Single<List<FamilyMemberModel>>
    /**
     * Returns the raw Response so callers can read the status code.
     */
    fun getUpdateFamilyMembersSingle(): Single<Response<List<DtoMember>>>
    fun refreshFamilyMembers()
}
