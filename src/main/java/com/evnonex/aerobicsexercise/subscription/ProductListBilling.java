/*
 * Feeds a RecyclerView with a list of plain strings, one row per string. onCreateViewHolder
 * inflates the product-row layout and wraps it in a holder that keeps the row's text view, and
 * onBindViewHolder writes the string at the row's position into it. The constructor keeps the list
 * by reference, so the row count follows the list's current size.
 */
package com.evnonex.aerobicsexercise.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.R;

import java.util.List;

public class ProductListBilling extends RecyclerView.Adapter<ProductListBilling.ProductListHolder> {
    /**
     * Rows to show; it is read on every getItemCount and bind, so it must not be null.
     */
    public List<String> products;

    private List<String>appsLists;


    public ProductListBilling(Context context, List<String> products){
        this.products=products;
    }
    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListHolder holder, int position) {

        // position stays within 0 to size-1 as reported by getItemCount, unless the list is
        // changed without telling the adapter.
        holder.titleText.setText(products.get(position));
    }

    @NonNull
    @Override
    public ProductListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.collagecustomproductlist,parent,false);
        return new ProductListHolder(view);
    }

    public class ProductListHolder extends RecyclerView.ViewHolder{

        public TextView titleText;

        public ProductListHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imageview = itemView.findViewById(R.id.prdlistimgview);
            titleText=itemView.findViewById(R.id.prdlisttxtview);
        }
    }


}
