// Paths of the API stand-in (ApiStandIn) for profile: each member's profile sections (seed "profile_sections":
// member_type users|children, member_id, section, data), read by section and changed by the profile PUTs; the My World
// participants (section 7 "participants") with their relationships to the family, added, changed and removed; my
// account's (section 4) email, payment details and CWA signatures.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.pdf
import com.quatavia.standin.ApiStandIn.Companion.text
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64

internal fun ApiStandIn.profileRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("quatavia/api/profile/(users|children)/(\\d+)"), false) { call ->
        val section = call.query["section"] ?: "1"
        val member = call.groups[0] to call.groups[1]
        if (!knownMember(member)) error(404, "No such family member")
        else json(profileSection(member, section)?.getAsJsonObject("data") ?: JsonObject())
    },
    // identity, health, account, welfare and avatar changes: the sent fields (under "user" or "child") join the
    // sent section, and every other section of the member that has the same field; a sent attachment id also keeps
    // its uploaded file's name and url
    ApiStandIn.Route("PUT", Regex("quatavia/api/profile/(users|children)/(\\d+)"), false) { call ->
        val member = call.groups[0] to call.groups[1]
        val body = call.json.asJsonObject
        val changes = (body.getAsJsonObject("user") ?: body.getAsJsonObject("child") ?: JsonObject())
        val section = body.text("section") ?: "1"
        val newPassword = changes.remove("password")?.takeIf { it.isJsonPrimitive }?.asString
        val currentPassword = changes.remove("current_password")?.takeIf { it.isJsonPrimitive }?.asString
        PASSWORD_FIELDS.forEach { changes.remove(it) }
        val conditions = changes.remove("disclaimer_conditions")?.takeIf { it.isJsonObject }?.asJsonObject
        if (!knownMember(member)) error(404, "No such family member")
        // a password change (my account) needs the signed-in user's current password
        else if (newPassword != null && currentPassword != call.user!!.text("password")) error(422, "Current password is incorrect")
        else {
            if (newPassword != null) call.user!!.addProperty("password", newPassword)
            // accepted disclaimer conditions ("<child id>_<condition id>": the id, or "" when not accepted)
            if (conditions != null) profileSection(member, "4")?.getAsJsonObject("data")?.getAsJsonArray("disclaimer_services_children")
                ?.objects()?.flatMap { it.getAsJsonArray("conditions")?.objects().orEmpty() }?.forEach { condition ->
                    conditions.get("${condition.text("child_id")}_${condition.text("id")}")?.let { condition.addProperty("accepted", it.asString.isNotBlank()) }
                }
            val emailChanged = keepAccount(member, changes)
            keepAttachments(changes)
            val target = profileSection(member, section) ?: JsonObject().also {
                it.addProperty("member_type", member.first); it.addProperty("member_id", member.second.toLong())
                it.addProperty("section", section.toInt()); it.add("data", JsonObject()); list("profile_sections").add(it)
            }
            list("profile_sections").objects().filter { it.text("member_type") == member.first && it.text("member_id") == member.second }
                .forEach { row ->
                    val data = row.getAsJsonObject("data")
                    changes.entrySet().forEach { (key, value) -> if (row === target || data.has(key)) data.add(key, value) }
                }
            val reply = JsonObject().apply { addProperty("send_confirmation", emailChanged); addProperty("need_go_to_verification_page", false) }
            // an avatar body (picture a data URI, or _delete_picture): the picture is kept as a file and becomes the
            // member's avatar in the family list, or the avatar is cleared; the reply gives the new one
            if (body.has("_delete_picture")) {
                val picture = body.text("picture")?.takeUnless { body.get("_delete_picture").asBoolean }
                val url = picture?.let { keepFile(body.text("picture_name") ?: "avatar", Base64.getDecoder().decode(it.substringAfter("base64,"))) }
                list("family_members").objects().first { it.text("id") == member.second }.addProperty("avatar", url)
                reply.addProperty("avatar", url)
            }
            json(reply)
        }
    },
    // a service disclaimer form as a PDF (the form's pdf_path)
    ApiStandIn.Route("GET", Regex("quatavia/api/profile/disclaimers/(\\d+)/(\\d+)\\.pdf"), false) { call ->
        val form = list("profile_sections").objects().mapNotNull { it.getAsJsonObject("data").getAsJsonArray("disclaimer_services_children") }
            .flatMap { it.objects() }.firstOrNull { it.text("service_id") == call.groups[0] && it.text("hh_child_id") == call.groups[1] }
        if (form == null) error(404, "No such form")
        else ApiStandIn.Reply(200, pdf("${form.text("name")}: ${form.text("child_name")}"), "application/pdf")
    },
    // a linked service's agreed iPay agreement as a PDF (its ddr_agreement_url); open, as a browser fetches it without the app's token
    ApiStandIn.Route("GET", Regex("quatavia/api/hubdebit_services/(\\d+)/ddr_agreement\\.pdf"), true) { call ->
        val service = list("profile_sections").objects().mapNotNull { it.getAsJsonObject("data").getAsJsonArray("hubdebit_services") }
            .flatMap { it.objects() }.firstOrNull { it.text("id") == call.groups[0] && it.text("has_ddr_agreement") == "true" }
        if (service == null) error(404, "No such agreement")
        else ApiStandIn.Reply(200, pdf("iPay agreement: ${service.text("name")}"), "application/pdf")
    },
    // a My World participant's relationships to each family member: what the last update sent, else the viewed
    // member's one from the participant's emergency_* fields
    ApiStandIn.Route("GET", Regex("quatavia/api/profile/(users|children)/(\\d+)/(relationships_to_family|shared_relationships)"), false) { call ->
        val member = call.groups[0] to call.groups[1]
        val participant = participants(member).objects().firstOrNull { it.text("id") == call.query["participant_id"] }
        if (participant == null) error(404, "No such participant")
        else json(participant.getAsJsonArray("shared_relationships") ?: JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", member.second.toLong()); addProperty("type", if (member.first == "children") "child" else "parent")
                add("relationship", participant.get("relationship"))
                RELATIONSHIP_FIELDS.forEach { (field, key) -> participant.get(field)?.let { add(key, it) } }
                add("is_emergency_contact", participant.get("is_emergency_contact"))
            })
        })
    },
    // add, change or remove a participant: the body's "participant" joins (or becomes) the member's participant, and its
    // relationship to the member shows in the participant's own fields; so too for each other child named with a
    // relationship in its shared_relationships
    ApiStandIn.Route("PUT", Regex("quatavia/api/profile/(users|children)/(\\d+)/(add|update|remove)_participant"), false) { call ->
        val member = call.groups[0] to call.groups[1]
        val body = call.json.asJsonObject
        val participants = participants(member)
        val id = body.text("participant_id")
        val existing = participants.objects().firstOrNull { it.text("id") == id }
        when {
            call.groups[2] == "remove" -> if (existing == null) error(404, "No such participant")
                else {
                    participants.remove(existing)
                    // the contact's copies in the other members' worlds no longer name this member among its relationships
                    list("profile_sections").objects().filter { it.text("section") == "7" }
                        .flatMap { it.getAsJsonObject("data").getAsJsonArray("participants")?.objects().orEmpty() }.filter { it.text("id") == id }
                        .mapNotNull { it.getAsJsonArray("shared_relationships") }
                        .forEach { rels -> rels.objects().filter { it.text("id") == member.second }.forEach { rels.remove(it) } }
                    json(JsonObject())
                }
            call.groups[2] == "update" && existing == null -> error(404, "No such participant")
            else -> {
                val participant = existing ?: JsonObject().also { new ->
                    // ids are the family's, not the member's: a contact added for Leo is not Mia's 7101
                    val ids = list("profile_sections").objects().filter { it.text("section") == "7" }
                        .flatMap { it.getAsJsonObject("data").getAsJsonArray("participants")?.objects().orEmpty() }.map { it.text("id")?.toLongOrNull() ?: 0 }
                    new.addProperty("id", (ids.maxOrNull() ?: 7100) + 1)
                    participants.add(new)
                }
                val sent = body.getAsJsonObject("participant") ?: JsonObject()
                val shared = sent.getAsJsonArray("shared_relationships")?.objects().orEmpty()
                // each other child the participant has a relationship with keeps it too (same id) in their My World
                val others = shared.filter { it.text("type") == "child" && it.text("id") != member.second && !it.text("relationship").isNullOrBlank() }
                    .map { "children" to it.text("id")!! }.filter { knownMember(it) }.map { child ->
                        val theirs = participants(child)
                        child to (theirs.objects().firstOrNull { it.text("id") == participant.text("id") }
                            ?: JsonObject().also { it.add("id", participant.get("id")); theirs.add(it) })
                    }
                (listOf(member to participant) + others).forEach { (whose, kept) ->
                    sent.entrySet().forEach { (key, value) -> kept.add(key, value) }
                    shared.firstOrNull { it.text("id") == whose.second }?.let { own ->
                        kept.add("relationship", own.get("relationship"))
                        kept.add("is_emergency_contact", own.get("is_emergency_contact"))
                        RELATIONSHIP_FIELDS.forEach { (field, key) -> own.get(key)?.let { kept.add(field, it) } }
                    }
                }
                json(participant)
            }
        }
    },
)

private fun ApiStandIn.knownMember(member: Pair<String, String>): Boolean =
    list("family_members").objects().any { it.text("id") == member.second && (it.text("type") == "child") == (member.first == "children") }

private fun ApiStandIn.profileSection(member: Pair<String, String>, section: String): JsonObject? =
    list("profile_sections").objects().firstOrNull {
        it.text("member_type") == member.first && it.text("member_id") == member.second && it.text("section") == section
    }

/**
 * My account (section 4) takes what an account save sends: signed CWAs ("cwa_agreement" {"c<child id>": {id, signed}})
 * are signed today; card or bank details become the saved payment (numbers kept masked; a blank number, as the app
 * sends once it has only the masked one, keeps the saved one), active on the sent
 * hubdebit_services (business ids); when the save sends hubdebit_services, a service that it doesn't name is off.
 * True when parent_email changes: the new email waits for its confirmation.
 */
private fun ApiStandIn.keepAccount(member: Pair<String, String>, changes: JsonObject): Boolean {
    val account = profileSection(member, "4")?.getAsJsonObject("data") ?: return false
    changes.remove("cwa_agreement")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (_, sign) ->
        account.getAsJsonArray("cwa_agreements")?.flatMap { (it as? JsonArray)?.objects().orEmpty() }
            ?.filter { it.text("child_id") == sign.asJsonObject.text("id") }?.forEach {
                it.add("signed", sign.asJsonObject.get("signed"))
                it.addProperty("signed_at", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
            }
    }
    val card = changes.remove("credit_card_number")?.asString?.takeIf { it.isNotBlank() }
    val bank = changes.remove("bank_account_number")?.asString?.takeIf { it.isNotBlank() }
    val agreed = changes.remove("agreed_ddr_acknowledgement")?.asBoolean == true
    val services = changes.remove("hubdebit_services")?.asJsonArray?.map { it.asString }
    PAYMENT_FIELDS.forEach { field -> changes.remove(field)?.let { account.add(field, it) } }
    if (card != null) {
        account.addProperty("enable_credit_card", "true")
        account.add("credit_card_number_masked", JsonArray().apply { add("xxxx xxxx xxxx ${card.takeLast(4)}") })
    }
    if (bank != null) {
        account.addProperty("enable_bank_account", "true")
        account.add("bank_account_number_masked", JsonArray().apply { add("xxxx ${bank.takeLast(4)}") })
    }
    if (card != null || bank != null) account.addProperty("payment_saved", true)
    if (services != null) account.getAsJsonArray("hubdebit_services")?.objects()?.forEach { it.addProperty("enabled", false) }
    account.getAsJsonArray("hubdebit_services")?.objects()?.filter { it.text("business_id") in services.orEmpty() }?.forEach {
        it.addProperty("enabled", true)
        it.addProperty("has_ddr_agreement", agreed)
        if (agreed) it.addProperty("agreed_ddr_acknowledgement_at", LocalDate.now().toString())
        if (agreed) it.addProperty("ddr_agreement_url", "${url}quatavia/api/hubdebit_services/${it.text("id")}/ddr_agreement.pdf")
        if (card != null) { it.addProperty("has_credit", true); it.addProperty("cc_active", true) }
        if (bank != null) { it.addProperty("has_bank", true); it.addProperty("bank_active", true) }
    }
    val email = changes.get("parent_email")?.takeIf { it.isJsonPrimitive }?.asString
    return (email != null && email != account.text("parent_email")).also { if (it) account.addProperty("confirmed_email", false) }
}

/**
 * Each sent "<x>attachment_id" (at any depth) that names a kept hh_file gets that file as the details GET gives it:
 * "<x>attachment_name" and "<x>attachment_url".
 */
private fun ApiStandIn.keepAttachments(sent: JsonElement) {
    if (sent.isJsonArray) sent.asJsonArray.forEach { keepAttachments(it) }
    if (!sent.isJsonObject) return
    sent.asJsonObject.entrySet().toList().forEach { (key, value) ->
        keepAttachments(value)
        val file = value.takeIf { key.endsWith("attachment_id") && it.isJsonPrimitive }?.asString?.toLongOrNull()?.let { find("hh_files", it) }
            ?: return@forEach
        val prefix = key.removeSuffix("attachment_id")
        sent.asJsonObject.addProperty("${prefix}attachment_name", file.text("file_name"))
        sent.asJsonObject.addProperty("${prefix}attachment_url", hhFileUrl(file))
    }
}

private val PAYMENT_FIELDS = listOf(
    "credit_card_name", "credit_card_expiry_month", "credit_card_expiry_year", "bank_name", "bank_branch", "bank_bsb_number",
)

private val PASSWORD_FIELDS = listOf("change_password", "password_confirmation")

private val RELATIONSHIP_FIELDS = listOf(
    "emergency_collect" to "collect", "emergency_be_notified" to "be_notified", "emergency_concent" to "concent",
    "emergency_exercusions" to "exercusions", "emergency_permit_transportation" to "permit_transportation",
    "emergency_request_meds" to "request_meds",
)

/** The member's My World participants (section 7), made empty when the member has none yet. */
private fun ApiStandIn.participants(member: Pair<String, String>): JsonArray {
    val row = profileSection(member, "7") ?: JsonObject().also {
        it.addProperty("member_type", member.first); it.addProperty("member_id", member.second.toLong())
        it.addProperty("section", 7); it.add("data", JsonObject()); list("profile_sections").add(it)
    }
    val data = row.getAsJsonObject("data")
    return data.getAsJsonArray("participants") ?: JsonArray().also { data.add("participants", it) }
}
