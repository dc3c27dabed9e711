// Paths of the API stand-in (ApiStandIn) for BookMe: settings, saved card (hub-debit method), the month's events,
// balances and subsidies, enrolment, checkout and booking confirmation. Card updates and checkouts are refused
// until the stand-in is set paid; what the app books is kept ("bookme_bookings") and later event reads show it.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text
import java.time.LocalDate

/** The query's service and scheme match the row's (a key the query leaves out matches any row). */
private fun sameService(row: JsonObject, query: Map<String, String>) =
    listOf("service_id", "scheme_id").all { key -> query[key]?.let { row.text(key) == it } ?: true }

/** The child's bookable events at the asked service or scheme in the asked month; "days_ahead" dates a seed row from today. */
private fun ApiStandIn.events(call: ApiStandIn.Call): ApiStandIn.Reply {
    val month = call.query["month"]?.toIntOrNull()
    val year = call.query["year"]?.toIntOrNull()
    val booked = list("bookme_bookings").objects().map { it.text("event_id") to it.text("hh_child_id") }.toSet()
    val rows = list("bookme_events").objects().map { row ->
        row.deepCopy().apply {
            get("days_ahead")?.asLong?.let { addProperty("date", LocalDate.now().plusDays(it).toString()) }
            if ((text("id") to text("hh_child_id")) in booked) { addProperty("status", "paid"); addProperty("has_bookings", true) }
        }
    }.filter { row ->
        val date = LocalDate.parse(row.text("date"))
        row.text("hh_child_id") == call.query["hh_child_id"] && sameService(row, call.query) &&
            (month == null || date.monthValue == month) && (year == null || date.year == year)
    }
    return json(JsonArray().apply { rows.forEach { add(it) } })
}

/** The child's hub-debit method (saved card per service group), or one without hub-debit services. */
private fun ApiStandIn.hubDebit(childId: String?): JsonObject =
    list("bookme_hubdebit").objects().firstOrNull { it.text("hh_child_id") == childId }
        ?: list("bookme_hubdebit").objects().firstOrNull { it.text("hh_child_id") == null }
        ?: JsonObject().apply { addProperty("have_hubdebit_services", false) }

/** Card payments are refused unless the stand-in is set paid; then the card is kept for every service of the child. */
private fun ApiStandIn.saveCard(call: ApiStandIn.Call): ApiStandIn.Reply {
    if (!paid) return error(402, "The card was declined")
    val form = call.form
    val number = form["hubdebit_method[credit_card_number]"]?.filter { it.isDigit() } ?: ""
    val method = hubDebit(form["hh_child_id"])
    method.getAsJsonArray("hubdebit_services")?.objects()?.forEach {
        it.addProperty("cc_active", true)
        it.addProperty("cc_name", form["hubdebit_method[credit_card_name]"])
        it.addProperty("cc_number", "**** **** **** " + number.takeLast(4))
        it.addProperty("cc_expire", "${form["hubdebit_method[credit_card_expiry_month]"]}/${form["hubdebit_method[credit_card_expiry_year]"]?.takeLast(2)}")
    }
    method.addProperty("payment_saved", true)
    return json(method)
}

/** Balance and, per asked event, its fee as the gap fee (no subsidy). */
private fun ApiStandIn.subsidies(call: ApiStandIn.Call): ApiStandIn.Reply {
    val ids = call.exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.startsWith("event_ids") }.map { it.substringAfter("=") }
    val subsidies = JsonArray()
    list("bookme_events").objects().filter { it.text("id") in ids && it.text("hh_child_id") == call.query["hh_child_id"] }.forEach { event ->
        subsidies.add(JsonObject().apply {
            addProperty("fee", event.get("fee").asDouble); addProperty("gap_fee", event.get("fee").asDouble)
            addProperty("ccs", 0.0); addProperty("transaction_fee", 0.0); addProperty("is_ccs_service", false)
        })
    }
    return json(JsonObject().apply { add("balance", JsonObject().apply { addProperty("balance", "0.00") }); add("subsidies", subsidies) })
}

/** Enrolments by service (or scheme) id, then child id: {"301": {"2001": 1}}. */
private fun ApiStandIn.enrolments(call: ApiStandIn.Call): ApiStandIn.Reply {
    val service = call.query["services[0][service_id]"] ?: call.query["services[0][scheme_id]"]
    val children = call.exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.startsWith("hh_child_id") }.map { it.substringAfter("=") }
    val result = JsonObject()
    list("bookme_enrolments").objects().filter { it.text("service") == service && it.text("hh_child_id") in children }.forEach {
        val byChild = result.getAsJsonObject(service) ?: JsonObject().also { o -> result.add(service, o) }
        byChild.addProperty(it.text("hh_child_id"), 1)
    }
    return json(result)
}

/** Checkouts are refused unless the stand-in is set paid; then each event is booked for the child. */
private fun ApiStandIn.checkout(call: ApiStandIn.Call): ApiStandIn.Reply {
    if (!paid) return error(402, "Payment was declined")
    val form = call.form
    val child = form["hh_child_id[]"] ?: form["hh_child_id"]
    form.filterKeys { it.matches(Regex("events\\[\\d+]\\[id]")) }.values.forEach { id ->
        add("bookme_bookings", JsonObject().apply {
            addProperty("event_id", id); addProperty("hh_child_id", child)
            addProperty("payment_amount", form["payment_amount"]); addProperty("confirmed", false)
        })
    }
    return json(JsonObject())
}

internal fun ApiStandIn.bookMeRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("quatavia/api/bookme/all_settings"), false) { c ->
        list("bookme_settings").objects().firstOrNull { sameService(it, c.query) }?.let { row ->
            val settings = row.getAsJsonObject("settings").deepCopy()
            // terms documents in the seed name a stand-in path; the app gets the full URL
            settings.entrySet().flatMap { it.value.asJsonObject.getAsJsonArray("attachments")?.objects().orEmpty() }.forEach {
                it.getAsJsonObject("hh_file")?.let { file -> file.addProperty("url", url + file.text("url")) }
            }
            json(settings)
        } ?: error(404, "BookMe is not set up for this service")
    },
    ApiStandIn.Route("GET", Regex("quatavia/api/bookme/events/hubdebit_method"), false) { c -> json(hubDebit(c.query["hh_child_id"])) },
    ApiStandIn.Route("POST", Regex("quatavia/api/bookme/events/hubdebit_method"), false) { c -> saveCard(c) },
    ApiStandIn.Route("GET", Regex("quatavia/api/bookme/events"), false) { c -> events(c) },
    ApiStandIn.Route("GET", Regex("quatavia/api/bookme/balances_subsidies"), false) { c -> subsidies(c) },
    ApiStandIn.Route("GET", Regex("quatavia/api/bookme/events/enrolment_exists"), false) { c -> enrolments(c) },
    ApiStandIn.Route("POST", Regex("quatavia/api/bookme/events/enroll_child_to_services"), false) { c ->
        add("bookme_enrolments", JsonObject().apply {
            addProperty("service", c.form["service_id"] ?: c.form["scheme_id"]); addProperty("hh_child_id", c.form["hh_child_id"])
        })
        json(JsonObject())
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/bookme/events/checkout"), false) { c -> checkout(c) },
    ApiStandIn.Route("POST", Regex("quatavia/api/bookme/events/send_confirmation"), false) { c ->
        val sent = c.json.asJsonObject
        sent.getAsJsonArray("bookings")?.objects()?.forEach { booking ->
            booking.getAsJsonArray("events")?.objects()?.forEach { event ->
                list("bookme_bookings").objects().filter { it.text("event_id") == event.text("id") && it.text("hh_child_id") == booking.text("hh_child_id") }
                    .forEach { it.addProperty("confirmed", true) }
            }
        }
        json(JsonObject())
    },
    ApiStandIn.Route("POST", Regex("quatavia/api/bookme/events/immunisation_history_update"), false) { c ->
        c.form.keys.mapNotNull { Regex("immunisation_history\\[_?(\\d+)]").find(it)?.groupValues?.get(1) }.forEach { id ->
            list("family_members").objects().filter { it.text("id") == id }.forEach { it.addProperty("set_immunisations_history", true) }
        }
        json(JsonObject())
    },
)
