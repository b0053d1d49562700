package com.peldera.pvleadmanagement.data.api.quatation_models

import java.io.Serializable

/**
 * The quote of an opportunity, as the quote lookup returns it. created is empty while the
 * opportunity has no quote; the account fields fill an account quote, the contact fields an
 * individual one (quote_type). Amounts and quantities come as strings.
 */
data class QuoteResponse(
    val quote_num: String,
    val quote_type: String,
    val created: String,
    val acc_name: String,
    val acc_main_contact_num: String,
    val account_address: QuoteAccountAddress,
    val contact_full_name: String,
    val address: QuoteAddress,
    val home_ph_number: String,
    val work_ph_number: String,
    val cell_number: String,
    val customer_gst_in: String,
    val delivery_location: String,
    val TM_financier: String,
    val TM_dealer_GST: String,
    val TM_display_name: String,
    val TM_pay_at: String,
    val TM_Jurisdiction_City: String,
    val tm_Product_Description: String,
    val tm_Org_Term_Condition: String,
    val QTY: String,
    val prod_type: String,
    val price_type: String,
    val unit_price: String,
    val adjusted_List_Price: String,
    val discount_percent: String,
    val discount_amount: String,
    val rollup_Amount: String,
    val speed_gov: String,
    val tax_category: String
) : Serializable
