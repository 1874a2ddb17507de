/*
 * Binds each AppsListDialog of a list to a row binding: the name is set as text, and the icon is
 * fetched from its URL by Picasso. ViewHolder keeps the binding, onCreateViewHolder inflates a
 * detached row, and onBindViewHolder fills it for one position.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.crosspromotion.AppsListDialog;
import com.evnonex.aerobicsexercise.databinding.RowBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the promoted apps of the exit dialog, each with its icon and name. Taps are handled by the
 * dialog's item touch listener, which opens the app's store page.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowBinding binding;

        public ViewHolder(RowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    private List<AppsListDialog> appsListDialogs;

    public MyAdapter(Context context, List<AppsListDialog> appsListDialogs) {
        this.context = context;
        this.appsListDialogs = appsListDialogs;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read without a check.
        return appsListDialogs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppsListDialog appsListDialog = appsListDialogs.get(position);
        holder.binding.tv1.setText(appsListDialog.getAppName());
        // Picasso loads the icon asynchronously; targeting the same ImageView again cancels the
        // earlier request, so a recycled row ends up showing its latest app's icon.
        Picasso.with(context).load(appsListDialog.getIconUrl()).into(holder.binding.absW);
    }
}
