package com.quatavia.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatavia.R
import com.quatavia.databinding.DialogCreateStatementBinding
import com.quatavia.models.CreateStatementModel
import com.quatavia.models.StatementType
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Lets the user pick one of the model's available statement types and a date range; the choice
 * is handed to the listener only on Save, Cancel drops it.
 */
class CreateStatementDialog(
    listener: ConfigurePaymentExportListener?,
    private val model: CreateStatementModel
) : BottomSheetDialogFragment() {

    /**
     * The system makes a shown sheet again with this one (the phone turned), without the model
     * and listener: that sheet closes in onCreate, and Create statement opens a new one.
     */
    constructor() : this(null, CreateStatementModel(setOf(), Date(), Date()))

    interface ConfigurePaymentExportListener {
        fun onPaymentExportConfigured(dateFrom: Date, dateTo: Date, exportType: StatementType)
    }

    companion object {
        fun create(
            model: CreateStatementModel,
            listener: ConfigurePaymentExportListener
        ): CreateStatementDialog = CreateStatementDialog(listener, model)
    }

    private var _binding: DialogCreateStatementBinding? = null

    /**
     * Held weakly, as in the activities filter dialog, so an open dialog never keeps the caller
     * alive.
     */
    private val weakListener = WeakReference(listener)

    /**
     * Starts on the first available type; null only when the model offers none.
     */
    private var selectedType: StatementType? = model.availableTypes.firstOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCreateStatementBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: return

        binding.periodSelector.fromDate = model.dateFrom
        binding.periodSelector.toDate = model.dateTo

        // Only the types the model offers can be picked.
        binding.radioBtnInvoice.visibility =
            if (model.availableTypes.contains(StatementType.INVOICE)) View.VISIBLE else View.GONE
        binding.radioBtnStatement.visibility =
            if (model.availableTypes.contains(StatementType.STATEMENT)) View.VISIBLE else View.GONE

        // The group is a plain LinearLayout, so the two buttons are kept exclusive here.
        binding.radioBtnInvoice.setOnClickListener { selectType(StatementType.INVOICE) }
        binding.radioBtnStatement.setOnClickListener { selectType(StatementType.STATEMENT) }
        updateSelection()

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener { onSave() }
    }

    private fun selectType(type: StatementType) {
        selectedType = type
        updateSelection()
    }

    private fun updateSelection() {
        val binding = _binding ?: return
        binding.radioBtnInvoice.isChecked = selectedType == StatementType.INVOICE
        binding.radioBtnStatement.isChecked = selectedType == StatementType.STATEMENT
    }

    /**
     * An emptied date field falls back to the model's date.
     */
    private fun onSave() {
        val binding = _binding ?: return dismiss()
        val type = selectedType ?: return dismiss()
        val from = binding.periodSelector.fromDate ?: model.dateFrom
        val to = binding.periodSelector.toDate ?: model.dateTo
        weakListener.get()?.onPaymentExportConfigured(from, to, type)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
