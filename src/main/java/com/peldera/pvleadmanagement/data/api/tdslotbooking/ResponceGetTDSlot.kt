/*
 * Pairs a java.util.ArrayList of Data slot records with an Int count carried alongside it.
 */
package com.peldera.pvleadmanagement.data.api.tdslotbooking

import java.util.ArrayList

data class ResponceGetTDSlot(val data : ArrayList<Data>, val count:Int )
