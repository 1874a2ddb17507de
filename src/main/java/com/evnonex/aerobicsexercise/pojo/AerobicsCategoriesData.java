package com.evnonex.aerobicsexercise.pojo;

public class AerobicsCategoriesData {
    private String bodyPartName;
    private String[] exNamesList;
    private int imageName;

    /**
     * This constructor leaves bodyPartName and exNamesList null, so callers must check them before
     * use.
     */
    public AerobicsCategoriesData(int imageName) {
        this.imageName = imageName;
    }

    public AerobicsCategoriesData(String bodyPartName, String[] exNamesList, int imageName) {
        this.bodyPartName = bodyPartName;
        // The array is kept as passed, not copied, so later changes by the caller show through the
        // getter.
        this.exNamesList = exNamesList;
        this.imageName = imageName;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public String[] getExNamesList() {
        return exNamesList;
    }

    public int getImageName() {
        return imageName;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public void setExNamesList(String[] exNamesList) {
        this.exNamesList = exNamesList;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }
}
