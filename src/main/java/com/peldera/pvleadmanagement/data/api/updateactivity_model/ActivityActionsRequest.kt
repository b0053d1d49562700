/*
 * Holds a single sub_type string as the body of an activity actions request.
 */
package com.peldera.pvleadmanagement.data.api.updateactivity_model

data class ActivityActionsRequest( val sub_type: String)
