/*
 * Binds each WorkoutData of a list to a generated row binding. onCreateViewHolder inflates a
 * detached row, the ViewHolder keeps its binding, and onBindViewHolder fills it from the item at
 * that position. Frame drawables are loaded through the context given to the constructor.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.databinding.RowDaysBinding;

import java.util.List;

/**
 * Lists the exercises of one day or category: name, cycles and the exercise's frames played as a
 * looping animation, one frame a second. Taps are handled by the activity's item touch listener.
 */
public class IndividualDayAdapter extends RecyclerView.Adapter<IndividualDayAdapter.ViewHolder> {

    /**
     * Keeps the binding so that binding a row reads its views directly instead of looking them up
     * each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowDaysBinding binding;

        public ViewHolder(RowDaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    /**
     * Kept as the caller's own list object, so the adapter shows whatever that list holds when it
     * next binds.
     */
    private List<WorkoutData> workoutList;

    public IndividualDayAdapter(Context context, List<WorkoutData> workoutList) {
        this.context = context;
        this.workoutList = workoutList;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list, and onBindViewHolder is then never called.
        if (workoutList == null)
            return 0;

        return workoutList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowDaysBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkoutData workoutData = workoutList.get(position);
        // Underscores in the stored name become spaces, so "jumping_jacks" shows as "jumping
        // jacks".
        holder.binding.exerciseName.setText(workoutData.getExcName().replace("_", " "));
        holder.binding.rotation.setText("x" + workoutData.getExcCycles());

        // A new AnimationDrawable is built on every bind, so a recycled row never keeps the
        // previous exercise's frames; getImageIdList must not be null here.
        AnimationDrawable frames = new AnimationDrawable();
        for (int imageResId : workoutData.getImageIdList()) {
            frames.addFrame(ContextCompat.getDrawable(context, imageResId), 1000);
        }
        frames.setOneShot(false);
        holder.binding.animation.setImageDrawable(frames);
        // Started after it is set on the view; with setOneShot(false) it loops, so three frames
        // repeat every three seconds.
        frames.start();
    }
}
