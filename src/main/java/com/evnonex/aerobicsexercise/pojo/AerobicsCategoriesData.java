/*
 * Mutable holder of a body-part name, an array of exercise names and an image resource ID. The
 * one-argument constructor sets only the image, leaving the name and array null until their
 * setters run, so readers must allow for null. The getter returns the stored array itself, so
 * changes made through it affect this object.
 */
package com.evnonex.aerobicsexercise.pojo;

public class AerobicsCategoriesData {
    private String bodyPartName;
    private String[] exNamesList;
    private int imageRes;

    public AerobicsCategoriesData(int imageRes) {
        this.imageRes = imageRes;
    }

    public AerobicsCategoriesData(String bodyPartName, String[] exNamesList, int imageRes) {
        this.bodyPartName = bodyPartName;
        this.exNamesList = exNamesList;
        this.imageRes = imageRes;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public String[] getExNamesList() {
        return exNamesList;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public void setExNamesList(String[] exNamesList) {
        this.exNamesList = exNamesList;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
