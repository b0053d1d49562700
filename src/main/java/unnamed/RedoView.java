package unnamed;

import com.peldera.pvleadmanagement.data.api.redo.RedoListResponse;

/** The redo queue screen: a page of redo items (the boolean: a follow-on page) or the error text. */
public interface RedoView {
    void onRedoListResponse(RedoListResponse responseData, boolean nextPage);

    void onError(String message);
}
