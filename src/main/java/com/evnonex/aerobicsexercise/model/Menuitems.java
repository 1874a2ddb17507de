package com.evnonex.aerobicsexercise.model;

/**
 * Menu row pairing a label with a drawable resource id. Only the image can change after
 * construction.
 */
public class Menuitems {
    private String privacypolicy;
    private int imageRes;


    public Menuitems(String privacypolicy,int imageRes){
        this.privacypolicy = privacypolicy;
        this.imageRes= imageRes;

    }

    public int getImageRes() {
        return imageRes;
    }
    public String getPrivacypolicy() {
        return privacypolicy;
    }
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

}
