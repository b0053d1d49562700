package com.peldera.pvleadmanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered by App.registerSyncReceiver. Only the VC_SYNC_COMPLETED action is checked for.
 */
public final class SyncReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {       // Parameter named context of type Context
        Intrinsics.checkNotNullParameter(intent, "intent");// Ensure intent is not null
        if (Intrinsics.areEqual(intent.getAction(), "VC_SYNC_COMPLETED")) {// Check if the broadcast we got is the sync completed event

        }
    }
}
