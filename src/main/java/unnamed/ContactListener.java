/*
 * Declares the callbacks for contact operations: loaded and updated contact lists, success and
 * failure of adding or updating one contact (each with a String and the request sent, failures
 * adding an ApiError), and a data-free onRequestDone.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

public interface ContactListener {

    void onRequestDone();

    void onContactsLoaded(ArrayList contactList);

    void onContactsUpdated(ArrayList contactList);

    void onContactAdded(String str, ContactRequest contactRequest);

    void onContactAddFailed(String str, ContactRequest contactRequest, ApiError apiError);

    void onContactUpdated(String str, UpdateContactRequest updateContactRequest);

    void onContactUpdateFailed(String str, UpdateContactRequest updateContactRequest, ApiError apiError);
}
