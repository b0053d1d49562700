/*
 * Receives the events of the VC file download that downloadVcTable starts, using the
 * FileDownloader and token it is given rather than the service's downloadManager. Each progress
 * event broadcasts VC_SYNC_STARTED. A lost connection, if the network is still up, schedules a
 * resume attempt 500 ms later on the service's main handler. Completion passes the downloaded
 * file's location to startVcSync and releases the downloader; the remaining events only log.
 */
package com.peldera.pvleadmanagement.service

import android.content.Intent
import unnamed.AppLogger
import unnamed.DownloadListener
import unnamed.DownloadToken
import unnamed.FileDownloader
import unnamed.NetworkUtils
import java.io.IOException

class VcDownloadListener(
    private val service: SyncService,
    private val downloadManager: FileDownloader,
    private val token: DownloadToken
) : DownloadListener {


    override fun onDownloadPaused(id: Long) {
        //when download file pause
        AppLogger.log("OnDownloadPaused")
    }

    override fun onDownloadStarted(id: Long) {
        //when download file start downloading
        AppLogger.log("OnDownloadStarted")
    }

    /**
     * Sent on every progress event, so receivers get many VC_SYNC_STARTED broadcasts during one
     * download.
     */
    override fun onProgress(id: Long, progress: Double, speed: Long) {
        //when download file downloading
        service.sendBroadcast(Intent("VC_SYNC_STARTED"))
    }

    override fun onConnectionLost(id: Long) {
        //when download net connection lost
        AppLogger.log("connectionLost")
        if (NetworkUtils.isNetworkAvailable(service)) {
            // The delayed block reads token.downloadId when it runs, so it uses the id written
            // after enqueue.
            service.mainHandler.postDelayed({
                this.resumeIfStalled(downloadManager, token)
            }, 500L)
        }
    }

    override fun onDownloadRebuildStart(id: Long) {
        //when download file rebuild start
        AppLogger.log("OnDownloadRebuildStart")
    }

    override fun onDownloadRebuildFinished(id: Long) {
        //when download file rebuild finish
        AppLogger.log("OnDownloadRebuildFinished")
    }

    override fun onDownloadFinished(id: Long) {
        //when download file finish
        AppLogger.log("OnDownloadFinished")
    }

    override fun onDownloadCompleted(id: Long) {
        //when download file complete
        AppLogger.log("OnDownloadCompleted")
        // startVcSync runs only when the query returns an item that has a location.
        downloadManager.query(token.downloadId)?.let { download ->
            download.location?.let {
                service.startVcSync(it)
            }
        }
        // Released after the hand-off, and also when no location was found.
        downloadManager.release()
    }

    /**
     * Resumes only when the queried item's itemType is 3; an IOException from resume is dropped
     * without logging and no further attempt is scheduled.
     */
    private fun resumeIfStalled(downloader: FileDownloader, token: DownloadToken) {
        downloader.query(token.downloadId)?.let { download ->
            if (download.itemType == 3) {
                try {
                    AppLogger.log("connectionLost try again")
                    downloader.resume(token.downloadId)
                } catch (ignored: IOException) {
                }

            }
        }
    }

}
