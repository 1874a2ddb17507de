/*
 * Shows a list of workout days; each row is either a rest marker or a day label with a progress
 * bar taken from WorkoutData. Every fourth row among the first 28 positions is a rest day whatever
 * its data holds. Other rows show the day text and a progress value capped at 100. The view type
 * and the item id of each row both equal its position.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.R;
import com.youngtr.numberprogressbar.NumberProgressBar;

import java.util.List;

public class AllDayAdapter extends RecyclerView.Adapter<AllDayAdapter.ViewHolder>
{

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dayText;
        public ImageView restImage;
        public NumberProgressBar progressBar;


        public ViewHolder(View view)
        {
            super(view);
            dayText = view.findViewById(R.id.row_day);
            CardView cardView = view.findViewById(R.id.cardviewone);
            restImage = view.findViewById(R.id.restImageView);
            progressBar = view.findViewById(R.id.progressbar);


        }
    }

    /**
     * The caller's list is held as given, not copied. Later changes appear only after the caller
     * notifies the adapter.
     */
    private List<WorkoutData> workoutData;



    public AllDayAdapter(List<WorkoutData> workoutData)
    {
        this.workoutData = workoutData;

    }

    @Override
    public int getItemCount() {
        if (workoutData == null)
            return 0;

        return workoutData.size();
    }

    /**
     * Returning the position gives every row its own view type. A recycled holder is therefore
     * only reused for the same position.
     */
    @Override
    public int getItemViewType(final int position)
    {

        return position;
    }

    @Override
    public long getItemId(final int position)
    {

        return position;
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        holder.progressBar.setMax(100);
        // (position+1) % 4 == 0 selects positions 3, 7, …, 27, which are days 4, 8, …, 28. For
        // example, position 7 is day 8 and shows as a rest day. Rows after position 27 always show
        // data.
        if ((position+1) % 4 == 0 && position <= 27) {
            holder.progressBar.setVisibility(View.GONE);
            holder.dayText.setText("Rest Day");
            holder.restImage.setVisibility(View.VISIBLE);

        }else {
            holder.restImage.setVisibility(View.GONE);
            holder.dayText.setText(workoutData.get(position).getDay());
            holder.progressBar.setVisibility(View.VISIBLE);
            // Progress is truncated to int, and values of 99 or more display as a full bar. For
            // example, 99.5 becomes 99 and is shown as 100.
            if ((int)workoutData.get(position).getProgress()>= 99){
                holder.progressBar.setProgress(100);
            }else{
                holder.progressBar.setProgress((int)workoutData.get(position).getProgress());
            }

        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_days_row, parent, false);
        return new ViewHolder(view);
    }

}
