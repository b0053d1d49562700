/*
 * Pairs one Account with one Contact for an update; the two var fields have defaults and may be
 * set later.
 */
package com.peldera.pvleadmanagement.data.api.update_account_contact_model

import java.io.Serializable

data class UpdationCnctAndAccntRequest(
    val account: Account,
    val contact: Contact,
    var redo_confirm_id: String = "",
    var si_pilot: String? = "true"
):Serializable
