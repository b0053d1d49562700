package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest

class OptyActionablesFragment : BaseFragment<ActionablesContract, ActionablesPresenter>(), ActionablesView {
   lateinit var dialogActionables: Dialog
    lateinit var summaryText: TextView
    lateinit var actionable1Text: TextView
    lateinit var actionable2Text: TextView
    lateinit var actionable3Text: TextView
    lateinit var actionable4Text: TextView
    lateinit var actionable5Text: TextView
    lateinit var edtRemark1: TextView
    lateinit var edtRemark2: TextView
    lateinit var edtRemark3: TextView
    lateinit var edtRemark4: TextView
    lateinit var edtRemark5: TextView
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var checkBox4: CheckBox
    lateinit var checkBox5: CheckBox
    lateinit  var SubmitButton: Button

    lateinit var layoutConsent1: LinearLayout
    lateinit var layoutConsent2: LinearLayout
    lateinit var layoutConsent3: LinearLayout
    lateinit var layoutConsent4: LinearLayout
    lateinit var layoutConsent5: LinearLayout
    lateinit var layoutConsent6: LinearLayout
    lateinit var layoutConsent7: LinearLayout
    lateinit var layoutConsent8: LinearLayout
    lateinit var layoutConsent9: LinearLayout
    lateinit var layoutConsent10: LinearLayout

    var screenName: String? = ""
   override  val presenter: ActionablesPresenter = ActionablesPresenter()




    companion object {
        @JvmStatic

        fun newInstance(request: OptySearchRequest?, screenName: String): OptyActionablesFragment {
            val fragment = OptyActionablesFragment()
            val args = Bundle()
            args.putSerializable("param1", request)
            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }
    }

    fun showActionablesDialog(opty_id: String?, title: String?) {

        // A null title becomes the text "null" here, not null, because Kotlin's nullable
        // toString() returns "null".
        screenName = title.toString()

        if (NetworkUtils.isNetworkAvailable(requireContext())) {

            val request = GetActionablesSummeryRequest(opty_id)

            AnalyticsTracker.showProgressDialog(requireContext())
            presenter.getActionablesSummary(request)

        } else {
            AnalyticsTracker.showToast(activity, "2131820609")
        }


        // The dialog is built even when offline; the network check above only decides whether a
        // summary is requested. Without an attached activity no dialog is built, and the lateinit
        // views keep whatever was assigned on an earlier call, or stay unassigned.
        if (activity != null) {


            // Each call creates a new Dialog and rebinds every view field to it, so the fields
            // always point at the newest dialog.
            dialogActionables = Dialog(requireContext())
            dialogActionables.setContentView(R.layout.dialog_actionables)

            // Back presses and outside taps do not dismiss the dialog.
            dialogActionables.setCancelable(false)

            val window = dialogActionables.window
            if (window != null) {
                // Full screen width, with height sized to the content.
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            // dialog views
            val dialogCloseCross = dialogActionables.findViewById(R.id.dialog_close_cross) as ImageView

            summaryText = dialogActionables.findViewById(R.id.txt_summery) as TextView

            actionable1Text = dialogActionables.findViewById(R.id.txt_actionable1) as TextView
            actionable2Text = dialogActionables.findViewById(R.id.txt_actionable2) as TextView
            actionable3Text = dialogActionables.findViewById(R.id.txt_actionable3) as TextView
            actionable4Text = dialogActionables.findViewById(R.id.txt_actionable4) as TextView
            actionable5Text = dialogActionables.findViewById(R.id.txt_actionable5) as TextView


            // Remark fields are typed as TextView, so any EditText in the layout is reached only
            // through the TextView API.
            edtRemark1 =  dialogActionables.findViewById(R.id.edt_remark_1) as TextView
            edtRemark2 = dialogActionables.findViewById(R.id.edt_remark_2) as TextView
            edtRemark3 = dialogActionables.findViewById(R.id.edt_remark_3) as TextView
            edtRemark4 = dialogActionables.findViewById(R.id.edt_remark_4) as TextView
            edtRemark5 = dialogActionables.findViewById(R.id.edt_remark_5) as TextView

            checkBox1 = dialogActionables.findViewById(R.id.checkbox_1) as CheckBox
            checkBox2 = dialogActionables.findViewById(R.id.checkbox_2) as CheckBox
            checkBox3 = dialogActionables.findViewById(R.id.checkbox_3) as CheckBox
            checkBox4 = dialogActionables.findViewById(R.id.checkbox_4) as CheckBox
            checkBox5 = dialogActionables.findViewById(R.id.checkbox_5) as CheckBox

            SubmitButton = dialogActionables.findViewById(R.id.buttonsubmit) as Button
            // layoutConsent1 to 5 hold llRemark1 to 5, and layoutConsent6 to 10 hold llMain1 to 5.
            // For example, layoutConsent6 is llMain1.
            layoutConsent1 = dialogActionables.findViewById(R.id.llRemark1) as LinearLayout
            layoutConsent2 = dialogActionables.findViewById(R.id.llRemark2) as LinearLayout
            layoutConsent3 = dialogActionables.findViewById(R.id.llRemark3) as LinearLayout
            layoutConsent4 = dialogActionables.findViewById(R.id.llRemark4) as LinearLayout
            layoutConsent5 = dialogActionables.findViewById(R.id.llRemark5) as LinearLayout
            layoutConsent6 = dialogActionables.findViewById(R.id.llMain1) as LinearLayout
            layoutConsent7 = dialogActionables.findViewById(R.id.llMain2) as LinearLayout
            layoutConsent8 = dialogActionables.findViewById(R.id.llMain3) as LinearLayout
            layoutConsent9 = dialogActionables.findViewById(R.id.llMain4) as LinearLayout
            layoutConsent10 = dialogActionables.findViewById(R.id.llMain5) as LinearLayout


            // Set click at cross close
            dialogCloseCross.setOnClickListener { onCloseCrossClicked(it) }


            checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox1Changed( buttonView, isChecked)
            }
            checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox2Changed( buttonView, isChecked)
            }
            checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox3Changed( buttonView, isChecked)
            }
            checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox4Changed( buttonView, isChecked)
            }
            checkBox5.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox5Changed( buttonView, isChecked)
            }

            SubmitButton.setOnClickListener { onSubmitClicked( it ) }



            // The Boolean from onRemarkNTouched is the listener's result; returning true consumes
            // the touch, so the view's own handling does not run.
            edtRemark1.setOnTouchListener(OnTouchListener { v, event ->

                onRemark1Touched( v, event)
            })
            edtRemark2.setOnTouchListener(OnTouchListener { v, event ->
                onRemark2Touched( v, event)
            })
            edtRemark3.setOnTouchListener(OnTouchListener { v, event ->


                onRemark3Touched( v, event)
            })
            edtRemark4.setOnTouchListener(OnTouchListener { v, event ->

                onRemark4Touched( v, event)
            })
            edtRemark5.setOnTouchListener(OnTouchListener { v, event ->

                onRemark5Touched( v, event)
            })

            // Shown only after every view is bound and every listener is attached.
            dialogActionables.show()
        }
    }







}
