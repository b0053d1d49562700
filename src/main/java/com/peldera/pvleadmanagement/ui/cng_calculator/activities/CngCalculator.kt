/*
 * Estimates the savings from running a petrol or diesel car on CNG instead. On creation it asks
 * the presenter for the state list and the product list, and the results come back through the
 * callback overrides. Those callbacks fill the two spinners and keep each state's prices and each
 * product's id, mileage and display name in parallel lists, read by spinner position. Choosing a
 * state or a fuel copies the matching prices into the two price fields, warns about missing prices
 * or different reference cities, and hides the result panels. calculate() checks the form and
 * sends a request, and onCalculatorLoaded fills and shows the savings.
 */
package com.peldera.pvleadmanagement.ui.cng_calculator.activities

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.addressdata.Address
import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculateRequest
import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculatorResponse
import com.peldera.pvleadmanagement.data.api.cng_calculator.PPLResponse
import com.peldera.pvleadmanagement.data.api.cng_calculator.StateResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_cng_calculator.*

import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.CngCalculatorBinding
import unnamed.CngCalculatorCallback
import unnamed.CngCalculatorPresenter
import unnamed.AppUtils as Utils

/**
 * All screen state sits in mutable fields that the spinner and radio listeners overwrite, so
 * calculate() always reads whatever the last selection left behind.
 */
class CngCalculator : BaseActivity(), CngCalculatorCallback {

    private var binding: CngCalculatorBinding? = null
    /**
     * Written only by selectStateByName, and only when a state name matches at a position other
     * than 0.
     */
    private var stateIndex = 0
    /**
     * Rebuilt on every state load; selectStateByName calls notifyDataSetChanged on it.
     */
    private var stateAdapter: ArrayAdapter<String>? = null
    /**
     * Filled in onCreate from the local database and used as the fallback source for preselecting
     * a state.
     */
    private var userAddress: Address? = null
    /**
     * Read in onStatesLoaded as the first choice for the preselected state, ahead of userAddress.
     */
    private var contactRequest: ContactRequest? = null
    private val presenter: CngCalculatorPresenter = CngCalculatorPresenter()
    override fun getPresenter() = presenter
    override fun getRequestCode(): Int = 65

    var items = ArrayList<Any>()
    /**
     * The three price fields hold the selected state's prices as text; the exact string "0.00" is
     * taken to mean the price is missing.
     */
    var petrolPrice = ""
    var dieselPrice = ""
    var cngPrice = ""
    var refCity = ""

    override fun getLayoutId(): Int = R.layout.activity_cng_calculator

    /**
     * Compared with refCity to decide whether to warn that CNG prices come from a different city.
     */
    var refCityCng = ""


    /**
     * The layout is inflated before any synthetic view is touched, and the presenter is attached
     * before the two fetches that report back through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cng_calculator)
        setSupportActionBar(cng_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = getViewDataBinding()

        presenter.attachView(this)

        // Starts as "Petrol" so that a state selected before any radio change fills the petrol
        // price.
        fuel = "Petrol"
        rl_custom.visibility = View.GONE
        lytSaving.visibility = View.GONE
        li_annual_savings.visibility = View.GONE

        calculate_btn.setOnClickListener {
            calculate()
        }

        // Both price fields accept at most three digits before the point and two after it, for
        // example "105.41".
        edt_petrol_diesel_price.filters = arrayOf(DecimalInputFilter(3, 2))
        edt_cng_price.filters = arrayOf(DecimalInputFilter(3, 2))

        // The results arrive in onStateLoaded and onPplLoaded, which build the spinners and their
        // listeners.
        fetchStates()
        fetchPplList()
        userAddress = AppDatabase.getInstance().getAddress()


        // fuel takes the radio's label text, so every later check against "Petrol" depends on that
        // label; any other label follows the diesel branch.
        radio_group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radio: RadioButton = radioGroup.findViewById(checkedId)
            fuel = radio.text.toString()

            // Old results are hidden because they no longer match the chosen fuel.
            rl_custom.visibility = View.GONE
            lytSaving.visibility = View.GONE
            li_annual_savings.visibility = View.GONE

            if (fuel == "Petrol") {
                // Prices are copied into the fields only when both are present; otherwise the
                // fields keep their old text and a centred dialog explains.
                if (petrolPrice != "0.00" && cngPrice != "0.00") {
                    petrolDiesel.text = getString(R.string.petrol_price)
                    edt_petrol_diesel_price.setText(petrolPrice)
                    edt_cng_price.setText(cngPrice)
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.petrol_price_not_found))
                    builder.setPositiveButton("OK", null)
                    val dialog = builder.create()
                    dialog.show()

                    // The message view exists only after show(), so centring has to come after it.
                    val messageText = dialog.findViewById<TextView>(android.R.id.message)
                    messageText?.gravity = Gravity.CENTER
                }
            } else {
                if (dieselPrice != "0.00" && cngPrice != "0.00") {
                    petrolDiesel.text = getString(R.string.diesel_price)
                    edt_petrol_diesel_price.setText(dieselPrice)
                    edt_cng_price.setText(cngPrice)
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.diesel_price_not_found))
                    builder.setPositiveButton("OK", null)
                    val dialog = builder.create()
                    dialog.show()

                    val messageText = dialog.findViewById<TextView>(android.R.id.message)
                    messageText?.gravity = Gravity.CENTER
                }
            }
        }


    }

    /**
     * The toolbar's up arrow acts as back; every item still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the fields in order and stops at the first failure with a single toast or dialog;
     * only when every check passes is a CngCalculateRequest sent.
     */
    fun calculate() {
        val selectedProduct = spnr_product.selectedItem.toString()

        // Compares against a literal, so it catches the placeholder only when
        // R.string.select_product reads exactly "Select Product".
        if (selectedProduct == "Select Product") {
            Utils.instance.showToast(this, "Please select Product")
        } else if (stateId.toIntOrNull() == null) {
            Utils.instance.showToast(this, "Please select State")
        } else if (textMonthlyRunning.text.toString() == "0" || textMonthlyRunning.text.toString() == "") {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.valid_monthly_running))
            builder.setPositiveButton("OK", null)
            val dialog = builder.create()
            dialog.show()

            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            messageText?.gravity = Gravity.CENTER
        } else if (edt_petrol_diesel_price.text.toString() == "0" || edt_petrol_diesel_price.text.toString() == "") {
            if (fuel == "Petrol") {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.valid_petrol_price))
                builder.setPositiveButton("OK", null)
                val dialog = builder.create()
                dialog.show()

                val messageText = dialog.findViewById<TextView>(android.R.id.message)
                messageText?.gravity = Gravity.CENTER
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.valid_diesel_price))
                builder.setPositiveButton("OK", null)
                val dialog = builder.create()
                dialog.show()

                val messageText = dialog.findViewById<TextView>(android.R.id.message)
                messageText?.gravity = Gravity.CENTER
            }
        } else if (edt_cng_price.text.toString() == "0" || edt_cng_price.text.toString() == "0.00" || edt_cng_price.text.toString() == "") {
            val builder = AlertDialog.Builder(this@CngCalculator)
            builder.setMessage(getString(R.string.valid_cng_price))
            builder.setPositiveButton("OK", null)
            val dialog = builder.create()
            dialog.show()

            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            messageText?.gravity = Gravity.CENTER
        } else if ((textMileagePetrolDieselCar.text.toString().toIntOrNull() ?: 0) < 10 || (textMileagePetrolDieselCar.text.toString().toIntOrNull() ?: 0) > 30) {
            val builder = AlertDialog.Builder(this@CngCalculator)
            builder.setMessage(getString(R.string.valid_mileage))
            builder.setPositiveButton("OK", null)
            val dialog = builder.create()
            dialog.show()

            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            messageText?.gravity = Gravity.CENTER
        } else {
            //try calculation
            presenter.calculateSaving(
                CngCalculateRequest(
                    pplId.toInt(),
                    stateId.toInt(),
                    fuel,
                    textMonthlyRunning.text.toString().toInt(),
                    textMileagePetrolDieselCar.text.toString().toInt(),
                    edt_petrol_diesel_price.text.toString(),
                    edt_cng_price.text.toString()
                )
            )
        }
    }

    private fun fetchStates() {
        presenter.stateList()
    }

    /**
     * Server and network errors appear only as a toast of the given text.
     */
    override fun onError(throwable: String) {
        Utils.instance.showToast(this, throwable)
    }

    override fun onStateLoaded(responseData: StateResponse) {
        onStatesLoaded(responseData)
    }

    /**
     * Shows the response as text. A missing field prints as "null", because toString is called on
     * a nullable value.
     */
    override fun onCalculatorLoaded(responseData: CngCalculatorResponse) {
        var cng = responseData.data
        monthlyCngBill = cng?.monthly_cng_bill.toString()
        dailySaving = cng?.daily_saving.toString()
        monthlySaving = cng?.monthly_saving.toString()
        yearlySaving = cng?.yearly_saving.toString()
        referenceCity = cng?.reference_city.toString()
        priceUpdatedAt = cng?.price_updated_at.toString()

        // The three panels are shown only here; each selection change hides them again.
        rl_custom.visibility = View.VISIBLE
        lytSaving.visibility = View.VISIBLE
        li_annual_savings.visibility = View.VISIBLE
        txt_mileage.text = "Mileage $pplDisplayName"
        rs_daily.text = "₹ $dailySaving"
        rs_yearly.text = "₹ $yearlySaving"
        rs_monthly.text = "₹ $monthlySaving"
        // The distance label shows the mileage of the selected product, not a value from the
        // response.
        km_distance.text = mileage
        monthly_pdname.text = pplDisplayName
        daily_pdname.text = pplDisplayName
        yearly_pdname.text = pplDisplayName
        txt_fuel_date.text = "*Fuel prices updated on $priceUpdatedAt"
        txt_reference.text = if (referenceCity.equals(null) || referenceCity == "null") "*Fuel price Reference city:  " else "*Fuel price Reference city: $referenceCity"
    }

    override fun onPplLoaded(responseData: PPLResponse) {
        onPplListLoaded(responseData)
    }

    /**
     * Grows on each state load and is never cleared; it feeds the spinner items and the name
     * lookup.
     */
    private var stateNames = ArrayList<String>()


    private var stateCode = ""
    /**
     * Holds the chosen state's id as text and is parsed with toInt only after calculate() has
     * checked it.
     */
    var stateId = ""
    private var monthlyCngBill = ""
    private var dailySaving = ""
    private var monthlySaving = ""
    private var yearlySaving = ""
    private var referenceCity = ""
    private var priceUpdatedAt = ""

    /**
     * Finds the last state name that matches stateVal, ignoring case, and selects it. Example:
     * names [A, B, C] with "b" select position 1. A blank value changes nothing, and a match at
     * position 0, or no match, only clears stateCode.
     */
    private fun selectStateByName(stateVal: String?) {
        AppLogger.instance.log("stateVal : $stateVal")
        // Stays 0 when nothing matches, so position 0 cannot be told apart from no match.
        var filterIndex = 0
        stateNames.forEachIndexed { index, name ->
            if (name.equals(stateVal, ignoreCase = true)) {
                filterIndex = index
            }
        }
        if (stateVal.isNullOrBlank()) {
            return
        }
        if (filterIndex != 0) {
            stateIndex = filterIndex
            spnr_state.setSelection(filterIndex)
            AppLogger.instance.log("sel stateCode: $stateCode")
        } else {
            stateCode = ""
        }
        stateAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the state spinner and its listener from the response; an empty or null list leaves
     * the spinner untouched.
     */
    private fun onStatesLoaded(response: StateResponse) {

        if (!response.data.isNullOrEmpty()) {

            var petrolPriceList = ArrayList<String>()
            var dieselPriceList = ArrayList<String>()
            var cngPriceList = ArrayList<String>()
            var refCityList = ArrayList<String>()
            var refCityCngList = ArrayList<String>()
            var stateIdList = ArrayList<String>()

            // The six lists are filled in the same order as response.data, so one index reads one
            // row in all of them.
            for (data in response.data) {
                stateNames.add(data.state.toString())
                petrolPriceList.add(data.petrol_price.toString())
                dieselPriceList.add(data.diesel_price.toString())
                cngPriceList.add(data.cng_price.toString())
                refCityList.add(data.reference_city.toString())
                refCityCngList.add(data.reference_city_cng.toString())
                stateIdList.add(data.id.toString())
            }

            var stateItemList: ArrayList<String> = ArrayList()
            var temp_state: ArrayList<String> = ArrayList()

            if (response.data != null) {
                temp_state.addAll(stateNames)
            }

            // The spinner shows distinct names, while the listener reads the parallel lists at
            // spinner position i, so position i is taken to be row i.
            val list: List<String> = temp_state.distinct()
            if (list.isNotEmpty()) {
                stateItemList.addAll(list)
            }

            var selectedStateValue = if (spnr_state.selectedItem != null && spnr_state.selectedItemPosition != 0) {
                spnr_state.selectedItem?.toString()
            } else {
                null
            }

            stateAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                stateItemList
            )
            spnr_state.adapter = stateAdapter
            stateAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            AppLogger.instance.log("user state: ${userAddress?.div_state_name}")

            // A state from the contact's address wins; otherwise the user's stored address state
            // is used if it is not empty.
            if (contactRequest?.address?.state?.state.isNullOrEmpty() == false) {

                selectStateByName(contactRequest?.address?.state?.state)
            } else {
                if (userAddress != null) {
                    if (userAddress?.div_state_name!!.isNotEmpty()) {
                        selectStateByName(userAddress?.div_state_name)
                    }
                }
            }

            // Attached after any preselection, so a setSelection made above is handled by this
            // listener once the spinner reports it.
            spnr_state.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(adapter: AdapterView<*>?) {}

                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        v: View?,
                        i: Int,
                        lng: Long
                    ) {
                        // Copies the selected row into the shared fields that the radio listener
                        // and calculate() read.
                        petrolPrice = petrolPriceList[i].toString()
                        dieselPrice = dieselPriceList[i].toString()
                        cngPrice = cngPriceList[i].toString()
                        refCity = refCityList[i].toString()
                        refCityCng = refCityCngList[i].toString()
                        stateId = stateIdList[i].toString()

                        // A missing city arrives as the text "null" and is shown as a blank.
                        reference_city.text =
                            if (refCity.equals(null) || refCity == "null") " " else refCity

                        reference_city.isEnabled = false

                        // For petrol the warning needs a non-empty CNG city; for diesel any
                        // difference between the two cities triggers it.
                        if (fuel == "Petrol") {
                            if (refCity != refCityCng) {
                                if (!refCityCng.isNullOrEmpty()) {
                                    val builder =
                                        AlertDialog.Builder(this@CngCalculator)
                                    builder.setMessage("CNG Price reference city is $refCityCng")
                                    builder.setPositiveButton("OK", null)
                                    val dialog = builder.create()
                                    dialog.show()

                                    val messageText =
                                        dialog.findViewById<TextView>(android.R.id.message)
                                    messageText?.gravity = Gravity.CENTER
                                }
                            }
                        } else {
                            if (refCity != refCityCng) {
                                val builder =
                                    AlertDialog.Builder(this@CngCalculator)
                                builder.setMessage("CNG Price reference city is $refCityCng")
                                builder.setPositiveButton("OK", null)
                                val dialog = builder.create()
                                dialog.show()

                                val messageText =
                                    dialog.findViewById<TextView>(android.R.id.message)
                                messageText?.gravity = Gravity.CENTER
                            }
                        }
                        // Earlier results are hidden because the prices may have changed.
                        rl_custom.visibility = View.GONE
                        lytSaving.visibility = View.GONE
                        li_annual_savings.visibility = View.GONE

                        // Only one of this block and the next can act, chosen by fuel; each fills
                        // the fields or reports a missing price.
                        if (fuel == "Petrol" && petrolPrice != "0.00" && cngPrice != "0.00") {
                            val price = if (fuel == "Petrol") petrolPrice else dieselPrice
                            edt_petrol_diesel_price.setText(price)
                            edt_cng_price.setText(cngPrice)
                        } else if (fuel == "Petrol") {
                            val builder = AlertDialog.Builder(this@CngCalculator)
                            builder.setMessage(getString(R.string.petrol_price_not_found))
                            builder.setPositiveButton("OK", null)
                            val dialog = builder.create()
                            dialog.show()

                            val messageText =
                                dialog.findViewById<TextView>(android.R.id.message)
                            messageText?.gravity = Gravity.CENTER
                        }

                        if (fuel != "Petrol" && dieselPrice != "0.00" && cngPrice != "0.00") {
                            val price = if (fuel == "Petrol") petrolPrice else dieselPrice
                            edt_petrol_diesel_price.setText(price)
                            edt_cng_price.setText(cngPrice)
                        } else if (fuel != "Petrol") {
                            val builder = AlertDialog.Builder(this@CngCalculator)
                            builder.setMessage(getString(R.string.diesel_price_not_found))
                            builder.setPositiveButton("OK", null)
                            val dialog = builder.create()
                            dialog.show()

                            val messageText =
                                dialog.findViewById<TextView>(android.R.id.message)
                            messageText?.gravity = Gravity.CENTER
                        }
                        // Runs the name lookup again for the current item, which sets stateIndex
                        // to its position unless that position is 0.
                        selectStateByName(spnr_state.selectedItem?.toString() ?: "")

                    }
                }
        }
    }

    private var fuel = ""
    var productNames = ArrayList<String>()
    /**
     * Holds the id of the selected product row, or "0" while the placeholder is selected;
     * calculate() parses it with toInt.
     */
    var pplId = ""
    var productId = ""
    var pplDisplayName = ""
    /**
     * The selected product's mileage text, shown later in km_distance.
     */
    var mileage = ""

    private fun fetchPplList() {
        presenter.pplList()
    }

    /**
     * Builds the product spinner with a placeholder at position 0, so spinner position i maps to
     * row i-1 of response.data.
     */
    private fun onPplListLoaded(response: PPLResponse) {

        if (!response.data.isNullOrEmpty()) {

            val pplNames = ArrayList<String>()
            var pplDisplayNameList = ArrayList<String>()
            val pplMileage = ArrayList<String>()
            val pplIds = ArrayList<String>()
            rl_custom.visibility = View.GONE
            lytSaving.visibility = View.GONE
            li_annual_savings.visibility = View.GONE
            for (data in response.data) {
                pplNames.add(data.ppl.toString())
                pplIds.add(data.ppl_id.toString())
                pplDisplayNameList.add(data.display_name.toString())
                pplMileage.add(data.mileage.toString())

            }

            var pplItemList: ArrayList<String> = ArrayList()
            var pplListId: ArrayList<String> = ArrayList()
            var pplDisplay_Name: ArrayList<String> = ArrayList()
            var pplListMileage: ArrayList<String> = ArrayList()
            // The id "0" and the placeholder texts are inserted at index 0 to keep the id, name
            // and mileage lists in step with the spinner. Example: rows X (id 7) and Y (id 9) give
            // ids ["0", "7", "9"].
            pplIds.add(0, "0")
            pplDisplayNameList.add(0, getString(R.string.select_product))
            pplListMileage.add(0, getString(R.string.select_product))

            if (response.data != null) {
                pplItemList.addAll(pplNames)
                pplListId.addAll(pplIds)
                pplDisplay_Name.addAll(pplDisplayNameList)
                pplListMileage.addAll(pplMileage)
            }

            // Items are added to productNames and never removed, so the placeholder is inserted
            // again on each load.
            productNames.add(0, getString(R.string.select_product))

            // Duplicate product names are dropped here but not in the id and mileage lists.
            val list: List<String> = pplItemList.distinct()
            if (list.isNotEmpty()) {
                productNames.addAll(list)
            }

            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, productNames)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spnr_product.adapter = adapter

            // Selecting a product only stores its values and hides old results; nothing is sent
            // until calculate().
            spnr_product.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(adapter: AdapterView<*>?) {}

                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        v: View?,
                        i: Int,
                        lng: Long
                    ) {

                        productId = spnr_product.selectedItemId.toString()
                        // Picking position 2 in the example above gives pplId "9".
                        pplId = pplListId[i].toString()
                        mileage = pplListMileage[i].toString()
                        pplDisplayName = pplDisplayNameList[i].toString()

                        rl_custom.visibility = View.GONE
                        lytSaving.visibility = View.GONE
                        li_annual_savings.visibility = View.GONE

                    }
                }
        }
    }


    // Accepts only numbers with up to integerDigits digits, optionally followed by a point and up to decimalDigits digits.
    internal class DecimalInputFilter(integerDigits: Int, decimalDigits: Int) : InputFilter {
        /**
         * The first group allows up to integerDigits digits, empty text included; the second also
         * allows a point followed by up to decimalDigits digits. With (3, 2), "123.45" and "12."
         * match, while "1234" and "1.234" do not.
         */
        private val pattern: Pattern = Pattern.compile("(\\d{0,$integerDigits})|(\\d{0,$integerDigits}\\.\\d{0,$decimalDigits})")

        /**
         * Works out the text the edit would produce and checks it against the pattern. It returns
         * null to accept the edit, "" to block an insertion, or the removed text to undo a
         * deletion.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // An empty source means a deletion. Removing the point from "123.45" would give
            // "12345", which does not match, so the deleted text is put back.
            if (source.isEmpty()) {
                val auxOrigin = dest.removeRange(dstart, dend)
                if (!pattern.matcher(auxOrigin).matches()) return dest.subSequence(dstart, dend)
            } else {
                // Typing "0" after "12.5" gives "12.50" and is accepted; typing "6" instead gives
                // "12.506" and is dropped.
                val auxOrigin = dest.replaceRange(dstart, dend, source)
                if (!pattern.matcher(auxOrigin).matches()) return ""
            }
            return null
        }
    }

}
