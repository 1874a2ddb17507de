package com.evnonex.aerobicsexercise.adapters;

import java.io.Serializable;

/**
 * One day of the plan (day label and progress, read from the database) or one exercise of a day
 * (name, description, cycles, position and frames). Serializable, since DayActivity hands the
 * exercise list to MainExcerciseActivity in its intent.
 */
public class WorkoutData implements Serializable {

    private String day;
    private float progress;
    private String excName;
    private int excDescResId;
    private int excCycles;
    private int position;
    private int[] imageIdList;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getExcName() {
        return excName;
    }

    public void setExcName(String excName) {
        this.excName = excName;
    }

    public int getExcDescResId() {
        return excDescResId;
    }

    public void setExcDescResId(int excDescResId) {
        this.excDescResId = excDescResId;
    }

    public int getExcCycles() {
        return excCycles;
    }

    public void setExcCycles(int excCycles) {
        this.excCycles = excCycles;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int[] getImageIdList() {
        return imageIdList;
    }

    public void setImageIdList(int[] imageIdList) {
        this.imageIdList = imageIdList;
    }
}
