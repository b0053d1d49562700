/*
 * Makes LiveData's protected postValue and setValue public, so any holder of this object can
 * publish values.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class LiveDataHolder extends LiveData {
    public LiveDataHolder(Object value) {
        super(value);
    }

    public LiveDataHolder() {
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
