// Paths of the API stand-in (ApiStandIn) for the sign-in area: approvals at sign-in, mobile numbers and verification,
// linking, merging and mandatory fields; and the test-only switch to the seed's sign-in cases ("signin_cases").
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLConnection
import java.util.Base64
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.pdf
import com.quatavia.standin.ApiStandIn.Companion.text

internal fun ApiStandIn.signInAreaRoutes(): List<ApiStandIn.Route> = hhFileRoutes() + emailVerificationRoutes() + linkingRoutes() + listOf(
    // approvals at sign-in: each signed, confirmed or approved item leaves the user's login answer and is kept
    ApiStandIn.Route("PUT", Regex("quatavia/api/hh_cwa_agreements/sign"), false) { call ->
        val body = call.json.asJsonObject
        add("cwa_signatures", body.deepCopy())
        val signed = body.getAsJsonObject("child").keySet().map { it.removePrefix("c") }
        val session = call.user!!.getAsJsonObject("session")
        val left = JsonArray()
        session.getAsJsonArray("cwa_agreements").forEach { batch ->
            val rest = JsonArray().apply {
                batch.asJsonArray.objects().filterNot {
                    it.text("child_id") in signed && it.text("service_id") == body.text("service_id").orEmpty().ifEmpty { null }
                }.forEach { add(it) }
            }
            if (rest.size() > 0) left.add(rest)
        }
        session.add("cwa_agreements", left)
        json(JsonObject())
    },
    // a CWA as a PDF (its pdf_path): one pending at sign-in, or one of my account's (profile section 4); "?service_id=" picks
    // one of the child's agreements
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_cwa_agreements/(\\d+)/agreement\\.pdf"), false) { call ->
        val accounts = list("profile_sections").objects().mapNotNull { it.getAsJsonObject("data").getAsJsonArray("cwa_agreements") }
        val cwa = (listOf(call.user!!.getAsJsonObject("session").getAsJsonArray("cwa_agreements")) + accounts).flatten().flatMap { it.asJsonArray.objects() }
            .firstOrNull { it.text("child_id") == call.groups[0] && call.query["service_id"].let { id -> id == null || it.text("service_id") == id } }
            ?: return@Route error(404, "No such agreement")
        ApiStandIn.Reply(200, pdf("Complying Written Arrangement: ${cwa.text("child_name")}, ${cwa.text("service_name")}"), "application/pdf")
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/citizens/synced_payers"), false) { call ->
        val ids = call.json.asJsonObject.getAsJsonArray("ip_payer_ids").map { it.asLong.toString() }
        val session = call.user!!.getAsJsonObject("session")
        val payers = session.getAsJsonArray("updated_ip_payers")
        payers.objects().filter { it.text("id") in ids }.forEach { payers.remove(it); add("synced_payers", it.deepCopy()) }
        json(JsonObject())
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/hh_approval_fields/approve"), false) { call ->
        val fields = call.json.asJsonObject.getAsJsonObject("fields")
        add("approved_fields", JsonObject().apply { add("fields", fields.deepCopy()) })
        val session = call.user!!.getAsJsonObject("session")
        val left = JsonArray().apply {
            session.getAsJsonArray("approval_fields").objects().filterNot { fields.has("c${it.text("child_id")}") }.forEach { add(it) }
        }
        session.add("approval_fields", left)
        json(JsonObject())
    },
    // mobile numbers of the signed-in parent ("mobile_numbers": parent_id, phone_number, sms_code the stand-in "sends")
    ApiStandIn.Route("GET", Regex("quatavia/api/mobile_numbers"), false) { call ->
        json(JsonArray().apply { mobileNumbers(call).forEach { add(shownNumber(it)) } })
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/mobile_numbers"), false) { call ->
        val number = call.json.asJsonObject.text("phone_number") ?: ""
        if (number.length < 8) return@Route error(422, "Please enter a valid mobile number")
        val parentId = call.user!!.getAsJsonObject("session").text("id")
        json(shownNumber(add("mobile_numbers", JsonObject().apply {
            addProperty("parent_id", parentId?.toLong()); addProperty("phone_number", number); addProperty("verified", false)
        })))
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/mobile_numbers/(\\d+)"), false) { call ->
        val item = mobileNumbers(call).firstOrNull { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such number")
        item.addProperty("phone_number", call.json.asJsonObject.text("phone_number"))
        item.addProperty("verified", false)
        json(shownNumber(item))
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/mobile_numbers/(\\d+)/verify_phone_number"), false) { call ->
        val item = mobileNumbers(call).firstOrNull { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such number")
        item.addProperty("sms_sent", (item.text("sms_sent")?.toInt() ?: 0) + 1)
        json(JsonObject())
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/mobile_numbers/(\\d+)/verify_verification_code"), false) { call ->
        val item = mobileNumbers(call).firstOrNull { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such number")
        if (item.text("sms_sent") == null || call.form["code"] != item.text("sms_code")) return@Route error(422, "The code is not correct")
        item.addProperty("verified", true)
        // the profile's identity shows the number as verified from now on
        list("profile_sections").objects().filter { it.text("member_type") == "users" && it.text("member_id") == item.text("parent_id") }
            .flatMap { it.getAsJsonObject("data").getAsJsonArray("contact_mobile_phones")?.objects().orEmpty() }
            .filter { it.text("number") == item.text("phone_number") }.forEach { it.addProperty("is_verified", true) }
        call.user!!.getAsJsonObject("session").apply {
            addProperty("need_to_verify_mobile_number", false); addProperty("force_mobile_verification", false); addProperty("verified_phone", true)
        }
        json(JsonObject())
    },
)

/** Files the app uploads ("hh_files": file_name, content_base64), served back at their url. */
internal fun ApiStandIn.hhFileRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("POST", Regex("quatavia/api/hh_files"), false) { call ->
        val name = call.form["file_name"].orEmpty().ifBlank { return@Route error(422, "The file needs a name") }
        val content = call.form["file_content"].orEmpty().substringAfter("base64,", "")
        if (content.isEmpty()) return@Route error(422, "The file is empty")
        val item = add("hh_files", JsonObject().apply {
            addProperty("file_name", name); addProperty("content_base64", content); addProperty("origin_url", call.form["origin_url"])
        })
        val type = URLConnection.guessContentTypeFromName(name).orEmpty()
        json(JsonObject().apply {
            addProperty("id", item.get("id").asLong); addProperty("file_name", name)
            addProperty("url", hhFileUrl(item))
            addProperty("is_image?", type.startsWith("image/")); addProperty("is_pdf?", type == "application/pdf")
            addProperty("is_video?", type.startsWith("video/"))
        })
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_files/(\\d+)/.*"), true) { call ->
        val item = find("hh_files", call.id()) ?: return@Route error(404, "No such file")
        val name = item.text("file_name").orEmpty()
        ApiStandIn.Reply(200, Base64.getDecoder().decode(item.text("content_base64")),
            URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
    },
)

/** The email verification page of a user (the login's verify_email_url) and its form, as HTML. */
internal fun ApiStandIn.emailVerificationRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("quatavia/users/(\\d+)/verify_email"), false) { call ->
        val user = call.user!!.takeIf { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such user")
        val email = user.text("email").orEmpty()
        val token = "form-${user.text("id")}-${(user.text("email_forms")?.toInt() ?: 0) + 1}"
        user.addProperty("email_forms", token.substringAfterLast("-").toInt())
        user.addProperty("email_form_token", token)
        val masked = email.take(1) + "***@" + email.substringAfter("@")
        html("<html><body><p class='emailMask'>We will send the link to <strong>$masked</strong></p>" +
            "<form action=\"quatavia/users/${user.text("id")}/verify_email\" method=\"post\">" +
            "<input name=\"authenticity_token\" type=\"hidden\" value=\"$token\"></form></body></html>")
    },
    ApiStandIn.Route("POST", Regex("quatavia/users/(\\d+)/verify_email"), false) { call ->
        val user = call.user!!.takeIf { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such user")
        if (call.form["authenticity_token"] != user.text("email_form_token")) return@Route error(422, "The form has expired")
        val newEmail = call.form["hh_user[email]"]
        val taken = list("users").objects().any { it !== user && it.text("email").equals(newEmail, true) }
        if (newEmail != null && (taken || !newEmail.contains("@")))
            return@Route html("<html><body><div class=\"formError\"><strong>Email</strong> is not available</div></body></html>")
        if (newEmail != null) user.addProperty("email", newEmail)
        user.addProperty("verification_emails_sent", (user.text("verification_emails_sent")?.toInt() ?: 0) + 1)
        html("<html><body><p>A verification link was sent.</p></body></html>")
    },
)

/**
 * Linking and merging that the home screen checks after sign-in: pending linkers and conflicts (none in the seed), and
 * the user's "similar_children" pairs (a sign-in case), each pair merged or ignored once ("merges" keeps what was done).
 */
internal fun ApiStandIn.linkingRoutes(): List<ApiStandIn.Route> = listOf(
    // the user's pending "linkers" (a sign-in case): the questions are answered with the child's details ("answers")
    ApiStandIn.Route("POST", Regex("quatavia/api/citizens/linkers"), false) { call ->
        json(JsonArray().apply { pendingLinkers(call).firstOrNull()?.let { add(shownLinker(it)) } })
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/citizens/linkers/(\\d+)/verify"), false) { call ->
        val linker = pendingLinkers(call).firstOrNull { it.text("id") == call.groups[0] } ?: return@Route error(404, "No such linking")
        val body = call.json.asJsonObject
        if (linker.getAsJsonObject("answers").entrySet().any { (key, value) -> !body.text(key).equals(value.asString, true) }) {
            return@Route ApiStandIn.Reply(406, JsonObject().apply {
                addProperty("message", "The details do not match our records"); add("questions", shownLinker(linker))
            }.toString().toByteArray())
        }
        // a linker with an "sms_code" (secondary questions) sends that code first; the answers with the code link it
        linker.text("sms_code")?.let { code ->
            when (body.text("code")) {
                null -> {
                    linker.addProperty("sms_sent", (linker.text("sms_sent")?.toInt() ?: 0) + 1)
                    return@Route json(JsonObject())
                }
                code -> Unit
                else -> return@Route error(422, "The code is not correct")
            }
        }
        linker.addProperty("status", "linked")
        add("linkings", JsonObject().apply { addProperty("linker_id", linker.get("id").asLong); addProperty("child_id", linker.get("child_id").asLong) })
        json(JsonObject())
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/citizens/conflicting_records"), false) { call -> json(call.user!!.getAsJsonArray("conflicting_records") ?: JsonArray()) },
    // profile fields the user still has to fill ("mandatory_fields", a sign-in case); what is sent is kept in "mandatory_answers"
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_mandatory_fields"), false) { call ->
        json(call.user!!.getAsJsonArray("mandatory_fields") ?: JsonArray())
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/hh_mandatory_fields"), false) { call ->
        val body = call.json.takeIf { it.isJsonObject }?.asJsonObject ?: return@Route error(422, "Nothing to save")
        add("mandatory_answers", JsonObject().apply { add("body", body.deepCopy()) })
        call.user!!.remove("mandatory_fields")
        json(JsonObject())
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/citizens/similar_hh_children"), false) { call ->
        if (!ownIds(call).contains(call.query["parent_id"])) return@Route error(403, "Not your family")
        val pair = pendingPairs(call).firstOrNull() ?: return@Route json(JsonArray())
        json(pair.getAsJsonArray("children"))
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/citizens/similar_hh_children"), false) { call -> settlePair(call, "merged") },
    ApiStandIn.Route("PUT", Regex("quatavia/api/citizens/similar_hh_children/ignore"), false) { call -> settlePair(call, "ignored") },
)

private fun pendingLinkers(call: ApiStandIn.Call): List<JsonObject> =
    call.user!!.getAsJsonArray("linkers")?.objects()?.filter { it.text("status") == null }.orEmpty()

private fun shownLinker(linker: JsonObject) = linker.deepCopy().apply { remove("answers"); remove("status") }

private fun ownIds(call: ApiStandIn.Call) = setOf(call.user!!.text("id"), call.user.getAsJsonObject("session").text("id"))

private fun pendingPairs(call: ApiStandIn.Call): List<JsonObject> =
    call.user!!.getAsJsonArray("similar_children")?.objects()?.filter { it.text("status") == null }.orEmpty()

private fun ApiStandIn.settlePair(call: ApiStandIn.Call, status: String): ApiStandIn.Reply {
    val body = call.json.asJsonObject
    if (!ownIds(call).contains(body.text("parent_id"))) return error(403, "Not your family")
    val ids = listOf(body.text("hh_child_id"), body.text("other_hh_child_id"))
    val pair = pendingPairs(call).firstOrNull { p -> p.getAsJsonArray("children").objects().map { it.text("id") } == ids }
        ?: return error(404, "No such similar children")
    pair.addProperty("status", status)
    add("merges", JsonObject().apply { addProperty("hh_child_id", ids[0]?.toLong()); addProperty("other_hh_child_id", ids[1]?.toLong()); addProperty("status", status) })
    return json(JsonObject())
}

private fun html(text: String) = ApiStandIn.Reply(200, text.toByteArray(), "text/html; charset=utf-8")

private fun ApiStandIn.mobileNumbers(call: ApiStandIn.Call): List<JsonObject> {
    val parentId = call.user!!.getAsJsonObject("session").text("id")
    return list("mobile_numbers").objects().filter { it.text("parent_id") == parentId }
}

private fun shownNumber(item: JsonObject) = JsonObject().apply {
    addProperty("id", item.get("id").asLong); addProperty("phone_number", item.text("phone_number"))
}

/**
 * Test-only: puts the seed's sign-in case [name] ("signin_cases", "signin_more_cases") on the seed parent, so that the
 * next sign-in answers with it: its "user" fields go on the user, its "session" fields on the login answer.
 */
fun ApiStandIn.useSignInCase(name: String) {
    val seed = (list("signin_cases").objects() + list("signin_more_cases").objects()).first { it.text("name") == name }
    // "{standin}/" in a case stands for this stand-in's address (file links)
    val case = JsonParser.parseString(seed.toString().replace("{standin}/", url)).asJsonObject
    val user = list("users").objects().first()
    case.getAsJsonObject("user")?.entrySet()?.forEach { (key, value) -> user.add(key, value.deepCopy()) }
    case.getAsJsonObject("session")?.entrySet()?.forEach { (key, value) -> user.getAsJsonObject("session").add(key, value.deepCopy()) }
}

/** What the stand-in keeps in list [name] (signatures, confirmations, accepted terms, ...), for tests to read. */
fun ApiStandIn.kept(name: String): List<JsonObject> = list(name).objects()

/** The seed parent's user record as the stand-in keeps it now. */
fun ApiStandIn.seedUser(): JsonObject = list("users").objects().first()
