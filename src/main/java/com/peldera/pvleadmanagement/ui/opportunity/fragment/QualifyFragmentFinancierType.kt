/*
 * Gson TypeToken subclass that keeps the full type ArrayList<FinancierData>, so Gson can parse a
 * JSON array into financier records.
 */
package com.peldera.pvleadmanagement.ui.opportunity.fragment

import com.google.gson.reflect.TypeToken
import com.peldera.pvleadmanagement.data.api.financier.FinancierData
import java.util.ArrayList

class QualifyFragmentFinancierType : TypeToken<ArrayList<FinancierData>>() {
}
