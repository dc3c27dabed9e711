/*
 * Builds a checkout list of up to three sections: a header with the subsidy summary, an optional
 * payment-portion row and a card-info row. recalculateIndexes decides which sections exist from
 * the settings and the subsidy sum, and itemsSize follows from that. updateData rebuilds the
 * checkout and card state from new inputs, recomputes the sections and rebinds every row. Holders
 * read and edit the adapter's checkoutInfo and cardInfo through getters and report changes to the
 * weakly held listener. validate checks those same objects.
 */
package com.quatavia.adapter.bookme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.models.BmWholeSubsidyInfo
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.ServicePaymentMethodInfo
import com.quatavia.models.UpdateCardCheckoutInfo
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.utils.BookingUtil
import java.lang.ref.WeakReference

class AdapterCheckout(listener: CheckoutListener, subsidyInfoSum: BmWholeSubsidyInfo,
                      settings: BookMeSettingsModel, selectedServiceMethod: ServicePaymentMethodInfo?): BaseMultiSectionAdapterWithoutParams() {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_PAYMENT = 2
        const val TYPE_CARD_INFO = 3
    }

    private val weakListener = WeakReference(listener)
    var subsidyInfoSum: BmWholeSubsidyInfo = subsidyInfoSum
    var settings: BookMeSettingsModel = settings
    /**
     * Declared after settings and subsidyInfoSum so both are already set when this is built.
     */
    var checkoutInfo: UpdatePaymentCheckoutInfo = UpdatePaymentCheckoutInfo(this.settings, this.subsidyInfoSum)
    var cardInfo: UpdateCardCheckoutInfo = UpdateCardCheckoutInfo(selectedServiceMethod)

    private var headerIndex = SectionIndex(titleItemType = TYPE_HEADER, titleItem = "")
    private var paymentIndex = SectionIndex(titleItemType = TYPE_PAYMENT, titleItem = "")
    private var cardInfoIndex = SectionIndex(titleItemType = TYPE_CARD_INFO, titleItem = "")

    /**
     * Runs after the section index properties are initialized, so recalculateIndexes can use them.
     */
    init {
        recalculateIndexes()
    }

    private fun recalculateIndexes() {
        val index = SectionIndex(0)
        // The header is always the first section.
        headerIndex.setWithUpdate(index, sectionMap)

        if (BookingUtil.needPayment(settings, subsidyInfoSum)) {
            // The portion row appears only if portions are enabled and a portion below the whole
            // sum is possible: minPortion 20 with wholeSum 100 shows it, while minPortion 100 with
            // wholeSum 100 hides it.
            if (checkoutInfo.isPortionEnabled && checkoutInfo.minPortion < checkoutInfo.sumSubsidy.wholeSum) {
                paymentIndex.setWithUpdate(index, sectionMap)
            }

            // Card info is shown whenever payment is needed, even without the portion row.
            cardInfoIndex.setWithUpdate(index, sectionMap)
        }

        // The running index after the last added section is the item count.
        itemsSize = index.value()
    }


    // <editor-fold desc="#Update">
    fun updateData(subsidySum: BmWholeSubsidyInfo, settings: BookMeSettingsModel, selectedServiceMethod: ServicePaymentMethodInfo?) {
        // New info objects replace the old ones, so any portion or CVC typed into the rows is
        // dropped. notifyDataSetChanged rebinds all rows because the set of sections may have
        // changed.
        this.subsidyInfoSum = subsidySum
        this.settings = settings
        checkoutInfo = UpdatePaymentCheckoutInfo(settings, subsidySum)
        cardInfo = UpdateCardCheckoutInfo(selectedServiceMethod)
        recalculateIndexes()
        notifyDataSetChanged()
    }
    // </editor-fold>

    // <editor-fold desc="#Validation">
    fun validate(context: Context): ValidationInfo {
        val info = ValidationInfo()

        // With no payment needed, an empty ValidationInfo is returned and both checks are skipped.
        if (!BookingUtil.needPayment(settings, subsidyInfoSum)) return info

        if (!cardInfo.isCVCValid()) {
            val s = context.getString(R.string.validation_enter_valid_cvc)

            // The CVC error is tied to the card-info section position.
            info.update(s, cardInfoIndex.value())
        }

        // The minimum check applies only while isPortion is set. Its message is built by
        // checkoutInfo and is also tied to the card-info position.
        if (checkoutInfo.isPortion && checkoutInfo.portion < checkoutInfo.minPortion) {
            info.update(checkoutInfo.getMinPaymentInfoString(context), cardInfoIndex.value())
        }

        return info
    }
    // </editor-fold>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bm_checkout_header, parent,
                        false)
                HeaderHolder(view)
            }
            TYPE_PAYMENT -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bm_checkout_payment, parent,
                        false)
                CheckoutHolder(view)
            }
            TYPE_CARD_INFO -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bm_checkout_card_info, parent,
                        false)
                CreditCardInfoHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    inner class HeaderHolder(itemView: View): BmCheckoutHeaderHolder(itemView) {
        override fun update(position: Int) {
            // The position is ignored; the header always shows the current subsidyInfoSum.
            update(subsidyInfoSum)
        }
    }

    inner class CheckoutHolder(itemView: View): BmCheckoutPaymentHolder(itemView) {
        override fun update(position: Int) {
            update(checkoutInfo)
        }

        /**
         * A getter rather than a stored copy, so the holder edits whichever checkoutInfo is
         * current after updateData replaces it.
         */
        override val paymentInfo: UpdatePaymentCheckoutInfo get() {
            return checkoutInfo
        }

        override fun onPaymentInfoChanged() {
            // Asks the host to recheck the checkout status; this does nothing if the listener has
            // been collected.
            weakListener.get()?.updateCheckoutStatus()
        }
    }

    inner class CreditCardInfoHolder(itemView: View): BmCheckoutCardInfoHolder(itemView) {
        override fun update(position: Int) {
            update(cardInfo)
        }

        override fun onCvcUpdate() {
            weakListener.get()?.updateCheckoutStatus()
        }

        /**
         * Returns the adapter's current cardInfo, so CVC edits land in the object that validate
         * checks.
         */
        override fun getInfo(): UpdateCardCheckoutInfo {
            return cardInfo
        }
    }


    /**
     * Implemented by the host to react when the payment portion or CVC changes.
     */
    interface CheckoutListener {
        fun updateCheckoutStatus()
    }
}
