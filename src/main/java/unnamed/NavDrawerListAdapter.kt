/*
 * Backs an expandable navigation drawer. Group rows come from the header list by position, and
 * each group's child rows come from the map, looked up with that header item as the key. Each
 * group view shows an icon and a title. The one exception is the row whose title equals the
 * notification string resource: it swaps the icon for a badge showing the count given to
 * setNotificationCount. Row views are reused when the list passes a convertView and are inflated
 * otherwise. IDs are plain positions, which is why hasStableIds reports false.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.peldera.pvleadmanagement.R

/**
 * This class provides expandable list adapter for navigation drawer.
 * Expandable list view is used in navigation drawer.
 */
class NavDrawerListAdapter(
    private val context: Context,
    private val listDataHeader: List<NavDrawerItem>,
    private val listDataChild: HashMap<NavDrawerItem, List<NavDrawerItem>>
) :
    BaseExpandableListAdapter() {

    /**
     * Read only while a group view is bound, so a new value shows on screen the next time the
     * drawer rebinds its group rows; zero or below hides the badge text.
     */
    private var notificationCount = 0

    /**
     * Uses the header item as the map key; a header with no map entry has a child count of 0, so
     * the list never asks for its children here.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): NavDrawerItem {
        return this.listDataChild[this.listDataHeader[groupPosition]]?.get(childPosititon)!!
    }

    override fun getGroup(groupPosition: Int): NavDrawerItem {
        return this.listDataHeader[groupPosition]
    }

    fun setNotificationCount(count: Int) {
        this.notificationCount = count
    }

    /**
     * Positions restart at 0 in every group, so the same id appears under different groups; this
     * matches hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var cView = convertView
        val childText = getChild(groupPosition, childPosition).title

        // A recycled row is reused as is; only a fresh row is inflated, with no parent.
        if (cView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cView = infalInflater.inflate(R.layout.list_group_child, null)
        }

        val txtListChild = cView?.findViewById<TextView>(R.id.lblListItem)

        txtListChild?.text = childText
        return cView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A header missing from the map gives 0, so that group expands to nothing; otherwise the
        // size of its child list.
        return if (this.listDataChild[this.listDataHeader[groupPosition]] == null) 0 else this.listDataChild[this.listDataHeader[groupPosition]]!!.size
    }

    override fun getGroupCount(): Int {
        return this.listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var headerTitle: String? = null
        var headerIcon: Drawable? = null
        headerTitle = getGroup(groupPosition).title
        headerIcon = getGroup(groupPosition).icon
        var cView = convertView
        // Testing the parameter here gives the same result as testing cView, since both start
        // equal.
        if (convertView == null) {
            val infalInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cView = infalInflater.inflate(R.layout.list_group_header, null)
        }

        val headerView = cView!!.findViewById<ImageView>(R.id.icon)
        headerView.setImageDrawable(headerIcon)
        val lblListHeader = cView.findViewById<TextView>(R.id.lblListHeader)
        val notificationView = cView.findViewById<View>(R.id.notificationView)

        // The notification row is found by comparing its title text with the string resource, so
        // both must read the same for the badge to appear.
        if (headerTitle == context.getString(R.string.nav_drawer_item_notification)) {
            headerView.visibility = View.GONE
            notificationView?.visibility = View.VISIBLE
            val txtNotificationBadge = notificationView.findViewById<TextView>(R.id.txtNotificationBadge)
            // For example, a count of 3 shows "3", while 0 hides the badge text and leaves the
            // container visible.
            if (notificationCount <= 0) {
                txtNotificationBadge?.visibility = View.GONE
            } else {
                txtNotificationBadge?.visibility = View.VISIBLE
                txtNotificationBadge.text = notificationCount.toString()
            }
        } else {
            // Needed because a recycled view may come from the notification row, with its icon
            // hidden and its badge showing.
            headerView.visibility = View.VISIBLE
            notificationView?.visibility = View.GONE
        }


        lblListHeader.text = headerTitle
        return cView
    }

    /**
     * IDs are positions rather than item identities, so they cannot be declared stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
