package unnamed;

import com.peldera.pvleadmanagement.data.api.redd.ColorResponse;
import com.peldera.pvleadmanagement.data.api.redd.FuelResponse;
import com.peldera.pvleadmanagement.data.api.redd.PLResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponse;
import com.peldera.pvleadmanagement.data.api.redd.ReddResponse;

/**
 * The recommended-EDD screen as FilterViewModel reports to it: the PPL, fuel, PL and colour lists,
 * then the recommended dates.
 */
public interface RecEddView {
    void showRedd(ReddResponse responseData);

    void showColors(ColorResponse responseData);

    void showFuels(FuelResponse responseData);

    void showPl(PLResponse responseData);

    void showPpl(PPLResponse responseData);

    void showError(String throwable);
}
