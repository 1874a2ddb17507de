/*
 * Feeds a list-style popup with one row per Menuitems, reusing a recycled row view when the popup
 * offers one.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnonex.aerobicsexercise.databinding.TermsandpolicyBinding;
import com.evnonex.aerobicsexercise.model.Menuitems;

import java.util.List;

/**
 * Rows of the launch screen's popup menu: each Menuitems label with its icon.
 */
public class ListPopupWindowAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, since getCount reads its size directly.
     */
    private List<Menuitems> menuItems;

    public ListPopupWindowAdapter(Context context, List<Menuitems> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Menuitems getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids only stay stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TermsandpolicyBinding binding;
        if (convertView == null) {
            binding = TermsandpolicyBinding.inflate(LayoutInflater.from(context), parent, false);
        } else {
            // A recycled row is re-bound rather than inflated again; it has to come from this
            // adapter's own layout.
            binding = TermsandpolicyBinding.bind(convertView);
        }
        Menuitems menuitem = getItem(position);
        binding.itemNavTxt.setText(menuitem.getLabel());
        binding.policyview.setImageResource(menuitem.getImageRes());
        return binding.getRoot();
    }
}
