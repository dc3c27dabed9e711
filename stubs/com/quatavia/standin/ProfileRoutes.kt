// Paths of the API stand-in (ApiStandIn) for profile: each member's profile sections (seed "profile_sections":
// member_type users|children, member_id, section, data), read by section and changed by the profile PUTs.
package com.quatavia.standin

import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text

internal fun ApiStandIn.profileRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("quatavia/api/profile/(users|children)/(\\d+)"), false) { call ->
        val section = call.query["section"] ?: "1"
        val member = call.groups[0] to call.groups[1]
        if (!knownMember(member)) error(404, "No such family member")
        else json(profileSection(member, section)?.getAsJsonObject("data") ?: JsonObject())
    },
    // identity, health, account, welfare and avatar changes: the sent fields (under "user" or "child") join the
    // sent section, and every other section of the member that has the same field
    ApiStandIn.Route("PUT", Regex("quatavia/api/profile/(users|children)/(\\d+)"), false) { call ->
        val member = call.groups[0] to call.groups[1]
        val body = call.json.asJsonObject
        val changes = (body.getAsJsonObject("user") ?: body.getAsJsonObject("child") ?: JsonObject())
        val section = body.text("section") ?: "1"
        if (!knownMember(member)) error(404, "No such family member")
        else {
            val target = profileSection(member, section) ?: JsonObject().also {
                it.addProperty("member_type", member.first); it.addProperty("member_id", member.second.toLong())
                it.addProperty("section", section.toInt()); it.add("data", JsonObject()); list("profile_sections").add(it)
            }
            list("profile_sections").objects().filter { it.text("member_type") == member.first && it.text("member_id") == member.second }
                .forEach { row ->
                    val data = row.getAsJsonObject("data")
                    changes.entrySet().forEach { (key, value) -> if (row === target || data.has(key)) data.add(key, value) }
                }
            json(JsonObject().apply { addProperty("send_confirmation", false); addProperty("need_go_to_verification_page", false) })
        }
    },
)

private fun ApiStandIn.knownMember(member: Pair<String, String>): Boolean =
    list("family_members").objects().any { it.text("id") == member.second && (it.text("type") == "child") == (member.first == "children") }

private fun ApiStandIn.profileSection(member: Pair<String, String>, section: String): JsonObject? =
    list("profile_sections").objects().firstOrNull {
        it.text("member_type") == member.first && it.text("member_id") == member.second && it.text("section") == section
    }
