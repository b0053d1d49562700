/*
 * Feeds the navigation drawer's expandable menu: top-level items come from listDataHeader, and
 * their sub-items are looked up in listDataChild using the header item itself as the key. Group
 * rows show an icon and a title, are greyed out until registration is done, and the notification
 * entry swaps its icon for a count badge set through setNotificationCount. Row views are recycled,
 * so every visibility and colour is set again on each bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.peldera.pvleadmanagement.R

class NavDrawerAdapter(private val context: Context, private val listDataHeader: List<MenuItem2>,
                       private val listDataChild: HashMap<MenuItem2, out List<MenuItem2>>) : BaseExpandableListAdapter() {

    private var notificationCount: Int = 0
    private var registrationStatus:String=""
    /**
     * Throws a NullPointerException if the header has no child list; getChildrenCount reports 0
     * for such groups.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): MenuItem2 {
        return this.listDataChild[this.listDataHeader[groupPosition]]?.get(childPosititon)!!
    }

    /**
     * Ids are just positions, matching hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {

        val childText = (getChild(groupPosition, childPosition) as MenuItem2).menuName
        var convertView = convertView
        if (convertView == null) {
            val infalInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_group_child, null)
        }

        val txtListChild = convertView?.findViewById<TextView>(R.id.lblListItem)

        txtListChild?.let {
            it.text = childText
        }
        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (this.listDataChild[this.listDataHeader[groupPosition]] == null) 0 else this.listDataChild[this.listDataHeader[groupPosition]]!!.size

    }

    override fun getGroup(groupPosition: Int): MenuItem2 {
        return this.listDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Only read by getGroupView on the next redraw; setting it does not refresh any row, so the
     * caller has to notify the adapter for the badge to change.
     */
    fun setNotificationCount(notificationCount: Int){
        this.notificationCount = notificationCount
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var groupText = getGroup(groupPosition).menuName
        var drawable = getGroup(groupPosition).icon
        var view = convertView
        if(view == null){
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.list_group_header, null)
        }
        val icon = view!!.findViewById<ImageView>(R.id.icon)
        icon.setImageDrawable(drawable)
        val lblListHeader = view!!.findViewById<TextView>(R.id.lblListHeader)
        val notificationTitle = view!!.findViewById<View>(R.id.notificationView)
        // The registration status is read from the database on every group bind.
        registrationStatus=AppDatabase.getInstance().getRegStatus()
        // Home, logout, digital check-in and check-in registration always stay black; every other
        // item is black only when the status is anything other than "reg_not_done", e.g. with
        // "reg_not_done" the notification entry is drawn grey.
        if(groupText == context.getString(R.string.title_digital_checkin) || groupText == context.getString(R.string.title_checkinregistration) || groupText == context.getString(R.string.title_home) || groupText == context.getString(R.string.logout) || !registrationStatus.equals("reg_not_done"))
            lblListHeader.setTextColor(context.getResources().getColor(R.color.black))
        else
            lblListHeader.setTextColor(context.getResources().getColor(R.color.colorGray))
        if(groupText == context.getString(R.string.nav_drawer_item_notification)){
            icon.visibility = View.GONE
            notificationTitle.visibility = View.VISIBLE
            val notificationCountText = notificationTitle.findViewById<TextView>(R.id.txtNotificationBadge)
            // A count of zero or below hides the badge; 5 shows "5".
            if(notificationCount <= 0){
                notificationCountText.visibility = View.GONE
            }else{
                notificationCountText.visibility = View.VISIBLE
                notificationCountText.text = notificationCount.toString()
            }
        }else {
            // Restores the icon and hides the badge container, since a recycled view may come from
            // the notification row.
            icon.visibility = View.VISIBLE
            notificationTitle.visibility = View.GONE
        }

        lblListHeader.text = groupText
        return view!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
