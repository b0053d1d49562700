// Stands in for the kotlin-android-extensions plugin: the views of layout activity_check_in_details, looked up by id.
package kotlinx.android.synthetic.main.activity_check_in_details

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.peldera.pvleadmanagement.R

val Activity.tool_bar: Toolbar get() = findViewById<Toolbar>(R.id.tool_bar)!!
