/*
 * Shows an account's transactions in a RecyclerView, with one "no data" row when the list is
 * empty. getItemViewType picks one of three view types from the list state and each item's
 * isSchedule flag, and onCreateViewHolder inflates the matching layout and holder. The holders are
 * inner classes, so they read the adapter's dataList directly by position when binding or handling
 * clicks. Row taps and delete taps are passed to a SelectionListener that the adapter holds only
 * weakly. The list changes in place through update and removeItem, which send the matching
 * RecyclerView notifications.
 */
package com.quatavia.adapter.accounts

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.SpanRange
import com.quatavia.utils.SpanUtil
import com.quatavia.views.SwipeRevealLayout
import java.lang.ref.WeakReference

class AccountsTransactionsAdapter(listener: SelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_EMPTY = 10
        const val TYPE_PAYMENT = 11
        const val TYPE_SCHEDULE_PAYMENT = 12
    }

    var dataList = mutableListOf<AccountsTransactionModel>()
    /**
     * Held weakly, so the adapter does not keep the listener alive; once it is collected, get()
     * returns null and taps are ignored.
     */
    var weakListener = WeakReference(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_message,
                    parent,
                    false
                )
                NoDataViewHolder(view)
            }

            TYPE_PAYMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_acc_transaction, parent, false)
                TransactionViewHolder(view)
            }

            TYPE_SCHEDULE_PAYMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_acc_transaction_schedule, parent, false)
                ScheduleTransactionViewHolder(view)
            }

            else -> {
                // Any view type other than the three constants fails fast here.
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }
    }

    // An empty list still shows one row holding the "no data" message
    override fun getItemCount(): Int {
        return if (dataList.size == 0) {
            1
        } else {
            dataList.size
        }
    }

    /**
     * NoDataViewHolder is not a BaseViewHolder, so it is never bound and keeps the text set when
     * it was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder -> holder.update(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // This check must come before indexing: getItemCount reports 1 for an empty list, so
            // dataList[0] would throw without it.
            dataList.size == 0 -> {
                TYPE_EMPTY
            }
            dataList[position].isSchedule -> {
                TYPE_SCHEDULE_PAYMENT
            }
            else -> TYPE_PAYMENT
        }
    }

    /**
     * Clears and refills the same list object instead of replacing it, because the holders read
     * dataList directly.
     */
    fun update(allList: List<AccountsTransactionModel>) {
        dataList.clear()
        dataList.addAll(allList)
        notifyDataSetChanged()
    }

    fun removeItem(item: AccountsTransactionModel) {
        // indexOf matches by equals, so only the first equal item is removed.
        val index = dataList.indexOf(item)
        if (index >= 0) {
            dataList.remove(item)
            notifyItemRemoved(index)
            // Rebinds the rows that shifted up; for example, removing index 2 from 5 items
            // notifies a removal at 2 and then a change starting at 2 with count 4.
            notifyItemRangeChanged(index, dataList.size)
        }
    }

    /**
     * Declared open, with protected views, so the scheduled holder can reuse the click handling
     * and fillDefaultFields.
     */
    open inner class TransactionViewHolder(view: View) : BaseViewHolder(view) {
        protected val txtContent: TextView = view.findViewById(R.id.transaction_name)
        protected val txtDate: TextView = view.findViewById(R.id.payment_date)
        protected val layoutView: View = view.findViewById(R.id.payment_layout)
        protected val txtAmount: TextView = view.findViewById(R.id.amount)

        init {
            layoutView.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) while a row is being removed;
                // getOrNull then returns null and the tap is dropped.
                val item =
                    dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(item)
            }
        }

        override fun update(position: Int) {
            val item = dataList.getOrNull(position) ?: return
            txtContent.text = item.description
            fillDefaultFields(item)
        }

        fun fillDefaultFields(item: AccountsTransactionModel) {
            txtDate.text = item.transactionDateStr
            txtAmount.text = item.transactionAmount
        }
    }

    inner class ScheduleTransactionViewHolder(view: View) : TransactionViewHolder(view) {

        private val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_reveal_layout)
        private val btnDelete: ImageButton = view.findViewById(R.id.btn_delete)

        init {
            // Only tells the listener; the row stays in dataList until removeItem or update is
            // called. The swipe panel closes even when no item is found.
            btnDelete.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    weakListener.get()?.onDelete(it)
                }
                swipeLayout.close(true)
            }
            // A holder's view type never changes, so these colours are set once at creation and
            // not on each bind.
            layoutView.setBackgroundColor(Color.WHITE)
            txtDate.setTextColor(
                ContextCompat.getColor(
                    txtContent.context,
                    R.color.hh_grey1
                )
            )

            txtContent.setTextColor(
                ContextCompat.getColor(
                    txtContent.context,
                    R.color.hh_grey1
                )
            )
        }

        fun getItem(position: Int): AccountsTransactionModel? {
            return dataList.getOrNull(position)
        }

        override fun update(position: Int) {
            val item = dataList.getOrNull(position) ?: return
            fillDefaultFields(item)
            val scheduleMessage =
                SpannableString(item.scheduleContentText.stringValue(layoutView.context))

            // Colours the text from the end of the description to the end of the message; with a
            // 4-character description and an 18-character message, characters 4 to 18 are
            // coloured.
            SpanUtil.applyColorSpan(
                scheduleMessage,
                SpanRange(item.description.length, scheduleMessage.length),
                ContextCompat.getColor(txtContent.context, R.color.colorPostFeedback)
            )

            txtContent.text = scheduleMessage
        }
    }

    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtMessage = itemView.findViewById(R.id.txt_message) as TextView

        init {
            txtMessage.text = itemView.context.getString(R.string.default_no_data_message)
        }
    }

    interface SelectionListener {
        fun onDelete(item: AccountsTransactionModel)
        fun onSelect(item: AccountsTransactionModel)
    }
}
