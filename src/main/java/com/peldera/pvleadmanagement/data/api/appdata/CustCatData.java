/*
 * Mutable holder for an int image value, a title and a selection flag, with the same shape as
 * ApplTypeData and LOBData.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

public final class CustCatData {

    private int img;

    /**
     * Starts as an empty string rather than null.
     */
    private String title = "";

    private boolean isSelected;

    public final int getImg() {
        return this.img;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setImg(int img) {
        this.img = img;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
