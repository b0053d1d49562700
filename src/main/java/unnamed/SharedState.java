/*
 * Keeps process-wide mutable state in public static fields: dialogs, buttons, text views and a pin
 * entry, plus lists, strings, flags and data objects from the app's API and search models. Any
 * code can read or replace a value through the field itself or through its static getter or
 * setter. Static field initializers and the static block run in textual order when the class is
 * first initialized. So most lists, strings and Boolean flags start non-null, while views,
 * dialogs, data objects, itemList, entries and selectedValue start as null until something stores
 * them.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.peldera.pvleadmanagement.customeview.PinEntryEditText;
import com.peldera.pvleadmanagement.data.api.NTMLData.LobData;
import com.peldera.pvleadmanagement.data.api.NTMLData.LobResponse;
import com.peldera.pvleadmanagement.data.api.NTMLData.PlData;
import com.peldera.pvleadmanagement.data.api.NTMLData.PplData;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedState {
    /**
     * Views and dialogs below have no initializer; their getters return null until the matching
     * setter has run.
     */
    public static Dialog dialog;
    public static Button firstButton;
    public static Button secondButton;
    public static Button thirdButton;
    public static Button fourthButton;
    public static PinEntryEditText pinEntry;
    public static TextView firstText;
    public static TextView secondText;
    public static TextView thirdText;
    public static TextView fourthText;
    public static TextView fifthText;
    public static TextView sixthText;
    /**
     * Unlike the other lists, itemList has no initializer and stays null until setItemList or a
     * direct assignment.
     */
    public static ArrayList itemList;
    public static String selectedValue;
    public static List entries;
    public static SearchController controller;
    public static SearchVehicleData vehicleData;
    /**
     * Primitives default to false, false and 0. active has a getter but no setter, so it changes
     * only by assigning the field directly.
     */
    public static boolean enabled;
    public static boolean active;
    public static int position;
    public static LobResponse lobResponse;
    public static Dialog secondDialog;
    public static PlData plData;
    public static PplData pplData;
    public static LobData lobData;
    public static ArrayList list = new ArrayList<>();
    /**
     * Initial label; setSearchLabel replaces it and also accepts null.
     */
    public static String searchLabel = "Registration no.";
    public static String searchText = "";
    public static ArrayList primaryList = new ArrayList<>();
    public static ArrayList secondaryList = new ArrayList<>();
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first initializes
     * this class, and throws if that thread has no Looper.
     */
    public static Handler handler = new Handler();
    public static String firstValue = "";
    public static String secondValue = "";
    public static String thirdValue = "";
    /**
     * Boxed flags are set to FALSE in the static block, but their setters accept null, and
     * unboxing a null getter result throws NullPointerException.
     */
    public static Boolean firstFlag;
    public static Boolean secondFlag;
    public static Boolean thirdFlag;
    public static Boolean fourthFlag;
    public static Boolean fifthFlag;
    /** The customer consent dialog's submit and retry flags. */
    public static Boolean submitEnabled = false;
    /**
     * Like submitEnabled, this starts as false through autoboxing and has no accessor here, so
     * code must use the field directly.
     */
    public static Boolean retryEnabled = false;
    public static String fourthValue;
    public static ArrayList extraList;
    public static String fifthValue;

    static {
        // Runs after the field initializers above it; fourthValue, extraList and fifthValue have
        // no initializer, so these lines give them their first values.
        Boolean initial = Boolean.FALSE;
        firstFlag = initial;
        secondFlag = initial;
        thirdFlag = initial;
        fourthFlag = initial;
        fifthFlag = initial;
        fourthValue = "";
        extraList = new ArrayList<>();
        fifthValue = "";
    }

    /**
     * Returns 0 until setPosition is called.
     */
    public static final int getPosition() {
        return position;
    }

    public static final String getFourthValue() {
        return fourthValue;
    }

    public static final String getSearchText() {
        return searchText;
    }

    public static final boolean isActive() {
        return active;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final void setFourthButton(Button button) {
        fourthButton = button;
    }

    public static final void setThirdButton(Button button) {
        thirdButton = button;
    }

    public static final void setSecondText(TextView view) {
        secondText = view;
    }

    public static final void setFirstText(TextView view) {
        firstText = view;
    }

    public static final void setThirdText(TextView view) {
        thirdText = view;
    }

    public static final void setSecondDialog(Dialog value) {
        secondDialog = value;
    }

    public static final void setDialog(Dialog value) {
        dialog = value;
    }

    public static final void setFifthText(TextView view) {
        fifthText = view;
    }

    /**
     * Replaces the shared list object; a reference taken earlier from getList keeps pointing at
     * the old list.
     */
    public static final void setList(ArrayList value) {
        list = value;
    }

    public static final void setSixthText(TextView view) {
        sixthText = view;
    }

    public static final void setFirstButton(Button button) {
        firstButton = button;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final void setLobResponse(LobResponse value) {
        lobResponse = value;
    }

    public static final void setSecondValue(String value) {
        secondValue = value;
    }

    /**
     * Like every string setter except setFifthValue, this stores null without a check, so
     * getFirstValue can return null after starting as an empty string.
     */
    public static final void setFirstValue(String value) {
        firstValue = value;
    }

    public static final void setFourthText(TextView view) {
        fourthText = view;
    }

    public static final void setPinEntry(PinEntryEditText text) {
        pinEntry = text;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show through getItemList.
     */
    public static final void setItemList(ArrayList value) {
        itemList = value;
    }

    public static final void setSecondButton(Button button) {
        secondButton = button;
    }

    public static final void setController(SearchController value) {
        controller = value;
    }

    public static final void setSearchLabel(String value) {
        searchLabel = value;
    }

    public static final Button getFourthButton() {
        return fourthButton;
    }

    public static final void setLobData(LobData value) {
        lobData = value;
    }

    public static final Button getThirdButton() {
        return thirdButton;
    }

    public static final void setPlData(PlData value) {
        plData = value;
    }

    public static final TextView getSecondText() {
        return secondText;
    }

    public static final void setPplData(PplData value) {
        pplData = value;
    }

    public static final TextView getFirstText() {
        return firstText;
    }

    public static final void setVehicleData(SearchVehicleData value) {
        vehicleData = value;
    }

    public static final TextView getThirdText() {
        return thirdText;
    }

    /**
     * There is no range check: any int, including a negative one, is stored.
     */
    public static final void setPosition(int value) {
        position = value;
    }

    public static final Dialog getSecondDialog() {
        return secondDialog;
    }

    public static final void setFourthValue(String value) {
        fourthValue = value;
    }

    public static final Dialog getDialog() {
        return dialog;
    }

    public static final void setSearchText(String value) {
        searchText = value;
    }

    public static final TextView getFifthText() {
        return fifthText;
    }

    /**
     * Returns the live shared list, not a copy, so every other reader sees changes made through
     * it.
     */
    public static final ArrayList getExtraList() {
        return extraList;
    }

    public static final ArrayList getList() {
        return list;
    }

    public static final String getThirdValue() {
        return thirdValue;
    }

    public static final TextView getSixthText() {
        return sixthText;
    }

    public static final String getSelectedValue() {
        return selectedValue;
    }

    public static final Button getFirstButton() {
        return firstButton;
    }

    public static final Boolean getFourthFlag() {
        return fourthFlag;
    }

    public static final LobResponse getLobResponse() {
        return lobResponse;
    }

    public static final Boolean getFirstFlag() {
        return firstFlag;
    }

    public static final String getSecondValue() {
        return secondValue;
    }

    public static final Boolean getThirdFlag() {
        return thirdFlag;
    }

    public static final String getFirstValue() {
        return firstValue;
    }

    public static final Boolean getFifthFlag() {
        return fifthFlag;
    }

    public static final TextView getFourthText() {
        return fourthText;
    }

    public static final Boolean getSecondFlag() {
        return secondFlag;
    }

    public static final PinEntryEditText getPinEntry() {
        return pinEntry;
    }

    public static final String getFifthValue() {
        return fifthValue;
    }

    /**
     * primaryList and secondaryList have getters but no setters, so their list objects are
     * replaced only by assigning the fields directly.
     */
    public static final ArrayList getSecondaryList() {
        return secondaryList;
    }

    public static final void setThirdValue(String value) {
        thirdValue = value;
    }

    public static final ArrayList getPrimaryList() {
        return primaryList;
    }

    /**
     * entries has no getter here, so reads must go through the field.
     */
    public static final void setEntries(List value) {
        entries = value;
    }

    public static final ArrayList getItemList() {
        return itemList;
    }

    public static final void setSelectedValue(String value) {
        selectedValue = value;
    }

    public static final Button getSecondButton() {
        return secondButton;
    }

    /**
     * Accepts null, which replaces the FALSE set at class load.
     */
    public static final void setFourthFlag(Boolean value) {
        fourthFlag = value;
    }

    public static final SearchController getController() {
        return controller;
    }

    public static final void setFirstFlag(Boolean value) {
        firstFlag = value;
    }

    public static final String getSearchLabel() {
        return searchLabel;
    }

    public static final void setThirdFlag(Boolean value) {
        thirdFlag = value;
    }

    public static final LobData getLobData() {
        return lobData;
    }

    public static final void setFifthFlag(Boolean value) {
        fifthFlag = value;
    }

    public static final PlData getPlData() {
        return plData;
    }

    public static final void setSecondFlag(Boolean value) {
        secondFlag = value;
    }

    public static final PplData getPplData() {
        return pplData;
    }

    public static final void setFifthValue(String value) {
        // This is the only setter that checks its argument: a null value throws before the
        // assignment, so fifthValue stays unchanged in that case.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        fifthValue = value;
    }

    /**
     * Returns null until setVehicleData stores a value.
     */
    public static final SearchVehicleData getVehicleData() {
        return vehicleData;
    }
}
