/*
 * Runs as a foreground service that brings local master tables up to the server's versions.
 * onStartCommand loads the stored versions, requestMasterSync asks the master API what changed,
 * and processMasterResponse starts one Retrofit request per changed table; each success goes to a
 * DataSyncTask that rewrites the table and saves its version. The VC and financier tables are
 * instead file downloads, run one after the other through FileDownloader listeners. Every
 * finished, failed or skipped table adds one to callCounter, and checkSyncComplete stops the
 * service once that reaches the number of queued tables; onDestroy then schedules the next run.
 */
package com.peldera.pvleadmanagement.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.account_type.AccountTypeResponse
import com.peldera.pvleadmanagement.data.api.additnalBrand.AdditnalBrandResponse
import com.peldera.pvleadmanagement.data.api.additnlCompetition.AdditnlaCompetitionResponse
import com.peldera.pvleadmanagement.data.api.appdata.TableData
import com.peldera.pvleadmanagement.data.api.brand.BrandResponse
import com.peldera.pvleadmanagement.data.api.category_type.CategoryType
import com.peldera.pvleadmanagement.data.api.cust_type.CustomerTypeResponse
import com.peldera.pvleadmanagement.data.api.lead_classification.LeadClassificationResponse
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse
import com.peldera.pvleadmanagement.data.api.master.MasterRequest
import com.peldera.pvleadmanagement.data.api.master.MasterResponse
import com.peldera.pvleadmanagement.data.api.master.Table
import com.peldera.pvleadmanagement.data.api.occupation_type.OccupationType
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse
import com.peldera.pvleadmanagement.data.api.reason_to_lost.ReasonToLostResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse
import com.peldera.pvleadmanagement.data.api.vehicleMakePPL.VehicleMakePPLResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AccountTypeTableContract
import unnamed.AdditionalBrandTableContract
import unnamed.AdditionalCompetitionTableContract
import unnamed.ApiConfig
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AuthManager
import unnamed.BrandTableContract
import unnamed.CategoryTypeTableContract
import unnamed.CustomerTypeTableContract
import unnamed.DownloadToken
import unnamed.FileDownloader
import unnamed.LeadClassificationTableContract
import unnamed.LostToBrandTableSchema
import unnamed.NetworkUtils
import unnamed.OccupationTypeTableContract
import unnamed.PplImagesTableContract
import unnamed.ReasonToLostTableContract
import unnamed.RetrofitCallHelper
import unnamed.RetrofitClientFactory
import unnamed.SourceOfContactTableContract
import unnamed.SubBrandTableContract
import unnamed.SyncApi
import unnamed.SyncType
import unnamed.TableName
import unnamed.VcNumberLoader
import unnamed.VehicleMakePplTableContract
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

class SyncService : Service() {

    /**
     * Holds only the financier downloader; FinancierDownloadListener queries, resumes and releases
     * through it. The VC download keeps its own FileDownloader inside VcDownloadListener.
     */
    var downloadManager: FileDownloader? = null
    /**
     * VC download state as set below: 0 not started, 1 requested, 2 URL check passed and download
     * running, 3 URL check failed. The financier failure path reads it to decide whether to start
     * the VC, wait, or finish.
     */
    private var vcSyncState = 0
    /**
     * Financier download state with the same values as vcSyncState; the VC failure and VC
     * completion paths read it before starting the financier.
     */
    private var finSyncState = 0
    /**
     * Latest DataSyncTask only; each new table response overwrites it, so onDestroy can cancel
     * just the one started last.
     */
    private var currentTask: DataSyncTask? = null
    private var tableLoadTask: LocalTablesLoadTask? = null
    /**
     * Assigned only when a download starts; as a lateinit property, reading it earlier throws.
     */
    private lateinit var path: String
    /**
     * Stays non-null from processMasterResponse until the VC sync completes or its URL check
     * fails; the failure and completion paths treat non-null as still pending.
     */
    private var vcTable: Table? = null
    /**
     * Same pending marker for the financier: cleared when its sync completes, its URL check fails,
     * or its URL is empty.
     */
    private var financierTable: Table? = null
    /**
     * Retry budget of syncPplImages only; nothing in this class resets it, so the three retries
     * are shared by all PPL image requests of one service instance.
     */
    var attemptCount = 0
        private set

    /**
     * Count of queued tables already finished, failed or skipped, raised from Retrofit callbacks,
     * task completions and the callback classes; checkSyncComplete compares it with
     * availableUpdates.size. Volatile makes each write visible to other threads.
     */
    @Volatile
    var callCounter = 0
    private var syncType = SyncType.VC_NUMBER
    /**
     * Stored table versions, replaced by loadLocalTables before the master request and compared
     * against the server's list in processMasterResponse.
     */
    private val localTables = ArrayList<TableData>()
    /**
     * Client for the master endpoint from ApiConfig's base URL and pin; if the factory returns
     * null, requestMasterSync's call!! throws.
     */
    private val masterApi: SyncApi? =
        RetrofitClientFactory.getClient(ApiConfig.baseUrl, ApiConfig.basePin)?.create(SyncApi::class.java)
    /**
     * Separate client for the per-table requests, pinned for its host with ApiConfig.tablePin;
     * each sync method asserts its call with !!.
     */
    private val tableApi: SyncApi? =
        RetrofitClientFactory.getClientForHost("https://sync-api.example/", "sync-api.example", ApiConfig.tablePin)
            ?.create(SyncApi::class.java)
    /**
     * Tables whose server version is newer than the stored one; its size is the total callCounter
     * has to reach. Only appended to in this class.
     */
    private val availableUpdates = ArrayList<Table>()
    /**
     * A Handler created without a Looper binds to the constructing thread; the listeners use it to
     * delay download resumes and chained downloads.
     */
    val mainHandler = Handler()

    /**
     * Process-wide flags that outlive a single service instance and can be read by other code.
     */
    companion object {
        // Set in onCreate and cleared in onDestroy.
        var isRunning = false
        // Set when the stored VC version is already current or the VC sync completes; reset in
        // onDestroy.
        var vcSyncDone = false
        // Set when the financier sync completes; onDestroy does not reset it.
        var financierSyncDone = false
    }

    /**
     * Goes to the foreground before any work, then starts the version-load and master chain only
     * with a network; no network or any exception stops the service at once. START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startSyncForeground()
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                AppLogger.log("in master")
                loadLocalTables()
            } else {
                stopSelf()
            }
        } catch (e: Exception) {
            stopSelf()
        }
        return START_STICKY
    }

    /**
     * Cancels only the latest DataSyncTask, arms the next alarm and broadcasts VC_SYNC_COMPLETED,
     * so receivers get that action on every stop, error stops included, often after
     * checkSyncComplete has already sent it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        vcSyncDone = false
        currentTask?.cancel(true)
        scheduleNextSync()
        isRunning = false
        AppLogger.log("OnDestroy of Sync Service called")
        sendBroadcast(Intent("VC_SYNC_COMPLETED"))
    }

    override fun onCreate() {
        super.onCreate()
        // Lets other code see that a sync service instance exists.
        isRunning = true
    }

    /**
     * Started service only; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Runs the service in the foreground with an ongoing sync notification.
     */
    private fun startSyncForeground() {
        // On API 26 and above the channel is created first; below that NotificationCompat ignores
        // the channel id.
        val channelId = if (Build.VERSION.SDK_INT >= 26) createNotificationChannel2() else "Sync"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification: Notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.ic_sync)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(getString(R.string.sync_progress))
            .build()
        // From API 34 the foreground service type is passed explicitly as special use; older
        // versions use the two-argument call. Id 101 identifies the ongoing notification.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(101, notification)
        }
    }

    /**
     * generate notification channel
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(): String {
        // Called on every start with the same id; IMPORTANCE_NONE means the channel's
        // notifications are not shown.
        val channel = NotificationChannel("Sync", "Sync", NotificationManager.IMPORTANCE_NONE)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        return "Sync"
    }

    /**
     * Load all local table data
     */
    private fun loadLocalTables() {
        // Versions are read on a background AsyncTask and delivered on the main thread, where
        // localTables is replaced and the network is checked once more; with none the service
        // stops without calling the master API.
        tableLoadTask = LocalTablesLoadTask(this, object : LocalTablesCallback {
            override fun onTablesLoaded(list: ArrayList<TableData>) {
                localTables.clear()
                localTables.addAll(list)
                if (NetworkUtils.isNetworkAvailable(this@SyncService)) {
                    requestMasterSync()
                } else {
                    stopSelf()
                }
            }
        })
        tableLoadTask?.execute()
    }

    /**
     * Sends the local financier version to the master API and processes the tables that need an update.
     */
    private fun requestMasterSync() {
        // Only the financier version goes into the request; if several stored rows carry that
        // name, the last one in the list wins.
        AppLogger.log("in call master Api")
        val request = MasterRequest()
        for (data in localTables) {
            if (data.name == TableName.financier.name) {
                request.financier = data.version
            }
        }
        AppLogger.log("master req" + Gson().toJson(request))
        val call = masterApi?.getMaster(AuthManager.authToken, request)
        RetrofitCallHelper.enqueue(call!!, object : Callback<MasterResponse> {
            override fun onFailure(call: Call<MasterResponse>, t: Throwable) {
                stopSelf()
            }

            override fun onResponse(call: Call<MasterResponse>, response: Response<MasterResponse>) {
                // Only a 200 with a body continues, and only status sync_required leads to table
                // processing.
                if (response.code() == 200 && response.body() != null) {
                    response.body().let {
                        AppLogger.log("master" + Gson().toJson(it))
                        if (it?.status == "sync_required") {
                            processMasterResponse(it, localTables)
                        } else {
                            // Any other status, like a non-200 response, stops the service with
                            // VC_SYNC_COMPLETED; a transport failure stops it without a broadcast
                            // here, leaving the one from onDestroy.
                            stopSelf()
                            sendBroadcast(Intent("VC_SYNC_COMPLETED"))
                        }
                    }
                } else {
                    AppLogger.log("master error")
                    stopSelf()
                    sendBroadcast(Intent("VC_SYNC_COMPLETED"))
                }
            }
        })
    }

    /**
     * Collects the tables whose server version is newer than the local one and requests each of them.
     * The financier table is downloaded after the other requests were started.
     * masterResponse: Response of Master API
     * localTableList: All table stored list with version
     */
    fun processMasterResponse(masterResponse: MasterResponse, localTableList: ArrayList<TableData>) {
        AppLogger.log("Checking update available for local tables " + masterResponse.tables)
        // With no stored versions every server table is queued without comparison.
        if (localTableList.size <= 0) {
            for (table in masterResponse.tables) {
                availableUpdates.add(table)
            }
        } else {
            for (table in masterResponse.tables) {
                // A table is skipped when the stored version is equal or newer: stored 5 against
                // server 5 skips, stored 4 against server 5 queues. A current vc_number also sets
                // vcSyncDone.
                if (localTableList.any { it.name == table.name }) {
                    val localTable = localTableList.find { it.name == table.name }!!
                    if (localTable.version >= table.version) {
                        if (localTable.name == TableName.vc_number.name) {
                            vcSyncDone = true
                        }
                        continue
                    }
                } else if (table.name == TableName.financier.name) {
                    AppLogger.log("financier has no local version")
                }
                availableUpdates.add(table)
            }
        }
        // Nothing queued: the service stops with no counting, and onDestroy sends the completion
        // broadcast.
        if (availableUpdates.size <= 0) {
            stopSelf()
            return
        }
        // One request is started per queued table, each after a 500 ms sleep that blocks the
        // thread delivering the master response; with 6 tables that is 3 seconds.
        for (availableUpdate in availableUpdates) {
            // If the network drops mid-loop, stopSelf is called for each remaining table and none
            // of them is started.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // For a run to finish, every queued table has to end in exactly one callCounter
                // increment; a name matching no branch here is never counted.
                when (availableUpdate.name) {
                    TableName.brand.name -> {
                        pauseHalfSecond()
                        syncBrand(availableUpdate)
                    }
                    TableName.sub_brand.name -> {
                        pauseHalfSecond()
                        syncSubBrand(availableUpdate)
                    }
                    TableName.account_type.name -> {
                        pauseHalfSecond()
                        syncAccountType(availableUpdate)
                    }
                    TableName.customer_type.name -> {
                        pauseHalfSecond()
                        syncCustomerType(availableUpdate)
                    }
                    TableName.reason_lost_to.name -> {
                        pauseHalfSecond()
                        syncReasonToLost(availableUpdate)
                    }
                    TableName.make_lost_to.name -> {
                        pauseHalfSecond()
                        syncLostToBrand(availableUpdate)
                    }
                    // These tables have nothing to fetch: only their version is stored and they
                    // count as done at once, without a checkSyncComplete call, since the call
                    // after the loop covers them.
                    TableName.vehicle_application.name, TableName.referral_type.name,
                    TableName.customer_segment.name, TableName.mileage.name,
                    TableName.model_year.name -> {
                        callCounter++
                        AppDatabase.getInstance().saveTableVersion(availableUpdate)
                    }
                    TableName.lead_classification.name -> {
                        pauseHalfSecond()
                        syncLeadClassification(availableUpdate)
                    }
                    TableName.source_of_contact.name -> {
                        pauseHalfSecond()
                        syncSourceOfContact(availableUpdate)
                    }
                    TableName.occupation.name -> {
                        pauseHalfSecond()
                        syncOccupationType(availableUpdate)
                    }
                    TableName.customer_category.name -> {
                        pauseHalfSecond()
                        syncCustomerCategory(availableUpdate)
                    }
                    TableName.ppl_images.name -> {
                        pauseHalfSecond()
                        syncPplImages(availableUpdate)
                    }
                    // The financier table is only remembered here; its download starts after the
                    // loop, or after the VC table completes or fails.
                    TableName.financier.name -> {
                        AppLogger.log("financier")
                        pauseHalfSecond()
                        financierTable = availableUpdate
                    }
                    // The VC table is likewise only remembered; it is downloaded first once the
                    // loop ends.
                    TableName.vc_number.name -> {
                        pauseHalfSecond()
                        vcTable = availableUpdate
                    }
                    TableName.additional_brand_tml.name -> {
                        pauseHalfSecond()
                        syncAdditionalBrand(availableUpdate)
                    }
                    TableName.additional_competition.name -> {
                        pauseHalfSecond()
                        syncAdditionalCompetition(availableUpdate)
                    }
                    TableName.vehicle_make.name -> {
                        pauseHalfSecond()
                        syncVehicleMakePpl(availableUpdate)
                    }
                }
            } else {
                stopSelf()
            }
        }
        // The VC table is downloaded first and the financier follows it. State 1 is set before a
        // download starts so the other table's failure path sees it as already in progress.
        if (vcTable != null) {
            vcSyncState = 1
            downloadVcTable(vcTable!!)
        } else if (financierTable != null) {
            finSyncState = 1
            downloadFinancierTable(financierTable!!)
        }
        // Ends the run when every queued table was already counted in the loop, for example 3
        // version-only tables give callCounter 3 against size 3.
        checkSyncComplete()
    }

    /**
     * half-second delay between API requests
     */
    private fun pauseHalfSecond() {
        // Thread.sleep blocks whichever thread calls it, not just the table request that follows.
        Thread.sleep(500L)
    }

    /**
     * is used to check the api call ends and stop the service.
     */
    fun checkSyncComplete() {
        AppLogger.log("sync size: " + availableUpdates.size)
        AppLogger.log("callCounter$callCounter")
        val intent: Intent
        // Without a network the run counts as finished whatever callCounter is, so tables still
        // pending are abandoned.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The run finishes when callCounter reaches availableUpdates.size. With 5 queued
            // tables it returns while callCounter is 0 to 4, and broadcasts and stops at 5.
            if (availableUpdates.size <= callCounter) {
                AppLogger.log("availableUpdates.size <= callCounter ")
                intent = Intent("VC_SYNC_COMPLETED")
            } else {
                return
            }
        } else {
            intent = Intent("VC_SYNC_COMPLETED")
        }
        // Every call that reaches this point broadcasts and calls stopSelf again, and onDestroy
        // adds one more VC_SYNC_COMPLETED.
        sendBroadcast(intent)
        stopSelf()
    }

    /**
     * Fetches the brand table from its url. A 200 with a body is written by a DataSyncTask whose
     * BrandSyncCallback counts it on completion; a transport failure or any other status counts it
     * at once. A table that fails keeps its old stored version, so it is queued again the next
     * time the server reports a newer one.
     */
    private fun syncBrand(availableTable: Table) {
        val call = tableApi?.getBrands(availableTable.url)
        // call!! throws when tableApi is null, before anything is counted.
        RetrofitCallHelper.enqueue(call!!, object : Callback<BrandResponse> {
            override fun onFailure(call: Call<BrandResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<BrandResponse>, response: Response<BrandResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    // Overwrites currentTask; an earlier task that is still running carries on,
                    // but onDestroy can no longer cancel it.
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.BRAND, response.body()!!, availableTable,
                        BrandSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Sub-brand table: the same request, write and count flow as syncBrand, with
     * SyncType.SUB_BRAND and SubBrandSyncCallback.
     */
    private fun syncSubBrand(availableTable: Table) {
        val call = tableApi?.getSubBrands(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<SubBrandResponse> {
            override fun onFailure(call: Call<SubBrandResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<SubBrandResponse>, response: Response<SubBrandResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.SUB_BRAND, response.body()!!, availableTable,
                        SubBrandSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Account type table: the same flow as syncBrand, with SyncType.ACCOUNT_TYPE and
     * AccountTypeSyncCallback.
     */
    private fun syncAccountType(availableTable: Table) {
        val call = tableApi?.getAccountTypes(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<AccountTypeResponse> {
            override fun onFailure(call: Call<AccountTypeResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<AccountTypeResponse>, response: Response<AccountTypeResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.ACCOUNT_TYPE, response.body()!!, availableTable,
                        AccountTypeSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Customer type table: the same flow as syncBrand, written under SyncType.CUSTOMER_TYPE and
     * counted by CustomerTypeSyncCallback.
     */
    private fun syncCustomerType(availableTable: Table) {
        val call = tableApi?.getCustomerTypes(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<CustomerTypeResponse> {
            override fun onFailure(call: Call<CustomerTypeResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<CustomerTypeResponse>, response: Response<CustomerTypeResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.CUSTOMER_TYPE, response.body()!!, availableTable,
                        CustomerTypeSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name reason_lost_to and written under SyncType.REASON_TO_LOST;
     * failure or a non-200 response counts it at once.
     */
    private fun syncReasonToLost(availableTable: Table) {
        val call = tableApi?.getReasonToLost(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<ReasonToLostResponse> {
            override fun onFailure(call: Call<ReasonToLostResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<ReasonToLostResponse>, response: Response<ReasonToLostResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.REASON_TO_LOST, response.body()!!, availableTable,
                        ReasonToLostSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name make_lost_to and written under SyncType.LOST_TO_BRAND with
     * LostToBrandSyncCallback.
     */
    private fun syncLostToBrand(availableTable: Table) {
        val call = tableApi?.getLostToBrands(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<LostToBrandResponse> {
            override fun onFailure(call: Call<LostToBrandResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<LostToBrandResponse>, response: Response<LostToBrandResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.LOST_TO_BRAND, response.body()!!, availableTable,
                        LostToBrandSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Lead classification table: the same flow as syncBrand, with SyncType.LEAD_CLASSIFICATION and
     * its own callback.
     */
    private fun syncLeadClassification(availableTable: Table) {
        val call = tableApi?.getLeadClassifications(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<LeadClassificationResponse> {
            override fun onFailure(call: Call<LeadClassificationResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(
                call: Call<LeadClassificationResponse>,
                response: Response<LeadClassificationResponse>
            ) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.LEAD_CLASSIFICATION, response.body()!!, availableTable,
                        LeadClassificationSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Source of contact table: the same flow as syncBrand, with SyncType.SOURCE_OF_CONTACT and
     * SourceOfContactSyncCallback.
     */
    private fun syncSourceOfContact(availableTable: Table) {
        val call = tableApi?.getSourceOfContacts(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<SourceOfContactResponse> {
            override fun onFailure(call: Call<SourceOfContactResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(
                call: Call<SourceOfContactResponse>,
                response: Response<SourceOfContactResponse>
            ) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.SOURCE_OF_CONTACT, response.body()!!, availableTable,
                        SourceOfContactSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name occupation; the body type OccupationType is the same type
     * DataSyncTask casts to for OCCUPATION_TYPE.
     */
    private fun syncOccupationType(availableTable: Table) {
        val call = tableApi?.getOccupationTypes(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<OccupationType> {
            override fun onFailure(call: Call<OccupationType>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<OccupationType>, response: Response<OccupationType>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.OCCUPATION_TYPE, response.body()!!, availableTable,
                        OccupationTypeSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name customer_category, fetched through getCategoryTypes and written
     * under SyncType.CATEGORY_TYPE.
     */
    private fun syncCustomerCategory(availableTable: Table) {
        val call = tableApi?.getCategoryTypes(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<CategoryType> {
            override fun onFailure(call: Call<CategoryType>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<CategoryType>, response: Response<CategoryType>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.CATEGORY_TYPE, response.body()!!, availableTable,
                        CategoryTypeSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Only table request with retries, and only for transport failures; a non-200 response is
     * counted at once. Retries start immediately with no delay.
     */
    private fun syncPplImages(availableTable: Table) {
        syncType = SyncType.PPL_IMAGES
        val call = tableApi?.getPplImages(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<PPLImagesResponse> {
            override fun onFailure(call: Call<PPLImagesResponse>, t: Throwable) {
                // retried up to three times before the table counts as done
                if (attemptCount < 3) {
                    attemptCount++
                    syncPplImages(availableTable)
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }

            override fun onResponse(call: Call<PPLImagesResponse>, response: Response<PPLImagesResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.PPL_IMAGES, response.body()!!, availableTable,
                        PplImagesSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name additional_brand_tml and written under SyncType.ADDTNL_BRAND
     * with AdditionalBrandSyncCallback.
     */
    private fun syncAdditionalBrand(availableTable: Table) {
        val call = tableApi?.getAdditionalBrands(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<AdditnalBrandResponse> {
            override fun onFailure(call: Call<AdditnalBrandResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(call: Call<AdditnalBrandResponse>, response: Response<AdditnalBrandResponse>) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.ADDTNL_BRAND, response.body()!!, availableTable,
                        AdditionalBrandSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Additional competition table: the same flow as syncBrand, with SyncType.ADDTNL_COMPETITION
     * and its own callback.
     */
    private fun syncAdditionalCompetition(availableTable: Table) {
        val call = tableApi?.getAdditionalCompetition(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<AdditnlaCompetitionResponse> {
            override fun onFailure(call: Call<AdditnlaCompetitionResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(
                call: Call<AdditnlaCompetitionResponse>,
                response: Response<AdditnlaCompetitionResponse>
            ) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.ADDTNL_COMPETITION, response.body()!!, availableTable,
                        AdditionalCompetitionSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Queued under the master name vehicle_make and written under SyncType.VEHICLE_MAKE_PPL,
     * counted by VehicleMakePplSyncCallback.
     */
    private fun syncVehicleMakePpl(availableTable: Table) {
        val call = tableApi?.getVehicleMakePpl(availableTable.url)
        RetrofitCallHelper.enqueue(call!!, object : Callback<VehicleMakePPLResponse> {
            override fun onFailure(call: Call<VehicleMakePPLResponse>, t: Throwable) {
                callCounter++
                checkSyncComplete()
            }

            override fun onResponse(
                call: Call<VehicleMakePPLResponse>,
                response: Response<VehicleMakePPLResponse>
            ) {
                if (response.code() == 200 && response.body() != null) {
                    currentTask = DataSyncTask(
                        this@SyncService, SyncType.VEHICLE_MAKE_PPL, response.body()!!, availableTable,
                        VehicleMakePplSyncCallback(this@SyncService)
                    )
                    currentTask?.execute()
                } else {
                    callCounter++
                    checkSyncComplete()
                }
            }
        })
    }

    /**
     * Checks the URL taken from vcTable, while enqueue uses the name and url of the table
     * argument; every caller passes vcTable, so both are the same.
     */
    private fun downloadVcTable(table: Table) {
        try {
            if (vcTable != null) {
                val url = vcTable!!.url
                val callback = object : UrlCheckCallback {
                    override fun onUrlChecked(success: Boolean) {
                        if (success) {
                            AppLogger.log("vcTable success")
                            vcSyncState = 2
                            val token = DownloadToken()
                            token.downloadId = -1
                            syncType = SyncType.VC_NUMBER
                            // Files go to the Downloads folder inside the app's external files
                            // directory.
                            path = "${getExternalFilesDir(null)}/${Environment.DIRECTORY_DOWNLOADS}/"
                            // A fresh downloader per VC download, not stored in downloadManager;
                            // VcDownloadListener releases it once the download completes.
                            val dm = FileDownloader(this@SyncService)
                            dm.setup(path, 1, VcDownloadListener(this@SyncService, dm, token))
                            // The id returned by enqueue is written into the token the listener
                            // already holds, so its later queries and resumes use it.
                            token.downloadId = dm.enqueue(table.name, table.url, true, false)
                            dm.resume(token.downloadId)
                        } else {
                            // A failed URL check clears and counts the VC table, then branches on
                            // finSyncState: both failed gives VC_SYNC_ERROR; financier at 1 or 2
                            // returns and lets it finish; financier at 0 with a table pending
                            // starts it after 2 s; nothing pending gives VC_SYNC_ERROR.
                            vcTable = null
                            callCounter++
                            AppLogger.log("vcTable fail FIN_DOWNLOADING_STATUS: $finSyncState")
                            vcSyncState = 3
                            if (finSyncState == 3) {
                                AppLogger.log("vc fail finTable fail")
                                sendBroadcast(Intent("VC_SYNC_ERROR"))
                            } else {
                                if (finSyncState != 0) {
                                    return
                                }
                                if (financierTable != null) {
                                    AppLogger.log("vc fail finTable: IDLE")
                                    mainHandler.postDelayed({
                                        finSyncState = 1
                                        downloadFinancierTable(financierTable!!)
                                    }, 2000L)
                                    return
                                }
                                sendBroadcast(Intent("VC_SYNC_ERROR"))
                            }
                            // Reached in the both-failed and nothing-pending cases; the count then
                            // decides whether the run ends.
                            checkSyncComplete()
                        }
                    }
                }
                // The GET runs on an AsyncTask; onUrlChecked runs on the main thread afterwards.
                UrlCheckTask(this, url, callback).execute()
            }
            // Sent as soon as the check is scheduled, before its result is known.
            sendBroadcast(Intent("VC_SYNC_STARTED"))
        } catch (e: Exception) {
            // Any exception while scheduling the check ends the whole run with an error broadcast.
            sendBroadcast(Intent("VC_SYNC_ERROR"))
            stopSelf()
        }
    }

    /**
     * A null table starts nothing; an empty financier_json_url downloads nothing and counts the table.
     */
    private fun downloadFinancierTable(table: Table?) {
        if (table != null) {
            try {
                // The financier file comes from financier_json_url, not from the table's url.
                val financierUrl = table.financier_json_url
                if (!financierUrl.isNullOrEmpty()) {
                    FinancierUrlCheckTask(this, financierUrl, object : UrlCheckCallback {
                        override fun onUrlChecked(success: Boolean) {
                            if (success) {
                                AppLogger.log("finTable success")
                                finSyncState = 2
                                sendBroadcast(Intent("FIN_SYNC_STARTED"))
                                val token = DownloadToken()
                                token.downloadId = -1
                                syncType = SyncType.FINANCIER_TYPE
                                path = "${getExternalFilesDir(null)}/${Environment.DIRECTORY_DOWNLOADS}/"
                                // Kept in downloadManager so FinancierDownloadListener can query,
                                // resume and release the same instance.
                                downloadManager = FileDownloader(this@SyncService)
                                downloadManager?.setup(path, 1, FinancierDownloadListener(this@SyncService, token))
                                token.downloadId =
                                    downloadManager?.enqueue(table.name, table.financier_json_url, true, false)!!
                                downloadManager?.resume(token.downloadId)
                            } else {
                                // A failed URL check clears and counts the financier, then mirrors
                                // the VC failure path with the roles swapped, reading vcSyncState.
                                financierTable = null
                                callCounter++
                                AppLogger.log("finTable fail")
                                finSyncState = 3
                                if (vcSyncState == 3) {
                                    AppLogger.log("finTable fail vc fail")
                                    sendBroadcast(Intent("FIN_SYNC_ERROR"))
                                } else {
                                    // vcTable is cleared when the VC download completes, so a
                                    // finished VC download leaves the finish to this path.
                                    if (vcSyncState != 0 && vcTable != null) {
                                        return
                                    }
                                    // A VC table still pending with state 0 is started now, and
                                    // its own completion or failure path ends the run.
                                    if (vcTable != null) {
                                        vcSyncState = 1
                                        downloadVcTable(vcTable!!)
                                        return
                                    }
                                    // No VC pending: the error is reported and the count decides
                                    // whether the run ends.
                                    sendBroadcast(Intent("FIN_SYNC_ERROR"))
                                }
                                checkSyncComplete()
                            }
                        }
                    }).execute()
                } else {
                    // Nothing to fetch: counted as handled, so the run can still finish.
                    financierTable = null
                    callCounter++
                    checkSyncComplete()
                }
            } catch (e: Exception) {
                // Any exception here stops the service with FIN_SYNC_ERROR without counting the
                // financier.
                sendBroadcast(Intent("FIN_SYNC_ERROR"))
                stopSelf()
            }
        }
    }

    /**
     * Schedules the next sync run in eight hours.
     */
    private fun scheduleNextSync() {
        // 28800000 ms is 8 × 60 × 60 × 1000.
        val triggerAt = Calendar.getInstance().timeInMillis + 28800000L
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(applicationContext, SyncService::class.java)
        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is used; earlier versions
        // cancel any pending intent with request code 0 and create a new one.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above an exact alarm needs the exact-alarm permission; without it no
            // alarm is set and the next run is not scheduled.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }

    /**
     * Called by FinancierDownloadListener with the downloaded file path. A FINANCIER_TYPE
     * DataSyncTask reads and saves the file, then the callback sets financierSyncDone, broadcasts
     * FIN_SYNC_COMPLETED, clears financierTable and counts it. With financierTable already null no
     * task is created and nothing is counted.
     */
    fun startFinancierSync(path: String) {
        try {
            val task = financierTable?.let {
                DataSyncTask(this, SyncType.FINANCIER_TYPE, path, it, object : SyncCompleteCallback {
                    override fun onComplete() {
                        financierSyncDone = true
                        sendBroadcast(Intent("FIN_SYNC_COMPLETED"))
                        financierTable = null
                        callCounter++
                        checkSyncComplete()
                    }
                })
            }
            currentTask = task
            task?.execute()
        } catch (e: Exception) {
            e.printStackTrace()
            // On an exception while creating or starting the task, completion is broadcast anyway
            // and the financier is fetched again from its URL check.
            sendBroadcast(Intent("FIN_SYNC_COMPLETED"))
            financierTable?.let { downloadFinancierTable(it) }
        }
    }

    /**
     * Completion counts the VC table. If the financier is idle and pending it is started after
     * 500 ms.
     */
    fun startVcSync(path: String) {
        try {
            val task = vcTable?.let {
                // For VC_NUMBER the task only initializes VcNumberLoader; the path is not read and
                // the version is not saved.
                DataSyncTask(this, SyncType.VC_NUMBER, path, it, object : SyncCompleteCallback {
                    override fun onComplete() {
                        vcSyncDone = true
                        sendBroadcast(Intent("VC_SYNC_COMPLETED"))
                        vcTable = null
                        // Counted before the financier starts; while the financier is still queued
                        // and uncounted, this check returns without stopping the service.
                        callCounter++
                        checkSyncComplete()
                        if (finSyncState == 0) {
                            if (financierTable != null) {
                                AppLogger.log("vc complete, fin started")
                                mainHandler.postDelayed({
                                    finSyncState = 1
                                    downloadFinancierTable(financierTable!!)
                                }, 500L)
                            }
                        }
                    }
                })
            }
            currentTask = task
            task?.execute()
        } catch (e: Exception) {
            // On an exception, VC_SYNC_COMPLETED is broadcast and the VC table is fetched again
            // from its URL check.
            sendBroadcast(Intent("VC_SYNC_COMPLETED"))
            vcTable?.let { downloadVcTable(it) }
        }
    }

    /**
     * Reads the stored table versions off the main thread and hands them over on it; the context
     * is held weakly and the callback is skipped if the task was cancelled or the context was
     * collected.
     */
    class LocalTablesLoadTask(
        context: Context,
        private val dbAsyncTaskCallback: LocalTablesCallback
    ) : AsyncTask<Void, Void, ArrayList<TableData>>() {
        private val contextRef = WeakReference(context)

        override fun doInBackground(vararg params: Void?): ArrayList<TableData> {
            return AppDatabase.getInstance().tableVersions
        }

        override fun onPostExecute(result: ArrayList<TableData>) {
            if (!isCancelled && contextRef.get() != null) {
                dbAsyncTaskCallback.onTablesLoaded(result)
                super.onPostExecute(result)
            }
        }
    }

    interface LocalTablesCallback {
        fun onTablesLoaded(list: ArrayList<TableData>)
    }

    /**
     * Writes one table's data on a background thread, saves the table's version, then reports
     * completion on the main thread. response is the parsed Retrofit body for most types and a
     * file path string for VC and financier.
     */
    class DataSyncTask(
        context: Context,
        private val syncType: SyncType,
        private val response: Any,
        private val table: Table,
        private val dbAsyncTaskCallback: SyncCompleteCallback
    ) : AsyncTask<Void, Void, String>() {
        private val contextRef = WeakReference(context)

        override fun doInBackground(vararg params: Void?): String {
            when (syncType) {
                SyncType.CUSTOMER_TYPE -> {
                    // Each branch first recreates the table from its contract's name and create
                    // statement, then saves the response cast to the type its request returned; a
                    // mismatched type throws ClassCastException.
                    AppDatabase.getInstance().recreateTable(
                        CustomerTypeTableContract.tableName, CustomerTypeTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveCustomerTypes(response as CustomerTypeResponse)
                }
                SyncType.REASON_TO_LOST -> {
                    AppDatabase.getInstance().recreateTable(
                        ReasonToLostTableContract.tableName, ReasonToLostTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveReasonsToLost(response as ReasonToLostResponse)
                }
                SyncType.LOST_TO_BRAND -> {
                    AppDatabase.getInstance().recreateTable(
                        LostToBrandTableSchema.tableName, LostToBrandTableSchema.createTableSql
                    )
                    AppDatabase.getInstance().saveLostToBrands(response as LostToBrandResponse)
                }
                SyncType.LEAD_CLASSIFICATION -> {
                    AppDatabase.getInstance().recreateTable(
                        LeadClassificationTableContract.tableName, LeadClassificationTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveLeadClassifications(response as LeadClassificationResponse)
                }
                SyncType.SOURCE_OF_CONTACT -> {
                    AppDatabase.getInstance().recreateTable(
                        SourceOfContactTableContract.tableName, SourceOfContactTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveSourcesOfContact(response as SourceOfContactResponse)
                }
                SyncType.OCCUPATION_TYPE -> {
                    AppDatabase.getInstance().recreateTable(
                        OccupationTypeTableContract.tableName, OccupationTypeTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveOccupationTypes(response as OccupationType)
                }
                SyncType.CATEGORY_TYPE -> {
                    AppDatabase.getInstance().recreateTable(
                        CategoryTypeTableContract.TABLE_NAME, CategoryTypeTableContract.CREATE_TABLE_SQL
                    )
                    AppDatabase.getInstance().saveCategoryTypes(response as CategoryType)
                }
                SyncType.PPL_IMAGES -> {
                    AppDatabase.getInstance().recreateTable(
                        PplImagesTableContract.TABLE_NAME, PplImagesTableContract.CREATE_TABLE_SQL
                    )
                    AppDatabase.getInstance().savePplImages(response as PPLImagesResponse)
                }
                SyncType.VC_NUMBER -> {
                    // VC data is not stored here and the table version stays unchanged
                    try {
                        VcNumberLoader.initialize()
                        response as String
                    } catch (e: Exception) {
                    }
                    return ""
                }
                SyncType.FINANCIER_TYPE -> {
                    // Reads the whole downloaded file into memory as UTF-8 and logs both the path
                    // and the full content.
                    val content = readFileContent(response as String)
                    AppLogger.debug("Path : $response")
                    AppLogger.debug("Content : $content")
                    AppDatabase.getInstance().saveFinancier(content)
                }
                SyncType.BRAND -> {
                    AppDatabase.getInstance().recreateTable(BrandTableContract.tableName, BrandTableContract.createQuery)
                    AppDatabase.getInstance().saveBrands(response as BrandResponse)
                }
                SyncType.SUB_BRAND -> {
                    AppDatabase.getInstance().recreateTable(
                        SubBrandTableContract.tableName, SubBrandTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveSubBrands(response as SubBrandResponse)
                }
                SyncType.ACCOUNT_TYPE -> {
                    AppDatabase.getInstance().recreateTable(
                        AccountTypeTableContract.tableName, AccountTypeTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveAccountTypes(response as AccountTypeResponse)
                }
                SyncType.ADDTNL_COMPETITION -> {
                    AppLogger.log("Additional Competition sync called----")
                    AppDatabase.getInstance().recreateTable(
                        AdditionalCompetitionTableContract.tableName, AdditionalCompetitionTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveAdditionalCompetitions(response as AdditnlaCompetitionResponse)
                }
                SyncType.ADDTNL_BRAND -> {
                    AppLogger.log("Additional brand sync called----")
                    AppDatabase.getInstance().recreateTable(
                        AdditionalBrandTableContract.tableName, AdditionalBrandTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveAdditionalBrands(response as AdditnalBrandResponse)
                }
                SyncType.VEHICLE_MAKE_PPL -> {
                    AppLogger.log("Vehicle make ppl sync called----")
                    AppDatabase.getInstance().recreateTable(
                        VehicleMakePplTableContract.tableName, VehicleMakePplTableContract.createQuery
                    )
                    AppDatabase.getInstance().saveVehicleMakePpl(response as VehicleMakePPLResponse)
                }
                else -> return ""
            }
            // Reached for every listed type except VC; the version is saved only after the data
            // write returns.
            AppDatabase.getInstance().saveTableVersion(table)
            return ""
        }

        override fun onPostExecute(result: String) {
            // If the task was cancelled or the context collected, onComplete is not called and the
            // table is not counted.
            if (!isCancelled && contextRef.get() != null) {
                dbAsyncTaskCallback.onComplete()
                super.onPostExecute(result)
            }
        }

        private fun readFileContent(path: String): String {
            // Reads the file in one piece; a missing or unreadable file throws from
            // doInBackground.
            return File(path).readText(Charsets.UTF_8)
        }
    }

    /**
     * Issues a GET on a background thread and reports true only for HTTP 200; any IOException, a
     * malformed URL included, gives false, and the finally block disconnects the connection.
     */
    class UrlCheckTask(
        context: Context,
        private val url: String,
        private val dbAsyncTaskCallback: UrlCheckCallback
    ) : AsyncTask<Void, Void, Boolean>() {
        private val contextRef = WeakReference(context)

        override fun doInBackground(vararg params: Void?): Boolean {
            var connection: HttpURLConnection? = null
            return try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()
                AppLogger.log("response code " + connection.responseCode)
                connection.responseCode == 200
            } catch (e: IOException) {
                false
            } finally {
                connection?.disconnect()
            }
        }

        override fun onPostExecute(result: Boolean) {
            if (!isCancelled && contextRef.get() != null) {
                dbAsyncTaskCallback.onUrlChecked(result)
                super.onPostExecute(result)
            }
        }
    }

    /**
     * The same check as UrlCheckTask, used for the financier URL.
     */
    class FinancierUrlCheckTask(
        context: Context,
        private val url: String,
        private val dbAsyncTaskCallback: UrlCheckCallback
    ) : AsyncTask<Void, Void, Boolean>() {
        private val contextRef = WeakReference(context)

        override fun doInBackground(vararg params: Void?): Boolean {
            var connection: HttpURLConnection? = null
            return try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()
                AppLogger.log("response code " + connection.responseCode)
                connection.responseCode == 200
            } catch (e: IOException) {
                false
            } finally {
                connection?.disconnect()
            }
        }

        override fun onPostExecute(result: Boolean) {
            if (!isCancelled && contextRef.get() != null) {
                dbAsyncTaskCallback.onUrlChecked(result)
                super.onPostExecute(result)
            }
        }
    }

    /**
     * Receives the result of either URL check task on the main thread.
     */
    interface UrlCheckCallback {
        fun onUrlChecked(success: Boolean)
    }

    /**
     * Implemented by the per-table callback classes and by the inline objects in startVcSync and
     * startFinancierSync; DataSyncTask calls it from onPostExecute.
     */
    interface SyncCompleteCallback {
        fun onComplete()
    }
}
