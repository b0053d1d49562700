package unnamed;

import androidx.lifecycle.LiveData;

public class LiveDataHolder extends LiveData {
    public LiveDataHolder(Object value) {
        super(value);
    }

    public LiveDataHolder() {
    }

    @Override
    public void l(Object value) {
        super.l(value);
    }

    @Override
    public void n(Object value) {
        super.n(value);
    }
}
