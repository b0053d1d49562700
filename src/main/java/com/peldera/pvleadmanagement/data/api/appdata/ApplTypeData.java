/*
 * Mutable holder pairing an int image value and a title with a selection flag, read and written
 * only through plain accessors with no checks.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

public final class ApplTypeData {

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
