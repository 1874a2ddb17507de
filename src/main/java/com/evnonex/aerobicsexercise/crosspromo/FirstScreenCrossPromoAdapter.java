/*
 * Feeds a RecyclerView with one row per AppsList entry. onCreateViewHolder inflates
 * row_firstscreen_crosspromo, and the holder looks up the icon, name and clickable layout once for
 * each inflated row. onBindViewHolder then fills those views from the entry at the bound position.
 * Picasso fetches the icon from its URL. A tap on the layout builds the Play Store details URL
 * from the entry's package and passes it to Library.actionView. The list is held by reference, so
 * its size and contents at bind time decide what is shown.
 */
package com.evnonex.aerobicsexercise.crosspromo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.crosspromotion.AppsList;
import com.evnonex.aerobicsexercise.utils.Library;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {

    private Context context;

    /**
     * Held as passed in and never copied; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<AppsList> appsLists;

    public FirstScreenCrossPromoAdapter(Context context, List<AppsList> appsLists) {
        this.context = context;
        this.appsLists = appsLists;
    }

    @Override
    public int getItemCount() {
        return appsLists.size();
    }

    /**
     * The view lookups run once per inflated row, and the holder is then reused when RecyclerView
     * rebinds it to other positions.
     */
    public class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {

        public ImageView appIcon;
        public TextView appNameView;
        public RelativeLayout urlLayout;

        public FirstScreenCrossPromoHolder(View view) {
            super(view);
            appIcon=view.findViewById(R.id.imageCrossPromoFirst);
            appNameView=view.findViewById(R.id.tvCrossPromoFirst);
            urlLayout=view.findViewById(R.id.urlLayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FirstScreenCrossPromoHolder holder, int position) {
        AppsList appsList = appsLists.get(position);

        holder.appNameView.setText(appsList.getAppName());

        // Picasso loads the icon URL and scales it to 280 by 280 pixels before setting it into the
        // ImageView.
        Picasso.with(context).load(appsList.getIconUrl()).resize(280,280).into(holder.appIcon);
        // A new listener is set on every bind and replaces the one from any earlier bind of this
        // recycled holder.
        holder.urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package is read at tap time, using the position captured when this row was
                // bound.
                String appPackage = appsLists.get(position).getAppPackage();

                new Library(context).actionView("https://play.google.com/store/apps/details?id="+appPackage);
            }
        });
    }

    @NonNull
    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo, parent, false);
        return new FirstScreenCrossPromoHolder(view);
    }
}
