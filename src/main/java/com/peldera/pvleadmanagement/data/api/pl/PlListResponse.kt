package com.peldera.pvleadmanagement.data.api.pl

import com.peldera.pvleadmanagement.data.api.NTMLData.PlData

/** The PL list answered for a PLRequest (LeadFormPresenter.fetchPlList). */
data class PlListResponse(
    val pl_list: ArrayList<PlData>?
)
