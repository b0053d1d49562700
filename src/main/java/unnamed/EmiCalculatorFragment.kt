/*
 * Shows the EMI calculator layout and, once its views exist, attaches one text watcher to the
 * amount, interest and months fields. After any of the three changes, the watcher reads all three
 * texts and writes the view model's result into the EMI field. That result stays "" until all
 * three parse and months is positive.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.peldera.pvleadmanagement.R

/**
 * The EMI calculator: every change of amount, interest or months shows the new EMI, worked out
 * by its view model. The opportunity and live green form screens title it with R.string.emi_title.
 */
class EmiCalculatorFragment : BaseFragment<ViewDataBinding, EmiCalculatorViewModel>() {

    /**
     * Created with the fragment and handed to the binding through createBindingData, so the
     * binding and the watcher use the same instance.
     */
    private val viewModel = EmiCalculatorViewModel()

    override fun getLayoutId() = R.layout.fragment_emi

    /**
     * The binding variable id the layout's view model is set under.
     */
    override fun getBindingVariable() = 33

    override fun createBindingData() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amount = view.findViewById<EditText>(R.id.amntTxt)
        val interest = view.findViewById<EditText>(R.id.interestTxt)
        val months = view.findViewById<EditText>(R.id.monthsTxt)
        val emi = view.findViewById<EditText>(R.id.emiTxt)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Writing to the EMI field does not fire this watcher again, because that field has no
            // watcher attached.
            override fun afterTextChanged(s: Editable?) {
                emi.setText(viewModel.calculateEmi(amount.text.toString(), interest.text.toString(), months.text.toString()))
            }
        }
        amount.addTextChangedListener(watcher)
        interest.addTextChangedListener(watcher)
        months.addTextChangedListener(watcher)
    }
}
