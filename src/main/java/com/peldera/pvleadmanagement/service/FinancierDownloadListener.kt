/*
 * Receives the events of the financier file download that downloadFinancierTable starts, working
 * through the service's downloadManager and the token holding the enqueued id. Each progress event
 * broadcasts FIN_SYNC_STARTED. A lost connection, if the network is still up, schedules one resume
 * attempt 500 ms later on the service's main handler. Completion looks up the stored file
 * location, hands it to startFinancierSync for parsing and saving, and then releases the
 * downloader.
 */
package com.peldera.pvleadmanagement.service

import android.content.Intent
import unnamed.AppLogger
import unnamed.DownloadListener
import unnamed.DownloadToken
import unnamed.FileDownloader
import unnamed.NetworkUtils
import java.io.IOException

class FinancierDownloadListener(
    private val service: SyncService,
    private val token: DownloadToken
) : DownloadListener {

    override fun onDownloadPaused(id: Long) {
        //when download file pause
    }

    override fun onDownloadStarted(id: Long) {
        //when download file start downloading
    }

    override fun onProgress(id: Long, progress: Double, speed: Long) {
        service.sendBroadcast(Intent("FIN_SYNC_STARTED"))
        //when download file downloading
    }

    override fun onConnectionLost(id: Long) {
        //when download net connection lost
        if (NetworkUtils.isNetworkAvailable(service)) {
            service.mainHandler.postDelayed({
                // Runs on the main handler after the delay, so token.downloadId is read at that
                // moment, not when the connection was lost.
                resumeIfStalled(service.downloadManager, token)
            }, 500L)
        }
    }

    override fun onDownloadRebuildStart(id: Long) {
        //when download file rebuild start
    }

    override fun onDownloadRebuildFinished(id: Long) {
        //when download file rebuild finish
    }

    override fun onDownloadFinished(id: Long) {
        //when download file finish
    }

    override fun onDownloadCompleted(id: Long) {
        //when download file complete
        AppLogger.log("OnDownloadCompleted--")
        // startFinancierSync runs only when the query returns an item that has a location.
        service.downloadManager?.query(token.downloadId)?.let { download ->
            download.location?.let {
                service.startFinancierSync(it)
            }
        }
        // Released whether or not a location was found.
        service.downloadManager?.release()
    }


    /**
     * Resumes only when the queried item's itemType is 3; an IOException from resume is printed
     * and no further attempt is scheduled.
     */
    private fun resumeIfStalled(downloader: FileDownloader?, token: DownloadToken) {
        downloader?.query(token.downloadId)?.let { download ->
            if (download.itemType == 3) {
                try {
                    service.downloadManager?.resume(token.downloadId)
                } catch (ignored: IOException) {
                    ignored.printStackTrace()
                }
            }
        }
    }


}
