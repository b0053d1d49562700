package com.peldera.pvleadmanagement.data.api.addressdata

data class TalukaPinData(
    val flag: String,
    val taluka_name: String,
    val pin_code: String,
) {
    // Two entries are equal when their taluka names match, ignoring case
    override fun equals(other: Any?): Boolean {
        if (other != null && other is TalukaPinData)
            // flag and pin_code play no part in equality.
            return other.taluka_name.equals(taluka_name, true)
        return false
    }

    override fun hashCode(): Int {
        return taluka_name.lowercase().hashCode()
    }

    /**
     * Only taluka_name is shown, never flag or pin_code.
     */
    override fun toString(): String {
        return taluka_name
    }
}
