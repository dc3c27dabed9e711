/*
 * Checks SectionIndex position arithmetic in plain JUnit. A SectionIndex used as a cursor holds
 * the next free row. Each set call on another SectionIndex places that section at the cursor's
 * value and advances the cursor past the section's rows. Sections are chained on one cursor, so
 * each starts where the last ended, and the layout is read back through range, position, item,
 * type and map queries.
 */
package com.quatavia.adapter

import com.quatavia.adapter.general.BaseRecyclerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// The position arithmetic every multi-section list (home, event details, approvals, profile) rests on.
class SectionIndexTest {

    @Test
    fun setWithItemsPlacesTitleItemsAndExtraRowAndAdvancesTheCursor() {
        val cursor = SectionIndex(5)
        val titled = SectionIndex(titleString = "Files", hasAdditionalLastItem = true)
        // Starting at 5: title on row 5, items on rows 6 to 8 and the extra last row on 9, leaving
        // the cursor at 10.
        titled.setWithItems(cursor, listOf("a", "b", "c"), true)
        assertEquals(10, cursor.value())
        assertEquals(5, titled.value())
        assertEquals(6, titled.firstItemIndex())
        // Only rows 6 to 8 count as items; the title and extra rows do not.
        assertEquals(listOf(false, true, true, true, false), (5..9).map { titled.isInItemsRange(it) })
        // Item positions are offsets from the first item row: row 7 minus 6 is item 1, and item 1
        // maps back to row 7.
        assertEquals(1, titled.itemPositionInOriginList(7))
        assertEquals(7, titled.originItemPosition(1))
        assertEquals("b", titled.getItem(7))
        assertEquals(9, titled.getLastItemPosition())
        assertTrue(titled.isLastItem(9))
        assertTrue(titled.isTitleItem(5))
        assertFalse(titled.isTitleItem(6))

        val plain = SectionIndex()
        // With no title and no extra row, the items fill rows 10 to 12. The cursor moves by
        // exactly three, and the first item row is the section's own start.
        plain.setWithItems(cursor, listOf("x", "y", "z"), true)
        assertEquals(13, cursor.value())
        assertEquals(10, plain.firstItemIndex())
        assertEquals(listOf(false, true, true, true, false), (9..13).map { plain.isInItemsRange(it) })
        assertEquals(2, plain.itemPositionInOriginList(12))
        assertEquals(12, plain.originItemPosition(2))
        assertEquals(12, plain.getLastItemPosition())
        assertFalse(plain.isTitleItem(10))
        assertEquals("x", plain.getItem(10))

        // Without a title but with an extra last row: one row more than the items.
        val extraOnly = SectionIndex(hasAdditionalLastItem = true)
        extraOnly.setWithItems(cursor, listOf("p", "q"), true)
        assertEquals(16, cursor.value())
        // Rows 13 and 14 hold the items and row 15, the extra row, is the last.
        assertEquals(15, extraOnly.getLastItemPosition())

        // A title item given to setWithItems counts as a title before the cursor moves.
        val withTitleItem = SectionIndex()
        // The title item takes row 16, so i lands on 17 and the cursor on 18.
        withTitleItem.setWithItems(cursor, listOf("i"), true, titleItem = "header")
        assertEquals(18, cursor.value())
        assertEquals("header", withTitleItem.getItem(16))
        assertEquals("i", withTitleItem.getItem(17))

        // An empty title-less section still owns its row as a title row (single-row sections).
        val single = SectionIndex(titleItemType = 4)
        // setWithoutItems takes one row, 18, whose type is the titleItemType.
        single.setWithoutItems(cursor, true)
        assertEquals(19, cursor.value())
        assertTrue(single.isTitleItem(18))
        assertEquals(4, single.getTypeForPosition(18))
        // clear resets the section's start to -1.
        single.clear()
        assertEquals(-1, single.value())
    }

    @Test
    fun typeForPositionPrefersTheItemsOwnTypeThenTitleLastRowAndItemType() {
        val ownType = BaseRecyclerModel("data", listItemType = 77)
        val section = SectionIndex(
            titleItemType = 1, titleString = "T", itemType = 2, lastItemType = 3, hasAdditionalLastItem = true
        )
        section.setWithItems(SectionIndex(0), listOf("plain", ownType), true)
        // The title on row 0 gives 1, the plain item 2 and the BaseRecyclerModel its own 77. The
        // extra row gives 3, and row 4, past the section, gives null.
        assertEquals(listOf(1, 2, 77, 3, null), (0..4).map { section.getTypeForPosition(it) })

        // Without an extra row the last item itself takes lastItemType.
        val noExtra = SectionIndex(itemType = 2, lastItemType = 3)
        noExtra.setWithItems(SectionIndex(0), listOf("a", "b"), true)
        // Rows 0 and 1 get 2 and 3; row 2 is outside the section and gives null.
        assertEquals(listOf(2, 3, null), (0..2).map { noExtra.getTypeForPosition(it) })
    }

    @Test
    fun setWithUpdateVariantsMoveTheCursorAndFillTheMap() {
        val map = HashMap<Int, SectionIndex>()
        val cursor = SectionIndex(2)

        val full = SectionIndex(titleString = "T", items = listOf("a", "b"), hasAdditionalLastItem = true)
        // The title, two items and extra row take rows 2 to 5, and each of those rows is entered
        // in map.
        full.setWithUpdateFull(cursor, map)
        assertEquals(2, full.value())
        assertEquals(6, cursor.value())
        assertEquals((2..5).toSet(), map.keys)
        assertTrue(map.values.all { it === full })

        val skipped = SectionIndex()
        // With hasData false the section is cleared to -1 and takes no row.
        skipped.setWithUpdateOnlyData(cursor, map, hasData = false)
        assertEquals(6, cursor.value())
        assertEquals(-1, skipped.value())

        val taken = SectionIndex()
        // With hasData true the section takes one row even though it holds no items.
        taken.setWithUpdateOnlyData(cursor, map, hasData = true)
        assertEquals(7, cursor.value())
        assertSame(taken, map[6])

        val header = SectionIndex()
        // The given item fills the section's one row, row 7.
        header.setWithUpdate(cursor, map, "alert")
        assertEquals(8, cursor.value())
        assertEquals("alert", header.getItem(7))

        val status = SectionIndex()
        // A null status is stored as is, and the section still takes a row, moving the cursor to
        // 9.
        status.setWithUpdateAndStatus(cursor, map, null)
        assertNull(status.status)
        assertEquals(9, cursor.value())
    }
}
