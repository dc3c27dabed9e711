// Stand-in for the app's HTTP API server (QuataViaApi, ProfileApi, AccountsApi, BookMeApi, EducateApi, LinkingApi,
// VimeoApi, feed_australia ApiInterface): a small local server on 127.0.0.1 serving only the paths the app calls, from
// seed.json (one family); it keeps in memory what the app changes. Sign-in is a plain stand-in; billing answers unpaid.
package com.quatavia.standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quatavia.network.QuataViaApi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ApiStandIn private constructor(private val server: HttpServer) {

    /** One request: its path groups, query, headers, body, and the user its token (or Basic login) names. */
    class Call(val exchange: HttpExchange, val groups: List<String>, val query: Map<String, String>, val body: ByteArray,
               val user: JsonObject?) {
        val json: JsonElement by lazy { if (body.isEmpty()) JsonNull.INSTANCE else JsonParser.parseString(String(body)) }
        val form: Map<String, String> by lazy { decode(String(body)) }
        fun id(index: Int = 0): Long = groups[index].toLong()
    }

    class Reply(val code: Int, val body: ByteArray, val type: String = JSON, val headers: Map<String, String> = mapOf())

    class Route(val method: String, val path: Regex, val open: Boolean, val handle: (Call) -> Reply)

    private val gson = Gson()
    private val data: JsonObject =
        JsonParser.parseReader(ApiStandIn::class.java.getResourceAsStream("seed.json")!!.reader()).asJsonObject
    private val sessions = HashMap<String, JsonObject>()
    private val files = HashMap<Long, Pair<String, ByteArray>>()
    private var nextId = 90000L

    /** Read by the billing paths: card payments and checkouts are refused, and the Educate subscription answers expired (its items refused), until a test sets this. */
    @Volatile internal var paid = false
        private set

    val url: String = "http://127.0.0.1:${server.address.port}/"

    private val routes: List<Route> by lazy { signInRoutes() + signInAreaRoutes() + homeRoutes() + profileRoutes() + servicesRoutes() + bookMeRoutes() + accountsRoutes() + feedRoutes() }

    private fun signInRoutes() = listOf(
        // sign-in
        Route("POST", Regex("quatavia/api/session"), true, ::login),
        Route("DELETE", Regex("quatavia/api/session/(\\d+)"), false, ::logout),
        Route("GET", Regex("quatavia/api/family/members"), false) { json(listed(it, list("family_members"))) },
        Route("GET", Regex("quatavia/api/profile/constants"), false) { json(list("constants")) },
        Route("PUT", Regex("quatavia/api/users/(\\d+)"), false, ::updateUser),
        Route("GET", Regex("quatavia/api/legals/document"), true, ::legal),
        Route("POST", Regex("quatavia/api/users/passwords"), true, ::resetPassword),
        // files the stand-in keeps (keepFile) are fetched back by the URL it gave for them
        Route("GET", Regex("files/(\\d+)/.*"), true) { c ->
            files[c.id()]?.let { (name, bytes) -> Reply(200, bytes, URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream") }
                ?: error(404, "No such file")
        },
    )

    /** Makes card payments, checkouts and the Educate subscription paid (true) or unpaid again (false). */
    fun setPaid(paid: Boolean) {
        this.paid = paid
    }

    fun stop() {
        server.stop(0)
        (server.executor as ExecutorService).shutdownNow()
        if (System.getProperty(QuataViaApi.API_URL_SETTING) == url) System.clearProperty(QuataViaApi.API_URL_SETTING)
    }

    // ---- sign-in

    private fun login(call: Call): Reply {
        val body = call.json.asJsonObject
        val login = body.text("login") ?: ""
        val user = list("users").objects().firstOrNull {
            (it.text("username") == login || it.text("email").equals(login, true)) && it.text("password") == body.text("password")
        } ?: return Reply(401, "{}".toByteArray())
        // updated terms: 403 with what to accept, until a login carries accepted_legal (kept in "accepted_legals")
        user.getAsJsonObject("pending_legal")?.let { legal ->
            if (body.text("accepted_legal") == null) return Reply(403, gson.toJson(legal).toByteArray())
            add("accepted_legals", JsonObject().apply { addProperty("legal_type", body.text("accepted_legal")); addProperty("program", body.text("program")) })
            user.remove("pending_legal")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user
        val response = user.getAsJsonObject("session").deepCopy()
        if (user.text("skip_mobile_verification") == "true") response.addProperty("need_to_verify_mobile_number", false)
        response.addProperty("auth_token", token)
        return json(response, mapOf("Set-Cookie" to "$COOKIE=$token; Path=/"))
    }

    /** The path carries the parent id of the session (the login's "id"); every token of that user ends. */
    private fun logout(call: Call): Reply {
        val user = call.user!!
        if (user.getAsJsonObject("session").text("id") != call.groups[0]) return error(404, "No such session")
        sessions.values.removeAll { it === user }
        return json(JsonObject())
    }

    /** Keeps what the app sends for its user (push token and device type, skip_mobile_verification). */
    private fun updateUser(call: Call): Reply {
        val user = call.user!!
        if (user.text("id") != call.groups[0]) return error(404, "No such user")
        call.json.asJsonObject.entrySet().forEach { (key, value) -> user.add(key, value) }
        return json(JsonObject())
    }

    private fun legal(call: Call): Reply {
        val program = call.query["program"] ?: "All"
        return list("legals").objects().firstOrNull {
            it.text("legal_type").equals(call.query["legal_type"], true) && (it.text("program") == program || it.text("program") == "All")
        }?.let { json(it) } ?: error(404, "No such document")
    }

    private fun resetPassword(call: Call): Reply {
        val name = call.form["username"] ?: ""
        val user = list("users").objects().firstOrNull { it.text("username") == name || it.text("email").equals(name, true) }
            ?: return error(404, "No account with that username or email")
        user.addProperty("password_reset_requested", true)
        return json(JsonObject().apply { addProperty("message", "Password reset instructions were sent") })
    }

    // ---- shared helpers for every area's paths

    internal fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /**
     * A list as the app asks for it: each query key that is a field of the items filters on its value, "query" searches
     * the text fields, "sort_by" with "sort_direction" sorts, "page" (from 1) with "per_page" or "limit" picks a page.
     */
    internal fun listed(call: Call, items: JsonArray): JsonArray {
        var rows = items.objects()
        call.query.filterKeys { it !in CONTROL_KEYS }.forEach { (key, value) ->
            if (rows.any { it.has(key) }) rows = rows.filter { it.text(key) == value }
        }
        call.query["query"]?.takeIf { it.isNotBlank() }?.let { text ->
            rows = rows.filter { row -> row.entrySet().any { it.value.isJsonPrimitive && it.value.asString.contains(text, true) } }
        }
        call.query["sort_by"]?.let { key ->
            rows = rows.sortedWith(compareBy<JsonObject> { it.text(key)?.toDoubleOrNull() }.thenBy { it.text(key) })
            if (call.query["sort_direction"] == "desc") rows = rows.reversed()
        }
        val size = (call.query["per_page"] ?: call.query["limit"])?.toIntOrNull()
        if (size != null) rows = rows.drop(((call.query["page"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
        return JsonArray().apply { rows.forEach { add(it) } }
    }

    /** Adds an item to a list under a new id, so later reads show it. */
    internal fun add(name: String, item: JsonObject): JsonObject = item.also {
        if (!it.has("id")) it.addProperty("id", nextId++)
        list(name).add(it)
    }

    internal fun find(name: String, id: Long): JsonObject? = list(name).objects().firstOrNull { it.text("id") == id.toString() }

    /** Merges the sent fields into an item; null when there is no such item. */
    internal fun update(name: String, id: Long, changes: JsonObject): JsonObject? =
        find(name, id)?.also { item -> changes.entrySet().forEach { (key, value) -> item.add(key, value) } }

    internal fun remove(name: String, id: Long): Boolean = find(name, id)?.let { list(name).remove(it) } ?: false

    /** Keeps an uploaded file and gives the URL that serves it back. */
    internal fun keepFile(name: String, bytes: ByteArray): String {
        val id = nextId++
        files[id] = name to bytes
        return "${url}files/$id/${name.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
    }

    /** The URL that serves back a file the app uploaded to "hh_files". */
    internal fun hhFileUrl(file: JsonObject) = "${url}quatavia/api/hh_files/${file.text("id")}/${file.text("file_name")}"

    internal fun json(element: JsonElement, headers: Map<String, String> = mapOf()) =
        Reply(200, gson.toJson(element).toByteArray(), JSON, headers)

    internal fun error(code: Int, message: String) =
        Reply(code, gson.toJson(JsonObject().apply { addProperty("error", message) }).toByteArray())

    // ---- the server

    /** The user of a live token (auth_token query or the session cookie), or of Basic credentials that match a user. */
    private fun caller(exchange: HttpExchange, query: Map<String, String>): JsonObject? {
        query["auth_token"]?.let { return sessions[it] }
        exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Basic ") }?.let { header ->
            val (name, password) = String(Base64.getDecoder().decode(header.substring(6)), Charsets.ISO_8859_1).split(":", limit = 2) + ""
            return list("users").objects().firstOrNull { it.text("username") == name && it.text("password") == password }
        }
        val cookie = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("$COOKIE=") }
        return cookie?.let { sessions[it.substringAfter("=")] }
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimStart('/')
            val query = decode(exchange.requestURI.rawQuery ?: "")
            val body = exchange.requestBody.readBytes()
            synchronized(this) {
                val (route, match) = routes.firstNotNullOfOrNull { r ->
                    r.path.matchEntire(path)?.takeIf { r.method == exchange.requestMethod }?.let { r to it }
                } ?: run {
                    System.err.println("ApiStandIn: no path ${exchange.requestMethod} /$path")
                    return@synchronized error(404, "No such path")
                }
                val user = caller(exchange, query)
                if (!route.open && user == null) error(401, "Not signed in")
                else route.handle(Call(exchange, match.groupValues.drop(1), query, body, user))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error(400, e.toString())
        }
        reply.headers.forEach { (key, value) -> exchange.responseHeaders.add(key, value) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    companion object {
        private const val JSON = "application/json; charset=utf-8"
        private const val COOKIE = "quatavia_session"
        private val CONTROL_KEYS = setOf("auth_token", "not_need_auth_token", "page", "per_page", "limit", "query", "sort_by", "sort_direction")

        /** Starts on 127.0.0.1 at a free port and points every API client at it (QuataViaApi.API_URL_SETTING). */
        fun start(): ApiStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            val standIn = ApiStandIn(server)
            server.executor = Executors.newCachedThreadPool { Thread(it, "ApiStandIn").apply { isDaemon = true } }
            server.createContext("/") { standIn.serve(it) }
            server.start()
            System.setProperty(QuataViaApi.API_URL_SETTING, standIn.url)
            return standIn
        }

        private fun decode(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

        internal fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

        internal fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

        /** A one-page PDF that shows [text]. */
        internal fun pdf(text: String): ByteArray {
            val stream = "BT /F1 12 Tf 40 780 Td (${text.replace(Regex("[()\\\\]"), "")}) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }
    }
}
