// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app
// calls, under the names it calls them, holding the values it gives them; nothing is drawn.
package com.github.mikephil.charting.components;

/** A chart part that can be switched off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
