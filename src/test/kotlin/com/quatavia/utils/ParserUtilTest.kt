/*
 * Checks ParserUtil and its JsonElement extensions against loose server JSON, where one field may
 * be a number, a numeric string, an array or null. When the shape does not fit, most readers
 * return null rather than throwing. Page parsers take a two-element array, with the totals at
 * index 0 and the item list at index 1. The mapper variant instead reads an object keyed by
 * "items".
 */
package com.quatavia.utils

import android.app.Application
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.quatavia.network.dto.DtoNewsItem
import com.quatavia.network.dto.DtoTotalInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParserUtilTest {

    private fun json(text: String): JsonElement = JsonParser.parseString(text)

    @Test
    fun stringOrArrayFieldsReduceToTheFirstStringOrKeepEveryString() {
        // A number is read as its string. From an array, only a leading string counts. An array
        // starting with an object, JSON null, or an object each give null.
        assertEquals("5", json("5").parseSoAAsString())
        assertEquals("x", json("""["x","y"]""").parseSoAAsString())
        assertNull(json("""[{"a":1}]""").parseSoAAsString())
        assertNull(JsonNull.INSTANCE.parseSoAAsString())
        assertNull(json("{}").parseSoAAsString())
        // This variant turns an object element back into its JSON text.
        assertEquals("""{"a":1}""", json("""[{"a":1}]""").parseSoAAsStringWithObject())
        // The combined form joins only the string elements with the separator, skipping the
        // object.
        assertEquals("a, b", json("""["a",{},"b"]""").parseSoAAsCombinedString(", "))
        val obj = json("""{"one":"a","many":["b",null,"c"]}""").asJsonObject
        // A single string becomes a one-item list, nulls inside an array are dropped, and a
        // missing key gives an empty list. parseStringOrArrayField gives null for the missing key.
        assertEquals(listOf("a"), ParserUtil.parseStringOrArrayAsArray(obj, "one"))
        assertEquals(listOf("b", "c"), ParserUtil.parseStringOrArrayAsArray(obj, "many"))
        assertEquals(emptyList<String>(), ParserUtil.parseStringOrArrayAsArray(obj, "none"))
        assertNull(ParserUtil.parseStringOrArrayField(obj, "none"))
    }

    @Test
    fun idsAndAmountsReadFromNumbersNumericStringsAndArrays() {
        // Longs come from numbers, numeric strings, or the first element of an array. Non-numeric
        // text and objects give null.
        assertEquals(42L, json("\"42\"").parseJsonAsLong())
        assertEquals(7L, json("[7]").parseJsonAsLong())
        assertNull(json("\"abc\"").parseJsonAsLong())
        assertNull(json("{}").parseJsonAsLong())
        // Ints also unwrap an array that holds a numeric string.
        assertEquals(5, json("[\"5\"]").parseJsonAsInt())
        // Doubles parse numeric strings but do not unwrap arrays, so [1.5] gives null.
        assertEquals(3.5, json("\"3.5\"").parseDouble()!!, 0.0)
        assertNull(json("\"n/a\"").parseDouble())
        assertNull(json("[1.5]").parseDouble())
    }

    // The server sends its flags as booleans or as 0/1 (e.g. "vac", "first_login").
    @Test
    fun numberedBoolsReadBooleansAndZero() {
        // Booleans, their string form and 0 are read. An array or a missing element gives null
        // rather than false.
        assertEquals(true, json("true").parseNumberedBool())
        assertEquals(false, json("false").parseNumberedBool())
        assertEquals(true, json("\"true\"").parseNumberedBool())
        assertEquals(false, json("0").parseNumberedBool())
        assertNull(json("[1]").parseNumberedBool())
        assertNull((null as JsonElement?).parseNumberedBool())
    }

    @Test
    fun numberedBoolsReadNonZeroNumbersAsTrue() {
        // The number 1 reads as true, whether bare or as a string.
        assertEquals(true, json("1").parseNumberedBool())
        assertEquals(true, json("\"1\"").parseNumberedBool())
    }

    @Test
    fun errorBodiesGiveTheMessageToShow() {
        // A string error field is used directly. When error is just "true", message is used
        // instead, as it is when message stands alone. An array body gives an empty string.
        assertEquals("Wrong password", ParserUtil.parseDefaultErrorBody("""{"error":"Wrong password"}"""))
        assertEquals("Locked", ParserUtil.parseDefaultErrorBody("""{"error":"true","message":"Locked"}"""))
        assertEquals("Expired", ParserUtil.parseDefaultErrorBody("""{"message":"Expired"}"""))
        assertEquals("", ParserUtil.parseDefaultErrorBody("""["x"]"""))
        // Plain text is shown as given. The test expects null for the undefined-method text, for
        // malformed JSON and for a null body.
        assertEquals("Bad gateway", ParserUtil.parseDefaultErrorBody("Bad gateway"))
        assertNull(ParserUtil.parseDefaultErrorBody("undefined method `id' for nil"))
        assertNull(ParserUtil.parseDefaultErrorBody("{not json"))
        assertNull(ParserUtil.parseDefaultErrorBody(null))
    }

    @Test
    fun pageResponsesTakeTheTotalFromElementZeroAndTheItemsFromElementOne() {
        val parser = ParserUtil()
        val totals = object : TypeToken<List<DtoTotalInfo>>() {}
        val page = json("""[{"total_entries":3},[{"is_last_page":true}]]""")
        // total_entries 3 comes from element 0 and the items from element 1. The same page gives
        // the alerts count as the string "3".
        val parsed = parser.parsePageJson(page, totals)!!
        assertEquals(3, parsed.total)
        assertEquals(listOf(DtoTotalInfo(true, null)), parsed.dataDtoList)
        // A non-numeric total with no element 1 still yields a page, with an empty list. An object
        // instead of an array yields null.
        assertEquals(emptyList<DtoTotalInfo>(), parser.parsePageJson(json("""[{"total_entries":"x"}]"""), totals)!!.dataDtoList)
        assertNull(parser.parsePageJson(json("{}"), totals))
        assertEquals("3", parser.parseAlertsCount(page))
        // Home feed news come in the same shape
        assertEquals(9L, parser.parseNews(json("""[{},[{"id":9,"title":"Hello"}]]""")).single().feedId)
        assertEquals(emptyList<DtoNewsItem>(), parser.parseNews(json("[{}]")))
        // Object form with "items"; items the mapper rejects are dropped
        val mapped = parser.parsePageJsonDataWithMapper(
            json("""{"items":[{"total_entries":1},{"total_entries":null}]}"""), totals
        ) { totalEntries }
        // The mapper returns totalEntries, and the item where it is null is left out, so only 1
        // remains. This variant gives null for an array input.
        assertEquals(listOf(1), mapped)
        assertNull(parser.parsePageJsonDataWithMapper(json("[{}]"), totals) { this })
    }

    @Test
    fun alertsPageGivesItsItemsLikeTheNewsPage() {
        val page = json("""[{"total_entries":1},[{"id":9,"title":"Hello"}]]""")
        // Item id 9 becomes the alert id, the same way it becomes the feed id for news.
        assertEquals(9L, ParserUtil().parseAlerts(page).single().alertId)
    }

    @Test
    fun membersKeepOnlyServicesWithAnIdAndConstantsKeepOnlyPrimitiveValues() {
        val parser = ParserUtil()
        // parseMembers reads the text into DTOs and parseDtoMembersToModels maps them to models. A
        // gender given as an array becomes its first string.
        val members = parser.parseDtoMembersToModels(parser.parseMembers(
            """[{"id":4,"type":"child","gender":["female"],"services":[
                {"id":1,"service_id":10,"name":"Sun"},{"id":2,"name":"No ids"}]}]"""
        ))
        val member = members.single()
        assertEquals("female", member.gender)
        // The service without a service_id is dropped, so only 10 remains.
        assertEquals(listOf(10L), member.servicesList.map { it.serviceScheme.serviceId })
        // Constants need a JSON object: an array gives an empty map. Object and null values are
        // skipped, while the number 1 becomes "1".
        assertEquals(emptyMap<String, String>(), parser.parseConstantsValuesBlock(json("[]")))
        assertEquals(mapOf("a" to "1"), parser.parseConstantsValuesBlock(json("""{"a":1,"b":{},"c":null}""")))
    }
}
