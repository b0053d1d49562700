/*
 * Passed to the LOST_TO_BRAND DataSyncTask; completion counts the table in callCounter, then asks
 * checkSyncComplete whether the run ends.
 */
package com.peldera.pvleadmanagement.service

import com.peldera.pvleadmanagement.service.SyncService.SyncCompleteCallback

internal class LostToBrandSyncCallback(
    private val service: SyncService
) : SyncCompleteCallback {
    override fun onComplete() {
        service.callCounter++
        service.checkSyncComplete()

    }
}
