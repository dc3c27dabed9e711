/*
 * Checks, under Robolectric with a plain Application, the multi-section adapter base classes and
 * three full adapters by reading back each row's view type, section, item, decoration and id. The
 * base-class checks drive a bare subclass by hand. One SectionIndex cursor is passed to every
 * updateIndexes call, so each section starts on the row where the last one ended. itemsSize is
 * then set one past the cursor, which leaves a row with no section. The full adapters are built
 * from model objects, some parsed from JSON by Gson, and are read back the same way;
 * changedPositions records which updateItem calls reach observers.
 */
package com.quatavia.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quatavia.adapter.bookme.AdapterEventDetails
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams.Companion.TYPE_SPACE
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.DecorationInfo
import com.quatavia.adapter.home.AdapterHomeHH
import com.quatavia.adapter.login.AdapterApprovePaymentInfo
import com.quatavia.adapter.login.AdapterApproveProfileInfo
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseAdapterWithLoadingNew
import com.quatavia.models.ApproveInfoBankAcc
import com.quatavia.models.ApproveInfoCard
import com.quatavia.models.ApprovePaymentInfo
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.ApproveProfileInfo
import com.quatavia.models.ApproveProfileInfoAttachment
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.ChildApproveProfileChangesInfo
import com.quatavia.models.GalleryListModel
import com.quatavia.models.HelloDataInfo
import com.quatavia.models.HomeAlertItemModel
import com.quatavia.models.NewsFeedsModels
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.dto.DtoAcnPaymentInfo
import com.quatavia.network.dto.DtoBookMeEvent
import com.quatavia.network.dto.DtoBookMeSettings
import com.quatavia.network.dto.DtoSyncChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A listener whose calls do nothing, for adapters that need one only to be built. */
inline fun <reified T> noopListener(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

// The rules of the multi-section adapter base classes and the row layouts the jobs' lists rest on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiSectionAdaptersTest {

    /**
     * Overrides nothing, so every result below comes from BaseMultiSectionAdapterWithoutParams
     * itself.
     */
    private class Adapter : BaseMultiSectionAdapterWithoutParams()

    /**
     * An item that is a DecorationInfo but not a BaseRecyclerModel, used to show that the adapter
     * reads margins and padding straight from such an item; it has no divider.
     */
    private class Decorated(override val margins: PaddingInfo?, override val padding: PaddingInfo?) : DecorationInfo {
        override val dividerInfo: DividerInfo? = null
    }

    /**
     * Returns a live list that grows by one positionStart for each change notification sent after
     * registration. itemCount is dropped, so a range shows up only as its first row. Both
     * overloads are overridden and neither calls super, so each notification is recorded once,
     * whichever overload is dispatched.
     */
    private fun RecyclerView.Adapter<*>.changedPositions() = mutableListOf<Int>().also { changed ->
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += positionStart }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed += positionStart }
        })
    }

    /**
     * View types of rows 0 until itemCount, so one list equality checks a whole layout.
     */
    private fun types(adapter: RecyclerView.Adapter<*>) = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

    @Test
    fun updateIndexesMapsEveryRowOrClearsEmptySectionsAndUnmappedRowsFallBack() {
        val adapter = Adapter()
        // The cursor holds the next free row; each updateIndexes call places a section at the
        // cursor's value and moves it past the rows the section takes.
        val cursor = SectionIndex(0)
        val first = SectionIndex(titleItemType = 11, titleString = "A", itemType = 12)
        val wrapped = BaseRecyclerModel("payload", listItemType = 13, margins = PaddingInfo(1, 2, 3, 4), padding = PaddingInfo(5))
        adapter.updateIndexes(cursor, first, listOf(wrapped, "plain"))
        // Title row 0 plus two items on rows 1 and 2 leave the cursor at 3, and all three rows map
        // to the same section.
        assertEquals(3, cursor.value())
        (0..2).forEach { assertSame(first, adapter.sectionMap[it]) }

        // An empty list without allowEmpty clears the section to -1 and takes no row. A non-empty
        // list with status null takes none either: the cursor still reads 3 after both calls.
        val empty = SectionIndex(itemType = 14)
        adapter.updateIndexes(cursor, empty, emptyList())
        adapter.updateIndexes(cursor, SectionIndex(itemType = 14), listOf("x"), status = null)
        assertEquals(-1, empty.value())
        assertEquals(3, cursor.value())

        // With allowEmpty, an empty titled section still takes its title row, row 3, which moves
        // the cursor to 4.
        val allowed = SectionIndex(titleItemType = 15, titleString = "B")
        adapter.updateIndexes(cursor, allowed, emptyList(), allowEmpty = true)
        assertEquals(4, cursor.value())
        assertSame(allowed, adapter.sectionMap[3])
        // One row more than the sections fill, so row 4 has no section.
        adapter.itemsSize = cursor.value() + 1

        // Row 1 shows 13, the wrapped model's own listItemType, in place of the section's itemType
        // 12. Row 2, a plain string, gets 12. Unmapped row 4 falls back to TYPE_SPACE.
        assertEquals(listOf(11, 13, 12, 15, TYPE_SPACE), types(adapter))
        // The BaseRecyclerModel is unwrapped to its payload, a plain item comes back as is, and an
        // unmapped row gives null.
        assertEquals("payload", adapter.getItemFromSectionUnwrapRecyclerModel(1))
        assertEquals("plain", adapter.getItemFromSectionUnwrapRecyclerModel(2))
        assertNull(adapter.getItemFromSectionUnwrapRecyclerModel(4))

        // Margins and padding come only from a BaseRecyclerModel or a DecorationInfo item.
        assertEquals(PaddingInfo(1, 2, 3, 4), adapter.getMargins(1))
        assertEquals(PaddingInfo(5), adapter.getPadding(1))
        // A plain string item carries no decoration, so both lookups give null, as they do for the
        // unmapped row.
        assertNull(adapter.getMargins(2))
        assertNull(adapter.getPadding(2))
        assertNull(adapter.getMargins(4))
        // With no title this section starts at the cursor, row 4, so the formerly unmapped row now
        // holds the Decorated item while itemsSize stays 5.
        adapter.updateIndexes(cursor, SectionIndex(), listOf(Decorated(PaddingInfo(7), PaddingInfo(8))))
        assertEquals(PaddingInfo(7), adapter.getMargins(4))
        assertEquals(PaddingInfo(8), adapter.getPadding(4))

        // Only notifications sent after this line are recorded.
        val changed = adapter.changedPositions()
        adapter.updateItem(4)
        adapter.updateItem(5)
        adapter.updateItem(9)
        // Row 4 is the last of the 5 rows that itemsSize allows; 5 and 9 lie past it and send
        // nothing.
        assertEquals(listOf(4), changed)
    }

    /**
     * Row 0 gets stable id 100. Every other item row returns null and leaves the id to the base
     * class, which for rows 1 and 2 turns out equal to their positions.
     */
    private class Loading : BaseAdapterWithLoadingNew() {
        override fun getItemStableId(section: SectionIndex, position: Int): Long? = if (position == 0) 100L else null
        override fun createItemViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    /**
     * size is read through getDataListSize on each call, so changing it alters the rows at once,
     * with no notification from the test.
     */
    private class WithMessage(var size: Int) : BaseAdapterWithEmptyMessage() {
        override fun getDataListSize() = size
        override fun createItemViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    @Test
    fun emptyMessageRowAndLoadingFooterTakeTheirOwnRows() {
        // Before any data the adapter has a single row, the no-data row, which carries its own
        // fixed id.
        val loading = Loading().apply { initAfterCreate() }
        assertEquals(listOf(BaseAdapterWithLoadingNew.TYPE_NO_DATA), types(loading))
        assertEquals(BaseAdapterWithLoadingNew.NO_DATA_ITEM_ID, loading.getItemId(0))

        loading.update(listOf("a", "b", "c"))
        assertEquals(List(3) { BaseAdapterWithLoadingNew.TYPE_ITEM }, types(loading))
        // The footer is one more row after the three items.
        loading.addLoadingFooter()
        assertEquals(List(3) { BaseAdapterWithLoadingNew.TYPE_ITEM } + BaseAdapterWithLoadingNew.TYPE_LOADING, types(loading))
        // Row 0 takes 100 from the override and rows 1 and 2 fall back to 1 and 2. The footer has
        // LOADING_ITEM_ID, and row 4, past the end, gives NO_ID.
        assertEquals(listOf(100L, 1L, 2L, BaseAdapterWithLoadingNew.LOADING_ITEM_ID), (0..3).map { loading.getItemId(it) })
        assertEquals(RecyclerView.NO_ID, loading.getItemId(4))

        // New data drops the footer; with no data a pending footer shows alone, without the message.
        loading.update(listOf("a", "b", "c", "d"))
        // Four data rows and no fifth, so this update removed the pending footer.
        assertEquals(4, loading.itemCount)
        loading.update(emptyList())
        loading.addLoadingFooter()
        assertEquals(listOf(BaseAdapterWithLoadingNew.TYPE_LOADING), types(loading))
        loading.removeLoadingFooter()
        // Removing the footer brings the no-data row back.
        assertEquals(listOf(BaseAdapterWithLoadingNew.TYPE_NO_DATA), types(loading))

        val withMessage = WithMessage(0)
        // With size 0 there is one row, of type 1; once there is data, each item row is type 0.
        assertEquals(listOf(1), types(withMessage))
        val changed = withMessage.changedPositions()
        // Sent while size is 0, when the only row is the message row, and no change is recorded.
        withMessage.updateItem(0)
        withMessage.size = 2
        assertEquals(listOf(0, 0), types(withMessage))
        withMessage.updateItem(1)
        // Of the three calls only updateItem(1) reaches observers: 2 is past the two data rows and
        // -1 is negative.
        withMessage.updateItem(2)
        withMessage.updateItem(-1)
        assertEquals(listOf(1), changed)
    }

    /**
     * bank and card each wrap one parsed payment, as the two kinds of payment row the approval
     * adapter shows.
     */
    private fun bank(id: Long, service: String) = ApproveInfoBankAcc(payment(id, service))
    private fun card(id: Long, service: String) = ApproveInfoCard(payment(id, service))
    /**
     * Only id and service_name come from the JSON; every other field is whatever Gson leaves for
     * an absent key.
     */
    private fun payment(id: Long, service: String) = Gson().fromJson("""{"id":$id,"service_name":"$service"}""", DtoAcnPaymentInfo::class.java)
    /**
     * Each change has id n, display value vn and file value fn.pdf. It is wrapped as an attachment
     * row model when attachment is true and as a plain profile row otherwise.
     */
    private fun change(id: Long, attachment: Boolean = false) =
        Gson().fromJson("""{"id":$id,"display_value":"v$id","value":"f$id.pdf"}""", DtoSyncChange::class.java)
            .let { if (attachment) ApproveProfileInfoAttachment(it) else ApproveProfileInfo(it) }

    @Test
    fun wholeAdaptersLayOutTheirRowsInOrder() {
        // Home: first alert only, gallery title + gallery (or a no-data row), divider, news title + items, padding.
        val alert = HomeAlertItemModel(1, null, null, null, "msg", null, null, null)
        // Three news items, which land on rows 5 to 7 below the news title on row 4.
        val news = List(3) { NewsFeedsModels("n$it", it.toLong(), null, null, null, emptyList()) }
        val home = AdapterHomeHH(
            HelloDataInfo(listOf(alert, alert), listOf(GalleryListModel(null, null, null, 1)), news, "2"),
            noopListener()
        )
        assertEquals(listOf(1, 3, 2, 6, 3, 4, 4, 4, 8), types(home))
        // News items start after the title on row 4, so row 6 is the second item, news[1].
        assertSame(news[1], home.sectionMap[6]!!.getItem(6))
        home.update(HelloDataInfo(emptyList(), emptyList(), emptyList(), ""))
        // With every list empty the alert row goes. The gallery and news sections each show a type
        // 5 row in place of their items, while titles, divider and padding stay.
        assertEquals(listOf(3, 5, 6, 3, 5, 8), types(home))

        // Payment approval: a header per service, then bank and card rows; an empty service takes no row.
        val payments = LinkedHashMap<String, List<ApprovePaymentInfo>>().apply {
            // A LinkedHashMap keeps the services in insertion order, which is the row order
            // checked below.
            put("One", listOf(bank(1, "One"), card(2, "One")))
            put("None", emptyList())
            put("Two", listOf(bank(1, "Two")))
        }
        val paymentAdapter = AdapterApprovePaymentInfo(payments)
        // One gets header 1, bank 2 and card 3 on rows 0 to 2. None takes no row. Two starts at
        // row 3 with its header and bank row.
        assertEquals(listOf(1, 2, 3, 1, 2), types(paymentAdapter))
        assertEquals("Two", paymentAdapter.sectionMap[3]!!.titleString)
        // Id 1 is on both bank rows yet is listed once, so ids come back without duplicates, in
        // first-seen order.
        assertEquals(listOf(1L, 2L), paymentAdapter.getIdsList())

        // Profile approval: service header; per child a header, sub-headers with items split by
        // dividers, padding; a bottom padding last. Child headers drive the sticky header.
        val profile = AdapterApproveProfileInfo(
            ApproveProfileChangesInfo(
                emptySet(), emptyList(), listOf(
                    ChildApproveProfileChangesInfo(1, "Ann", listOf(change(1), change(2)), listOf(change(3, true))),
                    ChildApproveProfileChangesInfo(2, "Ben", emptyList(), emptyList())
                )
            ),
            noopListener()
        )
        // Ann's block runs from her header on row 1 to her padding on row 8, with her attachment
        // change on row 7 as type 44. Ben has no changes, so his header on row 9 is followed only
        // by padding on row 10. Row 11 is the bottom padding.
        assertEquals(listOf(1, 2, 8, 3, 5, 3, 9, 44, 6, 2, 6, 7), types(profile))
        // Only child header rows count as headers: row 1 does, while the service header on row 0
        // and rows 2 and 3 do not.
        assertEquals(listOf(false, true, false, false), (0..3).map { profile.isHeader(it) })
        // Each row maps back to the child header above it. Rows 1, 2 and 8 map to Ann's on row 1,
        // and rows 9 and 11 to Ben's on row 9. Row 0, above any child header, gives -1.
        assertEquals(listOf(-1, 1, 1, 1, 9, 9), listOf(0, 1, 2, 8, 9, 11).map { profile.getHeaderPosition(it) })
        // The attachment row is read back through the ApproveProfileInfo type and keeps id 3.
        assertEquals(3L, (profile.sectionMap[7]!!.getItem(7) as ApproveProfileInfo).id)

        // Event details: header, description files, requirements files, bottom.
        val gson = Gson()
        // Builds a parsed event with the given numbers of description and requirement files, each
        // a JSON object of id and url, so the details layout can be checked for each count.
        fun event(descriptionFiles: Int, requirementFiles: Int) = BookMeEvent(gson.fromJson(
            """{"fee":1.0,"date":"2024-03-01",
               "description_attach_files":${gson.toJson(List(descriptionFiles) { mapOf("id" to "$it", "url" to "d$it.pdf") })},
               "requirement_attach_files":${gson.toJson(List(requirementFiles) { mapOf("id" to "$it", "url" to "r$it.pdf") })}}""",
            DtoBookMeEvent::class.java
        ))
        val service = ServiceInfoModel(1, ServiceSchemeId(1, null, 1), "Care", "Group", true)
        val settings = BookMeSettingsModel(gson.fromJson("{}", DtoBookMeSettings::class.java), 1)
        val details = AdapterEventDetails(true, service, event(2, 1), settings, null)
        // Header on row 0, description files on rows 1 and 2, the requirement file on row 3,
        // bottom on row 4; every file row is type 3.
        assertEquals(listOf(1, 3, 3, 3, 2), types(details))
        // Row 3 is the first requirement file, so its url is r0.pdf.
        assertEquals("r0.pdf", (details.sectionMap[3]!!.getItem(3) as com.quatavia.models.FileInfoModel).url)
        details.updateData(true, service, event(0, 2), settings)
        // With no description files their rows vanish, and the two requirement files follow the
        // header directly.
        assertEquals(listOf(1, 3, 3, 2), types(details))
        details.updateData(true, service, event(0, 0), settings)
        // With no files at all, only the header and bottom rows remain.
        assertEquals(listOf(1, 2), types(details))
    }
}
