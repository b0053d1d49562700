package unnamed;

import com.peldera.pvleadmanagement.data.api.lob.LOBResponseNew;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;

/** The PPL list screen (PplListFragment) as LoginViewModel reports to it. */
public interface PplView {
    void onError(String msg);

    void onLobsLoaded(LOBResponseNew lobResponse);

    void onPplImagesLoaded(PPLImagesResponse pplResponse);

    void onNextClicked();
}
