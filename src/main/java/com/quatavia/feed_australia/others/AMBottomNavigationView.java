package com.quatavia.feed_australia.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quatavia.R;
import com.quatavia.databinding.BottomNavigationViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The Feed Australia bottom bar: a row of equal items, one per tab, each an icon over a title.
 * Tapping an item selects it and reports it to the listener.
 */
public class AMBottomNavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(int position, boolean wasSelected);
    }

    /**
     * Titles of the Feed Australia tabs, in the order of their indexes.
     */
    private static final int[] TITLES = {
            R.string.fa_tab_title_menu,
            R.string.fa_tab_title_menu_ideas,
            R.string.fa_tab_title_eating_habit,
            R.string.fa_tab_title_analytics
    };

    private final LinearLayout itemsRow;
    private final List<BottomNavigationViewBinding> items = new ArrayList<>();
    private int selectedIndex = -1;
    @Nullable
    private OnNavigationItemSelectedListener listener;
    /**
     * An item selected with callback before any listener was set; it is reported once a listener
     * comes.
     */
    private int pendingCallbackIndex = -1;

    public AMBottomNavigationView(Context context) {
        this(context, null);
    }

    public AMBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemsRow = new LinearLayout(context);
        itemsRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds itemCount items after the ones already there.
     */
    public void addItemsCount(int itemCount) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < itemCount; i++) {
            final int index = items.size();
            BottomNavigationViewBinding item = BottomNavigationViewBinding.inflate(inflater, itemsRow, false);
            if (index < TITLES.length) {
                item.bottomNavigationItemText.setText(TITLES[index]);
            }
            item.getRoot().setOnClickListener(v -> updateItems(index, true));
            itemsRow.addView(item.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            items.add(item);
        }
        updateColors();
    }

    /**
     * Selects the item at index; with useCallback the listener hears of it, told whether the item
     * was already selected.
     */
    public void updateItems(int index, boolean useCallback) {
        boolean wasSelected = index == selectedIndex;
        selectedIndex = index;
        updateColors();
        if (!useCallback) return;
        if (listener != null) {
            listener.onNavigationItemSelected(index, wasSelected);
        } else {
            pendingCallbackIndex = index;
        }
    }

    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        this.listener = listener;
        if (listener != null && pendingCallbackIndex >= 0) {
            int index = pendingCallbackIndex;
            pendingCallbackIndex = -1;
            listener.onNavigationItemSelected(index, false);
        }
    }

    private void updateColors() {
        int selected = ContextCompat.getColor(getContext(), R.color.fa_selected_color);
        int normal = ContextCompat.getColor(getContext(), R.color.hh_grey1);
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationViewBinding item = items.get(i);
            item.bottomNavigationItemText.setTextColor(i == selectedIndex ? selected : normal);
            item.getRoot().setSelected(i == selectedIndex);
        }
    }
}
