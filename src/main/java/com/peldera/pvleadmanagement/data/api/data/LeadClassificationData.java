/*
 * Holds one selectable classification entry: a title, a classification string, an int icon value
 * and a selected flag, each with plain accessors. The strings start empty and the flag false.
 */
package com.peldera.pvleadmanagement.data.api.data;

public final class LeadClassificationData {
    private String selectClassification = "";
    private String title = "";
    /**
     * Stays 0 until setImgIcon runs.
     */
    private int imgIcon;
    private boolean isSelected;

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final int getImgIcon() {
        return imgIcon;
    }

    public final void setImgIcon(int icon) {
        imgIcon = icon;
    }

    public final String getSelectClassification() {
        return selectClassification;
    }

    public final void setSelectClassification(String value) {
        selectClassification = value;
    }
}
