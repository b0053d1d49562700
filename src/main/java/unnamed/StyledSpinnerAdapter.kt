/*
 * An ArrayAdapter that applies R.style.SpinnetStyle through ViewStyler to the closed spinner view
 * and to each drop-down row. The context and items must be non-null, and each row's root must be a
 * TextView, or the !! and casts throw.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.peldera.pvleadmanagement.R

class StyledSpinnerAdapter(
 context: Context?, resource: Int, items: List<Any>?
) : ArrayAdapter<Any>(context!!, resource, items!!) {

 override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
  val view = super.getDropDownView(position, convertView, parent) as TextView
  ViewStyler.applyStyle(view, R.style.SpinnetStyle)
  return view
 }

 override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
  val view = super.getView(position, convertView, parent) as TextView
  ViewStyler.applyStyle(view, R.style.SpinnetStyle)
  return view
 }
}
