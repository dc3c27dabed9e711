/*
 * Checks adapter and scroll-listener rules on their own, without any screen: menu options by
 * member type, the check logic of the notes service filter, single selection in the gallery child
 * filter, and when paging asks for more. Each adapter is placed in a RecyclerView that is measured
 * and laid out by hand, so its rows are bound and their clicks can be performed directly. After
 * each click the list is laid out again, so changes in the adapter show before rows are read.
 */
package com.quatavia.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterMemberMenu.MemberMenuOptions
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoNotesModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.MemberType
import com.quatavia.recycleview.PaginationScrollListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.Reference

// Small list rules the jobs rest on: the member menu, the notes service filter, the gallery child
// filter and paging.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListRulesTest {

    /**
     * A plain Application context; the config makes Robolectric skip the app's own Application
     * class.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Exact measure and layout at 1000 wide make the RecyclerView bind the rows that fit, so row()
     * can reach them.
     */
    private fun laidOut(adapter: RecyclerView.Adapter<*>, height: Int = 3000) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        relayout(height)
    }

    private fun RecyclerView.relayout(height: Int = 3000) {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, height)
    }

    /**
     * Returns only laid-out rows; the !! throws for a position outside the visible area.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun memberMenuOffersWelfareToChildrenAndMyAccountToParents() {
        val common = listOf(MemberMenuOptions.CRITICAL_INFO, MemberMenuOptions.IDENTITY, MemberMenuOptions.HEALTH, MemberMenuOptions.WORLD)
        assertEquals(common + MemberMenuOptions.WELFARE, MemberMenuOptions.getOptionsByType(MemberType.CHILD))
        assertEquals(common + MemberMenuOptions.MY_ACCOUNT, MemberMenuOptions.getOptionsByType(MemberType.PARENT))
        val menu = AdapterMemberMenu(MemberType.PARENT, noopListener())
        menu.updateType(MemberType.CHILD)
        assertEquals(MemberMenuOptions.WELFARE, menu.memberItems.last())
        assertEquals(5, menu.itemCount)
    }

    @Test
    fun notesServiceFilterFirstRowChecksAllAndUncheckingAnyRowClearsIt() {
        val reported = mutableListOf<Pair<Long, Boolean>>()
        // the adapter holds its listener weakly, as a screen's own field holds it strongly
        val listener = object : AdapterNotesServices.SelectionListener {
            override fun onSelect(item: Long, select: Boolean) { reported += item to select }
        }
        val adapter = AdapterNotesServices(listener)
        // Row 0, with id 0, is the check-all row; the other two are real services.
        val rows = listOf(0L, 11L, 12L).map { ServiceInfoNotesModel(it, ServiceSchemeId(it, null, 0), "s$it", false) }
        adapter.update(rows)
        val list = laidOut(adapter)
        fun click(position: Int) {
            list.row(position).findViewById<View>(R.id.imgCheckBox).performClick()
            // Laid out again so the adapter's changes are rebound before the next click.
            list.relayout()
        }
        fun checked() = rows.map { it.isChecked }

        // Checking row 0 checks every row but reports only ids 11 and 12, never the check-all row
        // itself.
        click(0)
        assertEquals(listOf(true, true, true), checked())
        assertEquals(listOf(11L to true, 12L to true), reported)
        // Unchecking row 2 also clears row 0 and leaves row 1 checked. Checking row 2 again does
        // not re-check row 0, even though both services are then checked.
        click(2)
        assertEquals(listOf(false, true, false), checked())
        assertEquals(12L to false, reported.last())
        click(2)
        assertEquals(listOf(false, true, true), checked())
        // Row 0 ends unchecked after two clicks, while both services stay checked.
        click(0)
        click(0)
        assertEquals(listOf(false, true, true), checked())
        // Keeps the local listener strongly reachable up to here, so it cannot be collected while
        // the clicks run.
        Reference.reachabilityFence(listener)
    }

    @Test
    fun galleryChildFilterKeepsExactlyOneRowChecked() {
        val selected = mutableListOf<FamilyMemberModel>()
        val listener = object : AdapterChildGallery.SelectionListener {
            override fun onSelect(item: FamilyMemberModel) { selected += item }
        }
        val adapter = AdapterChildGallery(listener)
        // Three children: the first row starts checked, and a click on the third must move the
        // single check to it.
        val members = listOf(-777L, 1L, 2L).map {
            FamilyMemberModel(it, "First$it", "", "Name$it", MemberType.CHILD, null, null, "", false,
                ServiceSchemeId(null, null, 0), null, null, 0, emptyList())
        }
        adapter.update(members)
        val list = laidOut(adapter)
        fun checkMarks() = (0..2).map { list.row(it).findViewById<View>(R.id.imgCheck).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), checkMarks())

        list.row(2).findViewById<View>(R.id.view_background).performClick()
        list.relayout()
        assertEquals(listOf(members[2]), selected)
        assertEquals(listOf(false, false, true), checkMarks())
        // The isCheck flags in dataList must match the drawn check marks, so the model and the
        // view agree.
        assertEquals(listOf(false, false, true), adapter.dataList.map { it.isCheck })
        Reference.reachabilityFence(listener)
    }

    /**
     * Rows are fixed at 100 pixels, so a 300-pixel list shows three of them.
     */
    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(1000, 100) }) {}
    }

    @Test
    fun paginationAsksForMoreOnlyAtTheEndWhenIdleAndNotOnTheLastPage() {
        var loading = false
        var lastPage = false
        var asked = 0
        val rows = Rows(10)
        val list = laidOut(rows, height = 300)
        val manager = list.layoutManager as LinearLayoutManager
        val listener = object : PaginationScrollListener(manager) {
            override fun isLastPage() = lastPage
            override fun isLoading() = loading
            override fun loadMoreItems() { asked++ }
        }
        listener.onScrolled(list, 0, 10)
        assertEquals(0, asked)

        manager.scrollToPosition(9)
        list.relayout(300)
        listener.onScrolled(list, 0, 10)
        assertEquals(1, asked)
        loading = true
        listener.onScrolled(list, 0, 10)
        loading = false
        lastPage = true
        listener.onScrolled(list, 0, 10)
        assertEquals(1, asked)

        // A short list whose rows all show already counts as being at the end.
        lastPage = false
        // Two rows of 100 pixels fill only 200 of the 300 pixels, so even a zero scroll asks for
        // more and the count reaches 2.
        val short = laidOut(Rows(2), height = 300)
        val shortListener = object : PaginationScrollListener(short.layoutManager as LinearLayoutManager) {
            override fun isLastPage() = false
            override fun isLoading() = false
            override fun loadMoreItems() { asked++ }
        }
        shortListener.onScrolled(short, 0, 0)
        assertEquals(2, asked)
    }
}
