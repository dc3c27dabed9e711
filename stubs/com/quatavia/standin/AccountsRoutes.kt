// Paths of the API stand-in (ApiStandIn) for accounts (balance, fees, payments, child snapshots, notes, statements)
// and activities (incident, sleep and nappy reports). Seed rows carry "days_ago" so their dates follow today.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.pdf
import com.quatavia.standin.ApiStandIn.Companion.text
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64

private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val DAY_SLASHED: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/** A copy of a seed row with its date field filled from "days_ago" (rows kept later carry their own date). */
private fun dated(row: JsonObject, field: String): JsonObject = row.deepCopy().apply {
    get("days_ago")?.asLong?.let { addProperty(field, LocalDate.now().minusDays(it).format(DAY)) }
}

/** The row belongs to the service or scheme the app asks about (an id it leaves out matches any). */
private fun ofService(row: JsonObject, query: Map<String, String>): Boolean =
    listOf("service_id", "scheme_id").all { key -> query[key]?.let { row.text(key) == it } ?: true }

internal fun ApiStandIn.accountsRoutes(): List<ApiStandIn.Route> {
    // The parent's accounts are with the services and schemes the children attend.
    list("family_members").objects().firstOrNull { it.text("type") == "parent" }?.let { parent ->
        val services = parent.getAsJsonArray("services") ?: JsonArray().also { parent.add("services", it) }
        if (services.size() == 0) list("family_members").objects().filter { it.text("type") == "child" }
            .flatMap { it.getAsJsonArray("services")?.objects().orEmpty() }.forEach { services.add(it.deepCopy()) }
    }
    return listOf(
        // accounts: payment methods, fees with the balance, paying, deleting a scheduled payment, child snapshots
        ApiStandIn.Route("GET", Regex("quatavia/api/payments"), false) { c ->
            list("account_payment_methods").objects().firstOrNull { ofService(it, c.query) }?.let { json(it) }
                ?: error(404, "No payment settings for this service")
        },
        ApiStandIn.Route("POST", Regex("quatavia/api/payments"), false, ::pay),
        ApiStandIn.Route("DELETE", Regex("quatavia/api/payments/(\\d+)"), false) { c ->
            val row = list("account_fees").objects().firstOrNull { it.text("invoice_id") == c.groups[0] }
                ?: return@Route error(404, "No such scheduled payment")
            list("account_fees").remove(row)
            json(JsonObject())
        },
        ApiStandIn.Route("GET", Regex("quatavia/api/family/fees/all"), false, ::fees),
        ApiStandIn.Route("GET", Regex("quatavia/api/family/child_snapshots/get_all_children"), false) { c ->
            json(listed(c, list("child_snapshots")))
        },
        // statements and invoices: a JSON answer naming the PDF, which the files path serves back
        ApiStandIn.Route("GET", Regex("(schemes|services)/(\\d+)/reporting/(statement|invoice)\\.pdf"), false) { c ->
            val name = "${c.groups[2]}-${c.groups[0]}-${c.groups[1]}.pdf"
            val text = "${c.groups[2]} ${c.query["from_year"]}-${c.query["from_month"]}-${c.query["from_day"]} to " +
                "${c.query["to_year"]}-${c.query["to_month"]}-${c.query["to_day"]}"
            json(JsonObject().apply {
                addProperty("download_url", keepFile(name, pdf(text)))
                addProperty("title", name)
                addProperty("message", "Ready")
                addProperty("cache_key", name)
                addProperty("cache_key_indicator", "")
                addProperty("spinner_id", "")
                addProperty("target_id", "")
            })
        },
        // child notes
        ApiStandIn.Route("GET", Regex("quatavia/api/family/notes"), false) { c -> json(listed(c, list("family_notes"))) },
        ApiStandIn.Route("DELETE", Regex("quatavia/api/family/notes/(\\d+)"), false) { c ->
            if (remove("family_notes", c.id())) json(JsonObject()) else error(404, "No such note")
        },
        ApiStandIn.Route("POST", Regex("quatavia/api/family/notes/(add_note|update_note)"), false, ::saveNote),
        // activities
        ApiStandIn.Route("GET", Regex("quatavia/api/citizens/(incident_reports|sleep_reports|nappy_reports)"), false, ::reports),
        ApiStandIn.Route("PUT", Regex("quatavia/api/citizens/incident_reports/(\\d+)/acknowledge"), false) { c ->
            val report = find("incident_reports", c.id()) ?: return@Route error(404, "No such report")
            report.addProperty("status", 2)
            report.addProperty("status_name", "Signed")
            report.addProperty("format_signed_date", LocalDate.now().format(DAY))
            json(JsonObject())
        },
    )
}

/** The fees of a service or scheme between from and to, with its balance; the shape DtoFeesResponse reads. */
private fun ApiStandIn.fees(c: ApiStandIn.Call): ApiStandIn.Reply {
    val balance = list("account_balances").objects().firstOrNull { ofService(it, c.query) }
        ?: return error(404, "No account for this service")
    val from = c.query["from"]?.let { LocalDate.parse(it, DAY) }
    val to = c.query["to"]?.let { LocalDate.parse(it, DAY) }
    val items = list("account_fees").objects().filter { ofService(it, c.query) }.map { dated(it, "transaction_date") }
        .filter { row ->
            val day = LocalDate.parse(row.text("transaction_date"), DAY)
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }.sortedByDescending { it.text("transaction_date") }
    return json(JsonObject().apply {
        add("family_ids", balance.get("family_ids"))
        add("items", JsonArray().apply { items.forEach { add(it) } })
        add("total_balance", JsonObject().apply {
            add("balance", balance.get("balance"))
            add("educator_balances", balance.get("educator_balances"))
        })
    })
}

/**
 * Pays now or schedules a payment. Paying now is a card or bank payment: refused until the test sets the stand-in paid,
 * then it is kept as a credit row and lowers the balance. A scheduled payment moves no money now: it is kept as a
 * scheduled row (with an invoice id) that can be deleted.
 */
private fun ApiStandIn.pay(c: ApiStandIn.Call): ApiStandIn.Reply {
    val form = c.form
    val query = form.filterKeys { it == "service_id" || it == "scheme_id" }
    val methods = list("account_payment_methods").objects().firstOrNull { ofService(it, query) }
        ?: return error(404, "No payment settings for this service")
    if (methods.getAsJsonArray("payment_method").objects().none { it.text("id") == form["payment_method"] })
        return error(422, "Unknown payment method")
    val amount = form["payment_amount"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: return error(422, "Amount is required")
    val row = JsonObject().apply {
        query.forEach { (key, value) -> addProperty(key, value.toLong()) }
        addProperty("debit_amount", 0.0)
        addProperty("credit_amount", amount)
        addProperty("billable", false)
        addProperty("gap_fee", 0.0)
        addProperty("time_from", "")
        addProperty("time_to", "")
    }
    if (form["accounts_switch"] == "true") {
        if (!paid) return error(402, "Payment declined: online payments are not enabled for this account")
        val balance = list("account_balances").objects().first { ofService(it, query) }
        val left = balance.get("balance").asDouble - amount
        balance.addProperty("balance", left)
        balance.getAsJsonArray("educator_balances").objects().firstOrNull()?.let {
            it.addProperty("balance", it.get("balance").asDouble - amount)
        }
        row.addProperty("description", "Payment received")
        row.addProperty("status_name", "Paid")
        row.addProperty("transaction_date", LocalDate.now().format(DAY))
        row.addProperty("balance", left)
    } else {
        val day = form["schedule_payment"] ?: return error(422, "A scheduled payment needs a date")
        row.addProperty("description", "Scheduled payment")
        row.addProperty("status_name", "Scheduled")
        row.addProperty("transaction_date", LocalDate.parse(day, DAY).format(DAY))
        row.add("invoice_id", JsonPrimitive(System.nanoTime() % 1_000_000 + 100_000))
    }
    add("account_fees", row)
    return json(JsonObject())
}

/** Adds a note (add_note) or changes one (update_note, by note[id]); an attachment is kept and served back. */
private fun ApiStandIn.saveNote(c: ApiStandIn.Call): ApiStandIn.Reply {
    val form = formLists(String(c.body))
    fun one(key: String) = form[key]?.firstOrNull()
    val childId = one("hh_child_id")?.toLongOrNull() ?: return error(422, "hh_child_id is required")
    val serviceIds = form["note[services][]"].orEmpty()
    val services = JsonArray().apply {
        serviceIds.forEach { id ->
            val name = list("family_members").objects().flatMap { it.getAsJsonArray("services")?.objects().orEmpty() }
                .firstOrNull { (it.text("service_id") ?: it.text("scheme_id")) == id }?.text("name")
            add(JsonObject().apply { addProperty("id", id); addProperty("name", name ?: "Service") })
        }
    }
    val existing = if (c.groups[0] == "update_note") {
        one("note[id]")?.toLongOrNull()?.let { find("family_notes", it) } ?: return error(404, "No such note")
    } else null
    val note = existing?.getAsJsonObject("enrolment_note") ?: JsonObject()
    val today = LocalDate.now()
    note.addProperty("subject", one("note[subject]").orEmpty())
    note.addProperty("content", one("note[content]").orEmpty())
    note.addProperty("notable_type", one("note[applicable_to]") ?: "Child")
    note.addProperty("parents", one("note[parents]") == "true")
    note.addProperty("share_to_service", one("note[share_to_service]") == "true")
    note.add("services", services)
    note.addProperty("updated_at", today.format(DAY) + "T00:00:00")
    one("attachment[file]")?.takeIf { it.isNotBlank() }?.let { file ->
        val name = one("attachment[file_name]") ?: "attachment"
        note.addProperty("attachment_filename", name)
        note.addProperty("attachment_url", keepFile(name, Base64.getMimeDecoder().decode(file.substringAfter("base64,"))))
        note.addProperty("has_attachment", true)
    }
    if (existing != null) return json(JsonObject())
    val row = add("family_notes", JsonObject().apply {
        addProperty("hh_child_id", childId)
        one("service_id")?.toLongOrNull()?.let { addProperty("service_id", it) }
        addProperty("created_by", c.user?.getAsJsonObject("session")?.text("user_name") ?: "")
        add("enrolment_note", note)
    })
    note.addProperty("id", row.get("id").asLong)
    note.addProperty("notable_id", childId)
    note.addProperty("is_owner", true)
    note.addProperty("user_id", one("current_user_id")?.toLongOrNull() ?: 0L)
    note.addProperty("created_at", today.format(DAY) + "T00:00:00")
    note.addProperty("formated_created_at", today.format(DateTimeFormatter.ofPattern("dd MMM yyyy")))
    if (!note.has("has_attachment")) {
        note.addProperty("has_attachment", false)
        note.addProperty("attachment_filename", "")
        note.addProperty("attachment_url", "")
    }
    return json(JsonObject())
}

/** A child's reports of one kind for a service, newest first, within from/to (dd/MM/yyyy), a page of per_page. */
private fun ApiStandIn.reports(c: ApiStandIn.Call): ApiStandIn.Reply {
    val kind = c.groups[0]
    val dateField = when (kind) {
        "incident_reports" -> "format_r_date"
        "sleep_reports" -> "activity_date"
        else -> "nappy_date"
    }
    val from = c.query["from"]?.let { LocalDate.parse(it, DAY_SLASHED) }
    val to = c.query["to"]?.let { LocalDate.parse(it, DAY_SLASHED) }
    var rows = list(kind).objects().filter { it.text("child_id") == c.query["hh_child_id"] && ofService(it, c.query) }
        .map { dated(it, dateField) }
        .filter { row ->
            val day = LocalDate.parse(row.text(dateField), DAY)
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }.sortedByDescending { it.text(dateField) }
    if (kind == "incident_reports") rows.forEach { row ->
        val day = LocalDate.parse(row.text(dateField), DAY)
        row.addProperty("last_modified", "${day.format(DAY_SLASHED)} ${row.text("format_r_time")?.uppercase()}")
    }
    val total = rows.size
    val size = c.query["per_page"]?.toIntOrNull()
    val page = c.query["page"]?.toIntOrNull() ?: 1
    if (size != null) rows = rows.drop((page - 1) * size).take(size)
    return json(JsonArray().apply {
        add(JsonObject().apply {
            addProperty("total_entries", total)
            addProperty("is_last_page", size == null || page * size >= total)
        })
        add(JsonArray().apply { rows.forEach { add(it) } })
    })
}

/** Form fields with their repeated values (hh_child_ids[], note[services][]). */
private fun formLists(body: String): Map<String, List<String>> = body.split("&").filter { it.isNotEmpty() }.groupBy(
    { java.net.URLDecoder.decode(it.substringBefore("="), "UTF-8") },
    { java.net.URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") })
