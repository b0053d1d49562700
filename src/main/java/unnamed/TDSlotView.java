package unnamed;

import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponceGetTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponseBookTDSlot;

/**
 * The test-drive slot screen: the Morning, Afternoon and Evening tabs, and the results of loading
 * and booking slots.
 */
public interface TDSlotView {
    void onMorningClicked();

    void onAfternoonClicked();

    void onEveningClicked();

    void onError(String message, String responseData);

    void onGetTdSlotSuccess(ResponceGetTDSlot responseData);

    void onBookSuccess(ResponseBookTDSlot responseData);
}
