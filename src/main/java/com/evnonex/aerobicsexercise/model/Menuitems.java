/*
 * Pairs a text label with an image resource ID; only the image can be changed after construction,
 * since the label has no setter.
 */
package com.evnonex.aerobicsexercise.model;

public class Menuitems {
    private String label;
    private int imageRes;


    public Menuitems(String label,int imageRes){
        this.label = label;
        this.imageRes= imageRes;

    }

    public int getImageRes() {
        return imageRes;
    }
    public String getLabel() {
        return label;
    }
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

}
