/*
 * Shows a list of KeyValue pairs, supplied by subclasses, as a spinner. It tracks the selected
 * index, an optional highlight for a required field, and a listener for chosen keys. The adapter
 * reads keyValuesList directly rather than its own storage. It is attached only once the view
 * reaches a window, because subclasses assign the list after this constructor runs. setValue
 * selects the matching entry; when the key is missing, it shows the key as one extra trailing row.
 * User selections update the index, notify the listener and clear the highlight for non-blank
 * keys.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.quatavia.R
import com.quatavia.singleton.maps.KeyValue
import com.quatavia.utils.validators.DataField

abstract class BaseKeyValueMapSpinner : AppCompatSpinner {
    /**
     * Can equal keyValuesList.size when setValue did not find the key, which points at the extra
     * trailing row.
     */
    private var selectedPosition: Int = 0
    private lateinit var valuesAdapter: ArrayAdapter<KeyValue>
    private var listener: SelectorListener? = null
    private var isRequiredState: Boolean = false
    /**
     * Holds the background from before the first showAsRequired, so that hideRequiredHint can
     * restore it.
     */
    private var savedBgDrawable: Drawable? = null

    /**
     * For the flow when some object is passed, but such a value does not exist in the map,
     * only the adapter overrides the getItem, getCount methods here
     */
    private var notIncludedInArrayKey = ""

    constructor(context: Context) : super(context) {
        valuesAdapter = KeyValueAdapter(context, R.layout.hh_dropdown_item)
        onItemSelectedListener = itemSelectionListener

    }

    /**
     * Reading keyValuesList inside the base constructors would hit a subclass lateinit that is not
     * yet assigned and throw, so the adapter is attached here instead.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachAdapter()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        valuesAdapter = KeyValueAdapter(context, R.layout.hh_dropdown_item)
        onItemSelectedListener = itemSelectionListener
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        valuesAdapter = KeyValueAdapter(context, R.layout.hh_dropdown_item)
        onItemSelectedListener = itemSelectionListener
    }

    abstract var keyValuesList: List<KeyValue>

    /**
     * Returns null for the extra trailing row, because its index equals the list size.
     */
    fun getSelectedValue(): KeyValue? = keyValuesList.getOrNull(selectedPosition)

    private fun attachAdapter() {
        // Stops a detach followed by a reattach from adding the items a second time.
        if (adapter === valuesAdapter) return
        // getItem and getCount read keyValuesList, not the adapter's own storage, so this addAll
        // mainly triggers a data-change refresh.
        valuesAdapter.addAll(keyValuesList)
        adapter = valuesAdapter
        if (keyValuesList.isNotEmpty()) {
            setSelection(selectedPosition)
        }
    }

    /**
     * Inner, so it sees the current list and the missing key. With 3 entries and the missing key
     * "X", getCount is 4 and position 3 yields KeyValue("X","X").
     */
    inner class KeyValueAdapter : ArrayAdapter<KeyValue> {
        constructor(context: Context, resource: Int) : super(context, resource)
        constructor(context: Context, resource: Int, textViewResourceId: Int) : super(
            context,
            resource,
            textViewResourceId
        )

        override fun getItem(position: Int): KeyValue {
            return keyValuesList.getOrNull(position) ?: KeyValue(notIncludedInArrayKey, notIncludedInArrayKey)
        }

        override fun getCount(): Int {
            // A blank missing key means there is no extra row.
            if (notIncludedInArrayKey.isBlank()) {
                return keyValuesList.size
            } else {
                return keyValuesList.size + 1
            }
        }
    }

    /**
     * The adapter then shows the new list through getItem and getCount; addAll here refreshes the
     * view.
     */
    fun updateItems(items: List<KeyValue>) {
        keyValuesList = items
        valuesAdapter.addAll(keyValuesList)
    }

    /**
     * Returns true when the key is in the list. Example: with keys [a,b], setValue("c") stores "c"
     * as the missing key, selects position 2 (the extra row) and returns false.
     */
    fun setValue(key: String): Boolean {
        // Cleared first, so an extra row left by an earlier missing key disappears once a known
        // key is set.
        notIncludedInArrayKey = ""
        keyValuesList.forEachIndexed { index, keyValue ->
            if (key == keyValue.key) {
                selectedPosition = index
                setSelection(index)
                return true
            }
        }

        notIncludedInArrayKey = key
        selectedPosition = keyValuesList.size
        setSelection(keyValuesList.size)
        return false
    }

    /**
     * Sets the value by key; highlights the field as required when the key is blank
     */
    fun setValueAndHighlightIfEmpty(key: String) {
        setValue(key)
        if (key.isBlank()) {
            showAsRequired()
        } else {
            hideRequiredHint()
        }
    }

    /**
     * setKV by $key and higlight with isInvalidState
     */
    fun setValueAndUpdateState(key: String, isInvalidState: Boolean) {
        setValue(key)
        if (isInvalidState) showAsRequired() else hideRequiredHint()
    }

    /**
     * Uses the field's value as the key and its isInvalid flag to choose the highlight.
     */
    fun setValueAndUpdateState(dataField: DataField<String>) {
        setValue(dataField.value)
        if (dataField.isInvalid) showAsRequired() else hideRequiredHint()
    }

    fun showAsRequired() {
        // Saved only once, so repeated calls do not replace the original background with the
        // required drawable.
        if (savedBgDrawable == null) {
            savedBgDrawable = background
        }
        background = context.getDrawable(R.drawable.bg_profile_edit_spinner_required)
        isRequiredState = true
    }

    fun hideRequiredHint() {
        // Without a highlight there is nothing to restore, so the background stays as it is.
        if (!isRequiredState) return
        background = savedBgDrawable
        isRequiredState = false
        savedBgDrawable = null
    }

    fun setListener(listener: SelectorListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Property initializers run before each secondary constructor body, so this object already
     * exists when the constructors assign it.
     */
    private val itemSelectionListener = object : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            this@BaseKeyValueMapSpinner.onItemSelected(parent, view, position, id)
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            this@BaseKeyValueMapSpinner.onNothingSelected(parent)
        }
    }

    /**
     * For the extra trailing row the lookup gives null, so the listener is not called and the
     * highlight stays. A blank key still notifies the listener but keeps the highlight.
     */
    fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedPosition = position
        val selectedKeyValue = keyValuesList.getOrNull(position)
        if (selectedKeyValue != null) {
            listener?.onSelect(selectedKeyValue.key)
            if (selectedKeyValue.key.isNotBlank()) {
                hideRequiredHint()
            }
        }
    }

    fun onNothingSelected(parent: AdapterView<*>?) {

    }

    interface SelectorListener {
        fun onSelect(key: String)
    }
}
