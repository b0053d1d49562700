/*
 * Presenter for a contact-entry screen. It forwards cancel and continue to the attached view, and
 * it turns a contacts-picker result into a name and a normalized number for the view. It also
 * checks the form fields in order and returns one message string. Every view call is skipped when
 * no view is attached.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.peldera.pvleadmanagement.R;

public final class ContactPresenter extends BasePresenter {
    /**
     * Asks the view to open the contact picker; it does not close the screen.
     */
    public final void onCancel() {
        AccountDetailContract contactView = (AccountDetailContract) getView();
        if (contactView != null) {
            contactView.pickContact();
        }
    }

    public final void onContinue() {
        AccountDetailContract contactView = (AccountDetailContract) getView();
        if (contactView != null) {
            contactView.validateAndSubmit();
        }
    }

    /**
     * Nothing happens when data, its Uri or the query result is null. An empty result is closed
     * without touching the view.
     */
    public final void handleContactPick(Intent data, ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Cursor cursor = null;
        // From the first row only, column "data1" is read as the number and "display_name" as the
        // name.
        String[] projection = {"data1", "display_name"};
        if (data != null) {
            Uri contactUri = data.getData();
            if (contactUri != null) {
                cursor = contentResolver.query(contactUri, projection, null, null, null);
            }
        }
        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            int phoneIndex = cursor.getColumnIndex("data1");
            String contactNum = cursor.getString(phoneIndex);
            int nameIndex = cursor.getColumnIndex("display_name");
            String name = cursor.getString(nameIndex);
            // The number is normalized before it is logged and before it reaches the view, so
            // fillNames never receives the raw picked value.
            String strContactNum = AppUtils.instance.normalizeMobile(contactNum);
            AppLogger.instance.log("valid no " + strContactNum);
            cursor.close();
            AccountDetailContract contactView = (AccountDetailContract) getView();
            if (contactView != null) {
                contactView.fillNames(name, strContactNum);
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure picks the message. Site is checked last
     * even though it is the third argument. For example, firstName "Ann" with an empty accountTxt
     * yields account_empty_error whatever the mobile number is. When every check passes, the
     * success_validation string is returned, so callers must compare against it to tell success
     * from failure.
     */
    public final String validateInput(String mobileNumber, String firstName, String siteTxt, String accountTxt, Activity activity) {
        Resources resources;
        String message = null;
        // Each string argument must be non-null, and a null throws before any check runs; activity
        // may be null.
        Intrinsics.checkNotNullParameter(mobileNumber, "mobile");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(siteTxt, "site");
        Intrinsics.checkNotNullParameter(accountTxt, "account");
        if (TextUtils.isEmpty(firstName)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.name_empty_error);
            }
        } else if (!AppUtils.instance.isValidAlphabeticName(firstName)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.name_valid_error);
            }
        } else if (TextUtils.isEmpty(accountTxt)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.account_empty_error);
            }
        } else if (TextUtils.isEmpty(mobileNumber)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.mobile_empty_error);
            }
        } else if (!AppUtils.instance.isValidPhone(mobileNumber)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.mobile_valid_error);
            }
        } else if (!AppUtils.instance.isValidMobileLength(mobileNumber)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.mobile_length_error);
            }
        } else if (!AppUtils.instance.isInvalidMobilePrefix(mobileNumber)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.mobile_digit_start_error);
            }
        } else if (!AppUtils.instance.isRepeatedDigits(mobileNumber)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.mobile_digit_error);
            }
        } else if (TextUtils.isEmpty(siteTxt)) {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.site_empty_error);
            }
        } else {
            if (activity != null && (resources = activity.getResources()) != null) {
                message = resources.getString(R.string.success_validation);
            }
        }
        // With a null activity or null resources, no message is loaded and this check throws a
        // NullPointerException instead of returning null.
        Intrinsics.checkNotNull(message);
        return message;
    }
}
