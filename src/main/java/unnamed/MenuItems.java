/*
 * Holds a fixed list of eight menu labels, built once in a static block and shared through
 * INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuItems {

    public static final ArrayList items;
    public static final MenuItems INSTANCE = new MenuItems();

    /**
     * Returns the same list object on every call, so any change to it is seen by all callers.
     */
    public final ArrayList getItems() {
        return items;
    }

    static {
        ArrayList list = new ArrayList();
        list.add("Activity Log");
        list.add("Consent/Customer Hash");
        list.add("Check EDD");
        list.add("Fetch Quote");
        list.add("Order Details");
        list.add("Update Enquiry");
        list.add("View Feedback");
        list.add("SMS");
        items = list;
    }
}
