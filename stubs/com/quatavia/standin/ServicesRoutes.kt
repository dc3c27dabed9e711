// Paths of the API stand-in (ApiStandIn) for educate and locker (alerts, logs, news, vault). Seed rows carry
// "days_ago" so their dates follow today; what the app changes is kept in the lists, uploads with keepFile.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64

private val SERVER_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
/** A server time as the app's DateHelper reads it: with this machine's offset, as +hhmm. */
private val SERVER_TIME_ZONED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneId.systemDefault())
private val SHORT_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

/** A copy of a seed row with [field] (and its formatted twin) filled from "days_ago"; kept rows carry their own date. */
internal fun withDate(row: JsonObject, field: String, formatted: String? = null): JsonObject = row.deepCopy().apply {
    get("days_ago")?.asLong?.let {
        val time = LocalDate.now().minusDays(it).atTime(9, 30)
        addProperty(field, time.atZone(ZoneId.systemDefault()).format(SERVER_TIME_ZONED))
        formatted?.let { name -> addProperty(name, time.format(SHORT_DAY)) }
    }
}

/** Rows whose [field] date (yyyy-MM-dd...) lies within the query's from..to days. */
private fun within(rows: List<JsonObject>, field: String, query: Map<String, String>): JsonArray {
    val from = query["from"]?.take(10) ?: "0000"
    val to = query["to"]?.take(10) ?: "9999"
    return JsonArray().apply { rows.filter { (it.text(field)?.take(10) ?: "") in from..to }.forEach { add(it) } }
}

/** A page as the app's page parser reads it: [{total_entries, is_last_page}, [items]]. */
private fun ApiStandIn.paged(call: ApiStandIn.Call, items: JsonArray): JsonArray {
    val all = listed(ApiStandIn.Call(call.exchange, call.groups, call.query - "page" - "limit" - "per_page", call.body, call.user), items)
    val page = listed(call, items)
    val size = (call.query["limit"] ?: call.query["per_page"])?.toIntOrNull() ?: all.size()
    val last = (call.query["page"]?.toIntOrNull() ?: 1) * size >= all.size()
    return JsonArray().apply {
        add(JsonObject().apply { addProperty("total_entries", all.size()); addProperty("is_last_page", last) })
        add(page)
    }
}

private fun created() = ApiStandIn.Reply(201, "{}".toByteArray())

/** A seed document's file is kept on first read, so its attachment_url downloads (a small stand-in PDF). */
private fun ApiStandIn.downloadable(row: JsonObject): JsonObject = row.apply {
    if (text("attachment_url")?.startsWith("http") == false)
        addProperty("attachment_url", keepFile(text("attachment_file_name") ?: "file.pdf", "%PDF-1.4 ${text("display_file_name")}".toByteArray()))
}

/** A child's educate list as the app reads it: {items, total_entries}, the child's rows at the asked service, paged. */
private fun ApiStandIn.educateList(call: ApiStandIn.Call, name: String): ApiStandIn.Reply {
    val rows = JsonArray().apply { list(name).objects().filter { it.text("hh_child_id") == call.groups[0] }.forEach { add(it) } }
    val all = listed(ApiStandIn.Call(call.exchange, call.groups, call.query - "page" - "limit", call.body, call.user), rows)
    return json(JsonObject().apply { add("items", listed(call, rows)); addProperty("total_entries", all.size()) })
}

/** Comments on one item: top-level ones with their replies under sub_comments. */
private fun ApiStandIn.comments(call: ApiStandIn.Call): ApiStandIn.Reply {
    val rows = list("educate_comments").objects().filter {
        it.text("commentable_id") == call.query["commentable_id"] && it.text("commentable_type") == call.query["commentable_type"]
    }
    val top = rows.filter { it.text("parent_id") == null }.map { comment ->
        comment.deepCopy().apply {
            val replies = JsonArray().apply { rows.filter { it.text("parent_id") == comment.text("id") }.forEach { add(it) } }
            add("sub_comments", JsonObject().apply { add("items", replies); addProperty("total_entries", replies.size()) })
        }
    }
    return json(JsonObject().apply { add("items", JsonArray().apply { top.forEach { add(it) } }); addProperty("total_entries", top.size) })
}

internal fun ApiStandIn.servicesRoutes(): List<ApiStandIn.Route> = listOf(
    // educate: the subscription (expired unless paid), then, refused while it is expired, the child's lists, one item, its comments
    ApiStandIn.Route("GET", Regex("quatavia/api/educate/subscription"), false) { _ ->
        json(JsonObject().apply { addProperty("expired", !paid); addProperty("status", if (paid) "active" else "expired") })
    },
) + educateRoutes().map { r ->
    ApiStandIn.Route(r.method, r.path, r.open) { c -> if (paid) r.handle(c) else error(403, "The Educate subscription has expired") }
} + lockerRoutes()

private fun ApiStandIn.educateRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_children/(\\d+)/observations\\.json"), false) { c -> educateList(c, "educate_observations") },
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_children/(\\d+)/cycle_of_plannings"), false) { c -> educateList(c, "educate_cycles") },
    ApiStandIn.Route("GET", Regex("quatavia/api/hh_children/(\\d+)/program_plannings"), false) { c -> educateList(c, "educate_programs") },
    ApiStandIn.Route("GET", Regex("quatavia/api/(observations|cycle_of_plannings|program_plannings)/(\\d+)"), false) { c ->
        val name = mapOf("observations" to "educate_observations", "cycle_of_plannings" to "educate_cycles")[c.groups[0]] ?: "educate_programs"
        find(name, c.id(1))?.let { ApiStandIn.Reply(200, it.toString().toByteArray()) } ?: error(404, "No such item")
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/comments"), false) { c -> comments(c) },
    ApiStandIn.Route("POST", Regex("quatavia/api/comments"), false) { c ->
        val sent = c.json.asJsonObject
        if (sent.text("body").isNullOrBlank()) return@Route error(422, "Comment can't be blank")
        val comment = add("educate_comments", JsonObject().apply {
            listOf("body", "commentable_id", "commentable_type", "hh_child_id").forEach { key -> sent.get(key)?.let { add(key, it) } }
            sent.text("comment_id")?.let { addProperty("parent_id", it.toLong()) }
            addProperty("owner_name", c.user!!.getAsJsonObject("session").text("user_name"))
            addProperty("hh_user_id", c.user.text("id")!!.toLong())
            addProperty("user_id", c.user.text("id")!!.toLong())
            addProperty("current_user_is_owner", true)
            addProperty("human_updated_at", "just now")
            addProperty("updated_at", SERVER_TIME_ZONED.format(java.time.Instant.now()))
            addProperty("level", if (sent.text("comment_id") == null) 0 else 1)
        })
        ApiStandIn.Reply(201, comment.toString().toByteArray())
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/comments/(\\d+)"), false) { c ->
        update("educate_comments", c.id(), JsonObject().apply { add("body", c.json.asJsonObject.get("body")) })?.let { json(it) }
            ?: error(404, "No such comment")
    },
    ApiStandIn.Route("DELETE", Regex("quatavia/api/comments/(\\d+)"), false) { c ->
        list("educate_comments").objects().filter { it.text("parent_id") == c.groups[0] }.forEach { list("educate_comments").remove(it) }
        if (remove("educate_comments", c.id())) json(JsonObject()) else error(404, "No such comment")
    },
)

private fun ApiStandIn.lockerRoutes(): List<ApiStandIn.Route> = listOf(
    // locker: alerts (the one list home's alerts show too) and logs for a period, marking alerts read (their articles
    // are the home area's hw_posts and news_feeds)
    ApiStandIn.Route("GET", Regex("quatavia/api/logs/alerts"), false) { c ->
        json(within(list("alerts").objects().map { withDate(it, "alert_date", "formatted_alert_date") }, "alert_date", c.query))
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/logs"), false) { c ->
        json(within(list("locker_logs").objects().map { withDate(it, "created_at", "formatted_created_at") }, "created_at", c.query))
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/alerts/archive"), false) { c ->
        c.json.asJsonObject.getAsJsonArray("data")?.objects()?.forEach { sent ->
            list("alerts").objects().filter { it.text("id") == sent.text("id") }.forEach { it.addProperty("unread", 0) }
        }
        json(JsonObject())
    },
    // locker vault: the user's documents (searched, sorted, paged), the services' documents, upload, rename, delete
    ApiStandIn.Route("GET", Regex("quatavia/api/vaults"), false) { c ->
        val mine = JsonArray().apply { list("vaults").objects().filter { it.text("hh_user_id") == c.user!!.text("id") }.forEach { add(downloadable(it)) } }
        json(paged(c, mine))
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/parent_services_vaults"), false) { _ ->
        list("service_vaults").objects().forEach { service -> service.getAsJsonArray("vaults")?.objects()?.forEach { downloadable(it) } }
        json(JsonObject().apply { add("items", list("service_vaults")) })
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/vaults"), false) { c ->
        val name = c.form["file_name"] ?: "file"
        val now = LocalDateTime.now().format(SERVER_TIME)
        val item = add("vaults", JsonObject().apply {
            addProperty("attachment_content_type", c.form["file_content"])
            addProperty("attachment_file_name", name)
            addProperty("attachment_url", keepFile(name, Base64.getMimeDecoder().decode((c.form["data"] ?: "").substringAfter("base64,"))))
            addProperty("attachment_updated_at", now)
            addProperty("created_at", now)
            addProperty("display_file_name", c.form["name"] ?: name)
            addProperty("hh_user_id", c.user!!.text("id")!!.toInt())
            addProperty("uploadable_kind", 0)
        })
        ApiStandIn.Reply(201, item.toString().toByteArray())
    },
    ApiStandIn.Route("PUT", Regex("quatavia/api/vaults/(\\d+)"), false) { c ->
        val name = c.query["display_file_name"]?.takeIf { it.isNotBlank() } ?: return@Route error(422, "Name can't be blank")
        update("vaults", c.id(), JsonObject().apply { addProperty("display_file_name", name) })?.let { created() }
            ?: error(404, "No such document")
    },
    ApiStandIn.Route("DELETE", Regex("quatavia/api/vaults/(\\d+)"), false) { c ->
        if (remove("vaults", c.id())) json(JsonObject()) else error(404, "No such document")
    },
)
