/*
 * Binds one emergency-contact preview row: the avatar, type icon, name, relationship and best
 * phone number, plus a group of six authorisation status views. Subclasses supply the relationship
 * map used to translate relationship values and decide whether the authorisations are hidden.
 * update(item) fills the avatar part first and the authorisation part second.
 * updateAuthorizationLabels is a separate call, so a caller that wants labels with a name in them
 * calls it after update, as AdapterMyWorldPreview does. All views are looked up once in the
 * constructor, so the inflated layout must contain every id used here.
 */
package com.quatavia.adapter.myworld

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.singleton.maps.ParticipantRelationshipMap
import com.quatavia.utils.MyWorldUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewStatusWithCheckmark

abstract class EmergencyContactPreviewViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Protected so that subclasses can attach the row's click handler to it.
     */
    protected val background: ConstraintLayout = view.findViewById(R.id.selectable_background)

    private val imgAvatar: ImageView = view.findViewById(R.id.img_icon)
    private val imgType: ImageView = view.findViewById(R.id.imgContactType)
    private val txtName: TextView = view.findViewById(R.id.txt_name)
    private val txtRelation: TextView = view.findViewById(R.id.txt_relation)
    private val txtNumber: TextView = view.findViewById(R.id.txt_number)
    private val divider: View = view.findViewById(R.id.divider)

    private val viewStatusCollect: ViewStatusWithCheckmark = view.findViewById(R.id.status_collect)
    private val viewStatusExcursions: ViewStatusWithCheckmark = view.findViewById(R.id.status_excursions)
    private val viewStatusConsent: ViewStatusWithCheckmark = view.findViewById(R.id.status_consent)
    private val viewStatusTransportation: ViewStatusWithCheckmark = view.findViewById(R.id.status_transportation)
    private val viewStatusMedication: ViewStatusWithCheckmark = view.findViewById(R.id.status_medication)
    private val viewStatusNotified: ViewStatusWithCheckmark = view.findViewById(R.id.status_notified)
    private val groupAuthorization: Group = view.findViewById(R.id.group_authorizations)
    private val groupAvatar: Group = view.findViewById(R.id.group_avatar)

    init {
        // Only the excursions label is fixed here; the other five labels include a name and are
        // set by updateAuthorizationLabels.
        viewStatusExcursions.setLabel(R.string.profile_my_world_authority_excursions)
    }

    /**
     * Nothing in this class makes the divider visible again, so a recycled holder stays without it
     * once this has been called.
     */
    fun hideDivider() {
        divider.visibility = View.GONE
    }

    /**
     * The transportation string takes no argument, while the other four strings have the name
     * formatted into them.
     */
    fun updateAuthorizationLabels(name: String) {
        viewStatusCollect.setLabel(
            viewStatusCollect.context.getString(R.string.profile_my_world_authority_collect , name)
        )
        viewStatusConsent.setLabel(
            viewStatusConsent.context.getString(R.string.profile_my_world_authority_consent , name)
        )
        viewStatusTransportation.setLabel(
            viewStatusTransportation.context.getString(R.string.profile_my_world_authority_transportation)
        )
        viewStatusMedication.setLabel(
            viewStatusMedication.context.getString(R.string.profile_my_world_authority_medication , name)
        )
        viewStatusNotified.setLabel(
            viewStatusNotified.context.getString(R.string.profile_my_world_authority_notify , name)
        )
    }

    fun update(item: MyWorldEmergencyContact) {
        updateAvatarInfo(item)
        updateAuthorisationFields(item)
    }

    /**
     * Signals if the viewholder is in a context where the authorisations should not be displayed
     */
    abstract fun shouldHideAuthorisations(): Boolean

    fun updateAvatarInfo(item: MyWorldEmergencyContact) {
        MyWorldUtil.setTypeIcon(imgType, item)
        imgAvatar.setImageDrawable(null) // Clear the previous image before the avatar is set
        ViewsUtils.setAvatar(item.identifier.age, item.identifier.gender.value , item.avatar, imgAvatar)
        txtName.text = item.identifier.fullName()
        updateRelation(item.relationship.value)
        txtNumber.text = item.contactInfo.getBestNumber()
    }

    fun hideAvatarFields() {
        groupAvatar.visibility = View.GONE
    }

    /**
     * updateAuthorisationFields makes this group visible again when it next binds an emergency
     * contact that the subclass does not hide.
     */
    fun hideAuthorization() {
        groupAuthorization.visibility = View.GONE
    }

    fun updateAuthorisationFields(item: MyWorldEmergencyContact) {
        // The group is hidden for a contact that is not an emergency contact, or when the subclass
        // asks for it. Otherwise each of the six statuses is set from its matching authorisation
        // flag and the group is shown. Visibility is set in both branches because a recycled
        // holder may still carry the state of an earlier row.
        if(!item.emergencyContact || shouldHideAuthorisations()) {
            groupAuthorization.visibility = View.GONE
        }
        else {
            viewStatusCollect.setStatus(item.authorisations.collectFromService)
            viewStatusExcursions.setStatus(item.authorisations.permissionsForExcursions)
            viewStatusConsent.setStatus(item.authorisations.medicalTreatmentConsent)
            viewStatusTransportation.setStatus(item.authorisations.permitAmbulanceTransportation)
            viewStatusMedication.setStatus(item.authorisations.permitMedication)
            viewStatusNotified.setStatus(item.authorisations.notifyOfAccident)
            groupAuthorization.visibility = View.VISIBLE
        }
    }

    private fun updateRelation(relation: String) {
        // A blank relation hides the line but still writes the text, so a recycled row does not
        // keep showing an older relation.
        if(relation.isBlank()) {
            txtRelation.visibility = View.GONE
            txtRelation.text = relation
        }
        else {
            // Passes the relation as both arguments to getStringKeyParam. If the subclass returns
            // a null map, or the lookup returns null, the raw relation string is shown unchanged.
            txtRelation.text = getRelationshipMap(txtRelation.context)?.getStringKeyParam(relation , relation) ?: relation
            txtRelation.visibility = View.VISIBLE
        }
    }

    /**
     * May return null, in which case relations are shown without translation.
     */
    abstract fun getRelationshipMap(context: Context): ParticipantRelationshipMap?
}
