// Paths of the API stand-in (ApiStandIn) for home and content: quatavia, show, display, hubwiki, support.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text

internal fun ApiStandIn.homeRoutes(): List<ApiStandIn.Route> = listOf(
    // home: news, gallery, alerts (page responses: [totals, items])
    ApiStandIn.Route("GET", Regex("quatavia/api/news_feeds"), false) { c ->
        val key = when (c.query["sort_by"]) { "title" -> "title"; "author" -> "author_name"; else -> "posted_at" }
        var rows = list("home_news").objects().sortedBy { it.text(key) }
        if (key == "posted_at") rows = rows.reversed()
        json(homePage(c, rows))
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/news_feeds/(\\d+)"), false) { c ->
        find("home_news", c.id())?.let { json(homeUrls(it.deepCopy().apply { addProperty("posted_time", text("posted_at")) })) }
            ?: error(404, "No such news")
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/images"), false) { c ->
        val child = c.query["hh_child_id"]
        val rows = list("home_gallery").objects().filter { image ->
            child == null || (image.getAsJsonArray("hh_child_ids").any { it.asString == child } &&
                c.query["service_id"].let { it.isNullOrEmpty() || it == "null" || it == image.text("service_id") || it == image.text("scheme_id") })
        }
        json(homePage(c, rows))
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/images/(\\d+)"), false) { c ->
        find("home_gallery", c.id())?.let { json(homeUrls(it.deepCopy())) } ?: error(404, "No such image")
    },
    // the newest first, from the one list the Locker's alerts show too
    ApiStandIn.Route("GET", Regex("quatavia/api/alerts"), false) { c ->
        json(homePage(c, list("alerts").objects().map { withDate(it, "alert_date", "formatted_alert_date") }.sortedByDescending { it.text("alert_date") }))
    },
    // files the seed names (pictures, attachments, videos): a small placeholder of the named type
    ApiStandIn.Route("GET", Regex("files/(gallery|news|video)/(.+)"), true) { c ->
        val name = c.groups[1]
        when {
            name.endsWith(".png") -> ApiStandIn.Reply(200, PNG, "image/png")
            name.endsWith(".pdf") -> ApiStandIn.Reply(200, "%PDF-1.4\n%%EOF\n".toByteArray(), "application/pdf")
            else -> ApiStandIn.Reply(200, ByteArray(64), "video/mp4")
        }
    },
    // the conflicting records of a sign-in case ("conflicting_records"), resolved with the picked record ids ("conflict_resolutions")
    ApiStandIn.Route("POST", Regex("quatavia/api/citizens/conflicting_records"), false) { c ->
        val body = c.json.asJsonObject
        val user = c.user!!
        if (body.text("parent_id") != user.text("id") && body.text("parent_id") != user.getAsJsonObject("session").text("id"))
            return@Route error(403, "Not your family")
        val child = user.getAsJsonArray("conflicting_records")?.objects()?.firstOrNull { it.has("first_name") }
        if (child == null || child.text("id") != body.text("hh_child_id")) return@Route error(404, "No such conflicting records")
        add("conflict_resolutions", body.deepCopy())
        user.remove("conflicting_records")
        json(JsonObject())
    },
    // hubwiki
    ApiStandIn.Route("GET", Regex("quatavia/api/wiki/articles/today_topic"), false) {
        list("wiki_articles").objects().firstOrNull { it.text("today_topic") == "true" }?.let { json(it) } ?: error(404, "No topic today")
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/wiki/articles/(\\d+)"), false) { c ->
        find("wiki_articles", c.id())?.let { json(it) } ?: error(404, "No such article")
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/search"), false) { c ->
        val q = c.query["q"].orEmpty()
        val found = list("wiki_articles").objects().filter { a ->
            listOf("title", "content", "preview_content").any { a.text(it)?.contains(q, true) == true }
        }
        val size = c.query["limit"]?.toIntOrNull() ?: found.size
        val page = found.drop(((c.query["page"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
        val group = JsonObject().apply { add("articles", JsonArray().apply { page.forEach { add(it) } }) }
        val matched = JsonObject().apply { add("grouped_articles", JsonArray().apply { add(group) }) }
        json(JsonObject().apply { add("matched_items", JsonArray().apply { add(matched) }) })
    },
    // support
    ApiStandIn.Route("GET", Regex("quatavia/api/hw_posts"), false) {
        val posts = JsonObject()
        for (kind in listOf("announcements", "faq"))
            posts.add(kind, JsonArray().apply { list("support_posts").objects().filter { it.text("kind") == kind }.forEach { add(it) } })
        json(JsonArray().apply { add(posts) })
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/hw_posts/(\\d+)"), false) { c ->
        find("support_posts", c.id())?.let { json(it) } ?: error(404, "No such post")
    },
    ApiStandIn.Route("GET", Regex("videos/support_tutorial"), true) { json(homeUrls(list("support_video")[0].deepCopy())) },
)

/** A page as the home lists answer it: [{"total_entries": n}, [items of the page]] ("page" from 1, "limit"). */
private fun ApiStandIn.homePage(c: ApiStandIn.Call, rows: List<JsonObject>): JsonArray {
    val size = c.query["limit"]?.toIntOrNull() ?: rows.size
    val page = rows.drop(((c.query["page"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
    return JsonArray().apply {
        add(JsonObject().apply { addProperty("total_entries", rows.size) })
        add(JsonArray().apply { page.forEach { add(homeUrls(it.deepCopy())) } })
    }
}

/** The seed names its files by path; the app gets them at this stand-in's address. */
private fun ApiStandIn.homeUrls(element: JsonElement): JsonElement = element.also {
    when {
        it.isJsonArray -> it.asJsonArray.forEach { child -> homeUrls(child) }
        it.isJsonObject -> it.asJsonObject.entrySet().forEach { (key, value) ->
            if (value.isJsonPrimitive && value.asString.startsWith("files/")) it.asJsonObject.addProperty(key, url + value.asString)
            else homeUrls(value)
        }
    }
}

private val PNG: ByteArray = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYGAAAAAEAAH2FzhVAAAAAElFTkSuQmCC")
