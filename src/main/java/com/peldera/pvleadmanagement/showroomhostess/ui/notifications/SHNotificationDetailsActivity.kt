/*
 * Shows a single notification received as a serialized Data extra: its title, description and
 * date, a swipeable pager of its images and one row per attached PDF. Images arrive through Glide
 * as bitmaps, and the pager is rebuilt with a fresh ImagePagerAdapter each time one finishes
 * loading. Tapping a PDF row either opens the file already stored under pvleadDir or starts a
 * PdfDownloadTask. That task's OkHttp callback writes the file, drives the row's progress bar
 * through the listener and reports errors to DownloadResultReceiver. Sharing writes the loaded
 * bitmaps to PNG files, adds the PDFs named in pdfFileNames and exposes both as FileProvider URIs,
 * and onDestroy deletes those PNG files again.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.notifications

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.ResultReceiver
import android.os.StatFs
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.notification.Data
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.notification.PdfViewActivity
import com.peldera.pvleadmanagement.ui.zoomableImageView.ZoomableImageViewActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_sh_notification_details.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.AppUtils
import unnamed.BaseExtension
import unnamed.BaseSessionActivity
import unnamed.NetworkUtils

/**
 * Needs onCreate to run first, since it sets pvleadDir, which every PDF path is built from, and
 * resultReceiver, which downloads report to.
 */
class SHNotificationDetailsActivity() : BaseSessionActivity() {

    /**
     * Last PNG written by saveBitmapToUri; each call replaces it.
     */
    var imageFile : File? = null
    private var data: Data? = null
    var isFromNavigation : Boolean = true
    /**
     * Most recently loaded image from Glide; the list below holds all of them.
     */
    var bitmap : Bitmap? = null
    /**
     * Images in the order Glide finished loading them, not the order of data.images; index i
     * matches the notification_image_i.png written when sharing and deleted in onDestroy.
     */
    var bitmaps : ArrayList<Bitmap>? = null
    /**
     * Set in onCreate with a trailing slash, which PdfDownloadTask relies on when it joins path
     * and file name by plain concatenation.
     */
    private var pvleadDir: String = ""
    private val imagesDir: String = "data/data/" + AppConfig.packageName + "/files/Images/"
    lateinit var resultReceiver: DownloadResultReceiver
    /**
     * These must equal the literal codes PdfDownloadTask sends: 10 for a failure, 11 once a file
     * is saved.
     */
    val errorResultCode: Int = 10
    val successResultCode: Int = 11
    /**
     * Fallback used when a PDF has no name or its name would not resolve directly inside
     * pvleadDir.
     */
    private val defaultPdfName: String = "myLeads.pdf"
    /**
     * Names of PDFs known to be on disk, kept without duplicates; shareContent attaches one URI
     * per entry.
     */
    private val pdfFileNames: ArrayList<String> = ArrayList()

    /**
     * Writes the bitmap to the app's external pictures directory and returns a content URI for it,
     * or null if the file can't be opened for writing. The fixed name pattern means a second call
     * with the same index overwrites the earlier file.
     */
    private fun saveBitmapToUri(bitmap : Bitmap, index : Int) :Uri? {

        imageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "notification_image_${index}.png")
        try {
            val fos = FileOutputStream(imageFile)
            // The quality value 90 has no effect here, as PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            try {
                fos.close()
            } catch (e: IOException) {
            }
        } catch (e: FileNotFoundException) {
            return null

        }

        var uri: Uri? = null
        if (imageFile != null) {
            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app; otherwise getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", imageFile!!)
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/png")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The query intent carries the image URI and type, so the read grant below goes only to
        // packages that can view this image.
        val resInfoList: List<ResolveInfo>? = packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resInfoList != null) {
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        return uri

    }

    /**
     * Builds a content URI for a PDF under pvleadDir and grants read access on it to each app
     * found to view PDFs. It does not check that the file exists; the existence result is only
     * logged.
     */
    private fun getPdfUri(pdfFileName : String) :Uri{

        val sharePdfFile = File(pvleadDir, pdfFileName)
        AppLogger.debug("sharePdfFile.exists()  : " + sharePdfFile.exists())

        val uri = FileProvider.getUriForFile(
            this, applicationContext.packageName + ".provider",
            sharePdfFile
        )

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val resInfoList: List<ResolveInfo>? = packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (resInfoList != null) {
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        return uri!!

    }

    /**
     * Replaces the adapter rather than updating it, so each call rebuilds all pages from the
     * current list, and the tab layout is re-linked so its tabs match the new count.
     */
    private fun setupImagePager(bitmaps : ArrayList<Bitmap>?, imageUrls: ArrayList<String>?){
        AppLogger.debug("Image count is init: "+bitmaps?.size)
        img_view_pager.adapter = ImagePagerAdapter(this, bitmaps, imageUrls)
        img_view_pager.measure(ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.WRAP_CONTENT)
        image_tab_layout.setupWithViewPager(img_view_pager)
    }

    private fun shareContent(){

        try {

            var shareIntent: Intent
            shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)

            val uris = ArrayList<Uri?>()

            AppLogger.debug("Build.VERSION.SDK_INT >> Build.VERSION_CODES.KITKAT : ")


            if(bitmaps != null) {
                // Index i produces notification_image_i.png, the same name onDestroy later
                // deletes.
                for((index, bitmap) in bitmaps!!.withIndex()) {
                    uris.add(saveBitmapToUri(bitmap, index))
                    AppLogger.debug("Image Uri : " + saveBitmapToUri(bitmap, index))
                }
            }
            // Only PDFs found on disk when the list was built, or opened since, are in this list,
            // so one still downloading or never tapped is not attached.
            for(item in pdfFileNames){
                uris.add(getPdfUri(item))
                AppLogger.debug("PDF Uri : " + getPdfUri(item))
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            val str = "Title : " + tv_title.text + "\n" + "Description : " + tv_description.text
            val value: String
            if (uris.isNotEmpty()) {
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, tv_title.text)
                shareIntent.putExtra(Intent.EXTRA_TEXT, str)
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                value = "Share using"
            } else {
                // A new intent replaces the multiple-send one, so the grant flags set above do not
                // carry over; none are needed, as no URI is sent.
                shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, tv_title.text.toString())
                shareIntent.putExtra(Intent.EXTRA_TEXT, str)
                value = "Share via"
            }
            // Any exception above, including from building a FileProvider URI, is logged and
            // reported to the user with a toast.
            startActivity(Intent.createChooser(shareIntent, value))
        } catch (ignored: Exception) {
            AppLogger.debug("Share failed : " + ignored.message)
            AppUtils.instance.showToast(this, getString(R.string.plz_try_again))
        }

    }

    /**
     * Fills the text views, starts one Glide load per image URL and wires the share button. Resets
     * pdfFileNames and bitmaps first so data from an earlier binding is not reused.
     */
    private fun bindNotification(data: Data) {
        pdfFileNames.clear()
        bitmaps = ArrayList()
        var bitmapUrls = ArrayList<String>()
        tv_title.text = data.title
        tv_description.text = data.description
        tv_date.text = data.date

        // With no images, the pager, its tabs and the image share icon are all hidden.
        if (data.images.isNullOrEmpty()) {
            img_share.visibility = View.GONE
            img_view_pager.visibility = View.GONE
            image_tab_layout.visibility = View.GONE
        } else {
            img_share.visibility = View.GONE
            img_view_pager.visibility = View.VISIBLE
            image_tab_layout.visibility = View.VISIBLE
         var images = ArrayList<String>()
        images.add(data.images[0])
        images.add(data.images[0])
        images.add(data.images[0])

         AppLogger.debug("data.images size : " + data.images.size)
         // Each load is asynchronous and finishes in its own order; a URL that fails never reaches
         // the lists, so the pager shows only images that loaded.
         for(imageUrl in data.images) {

            Glide.with(this@SHNotificationDetailsActivity)
         .asBitmap()
         .load(imageUrl.trim())

         .into(object : CustomTarget<Bitmap>() {
         override fun onResourceReady(
         resource: Bitmap,
         transition: Transition<in Bitmap>?

         ) {
         bitmap = resource
             bitmap?.let {
                 bitmaps?.add(it)
                 // Kept in step with bitmaps so that page i opens, in the zoom screen, the URL of
                 // the image it shows.
                 bitmapUrls.add(imageUrl)
             }
         AppLogger.debug("arrayListsOfBitmaps size : " + bitmaps?.size)
         // Rebuilds the pager after each image, so with three URLs it is built three times, with
         // one, two and then three pages.
         setupImagePager(bitmaps, bitmapUrls)

     }

         override fun onLoadFailed(errorDrawable: Drawable?) {
             super.onLoadFailed(errorDrawable)
             AppLogger.debug("Image 1 failed")

         }

         override fun onLoadCleared(placeholder: Drawable?) {
             AppLogger.debug("Image loading failed...")
         }

     })
         }

            // Opens the first image URL, trimmed, in the zoom screen.
            img_share.setOnClickListener {

                startActivity(
                    Intent(this, ZoomableImageViewActivity::class.java)
                        .putExtra("imgUrl", data.images[0].trim())

                )
            }
        }
        // Sharing is wired whether or not there are images or PDFs, since shareContent falls back
        // to plain text.
        tv_share.setOnClickListener {
           shareContent()
        }
    }

    /**
     * Adds one row to ll_pdf per attached PDF, showing the file name and a progress bar that reads
     * 100 when the file is already in pvleadDir and 0 otherwise. Existing files are recorded in
     * pdfFileNames right away so they can be shared without being opened first.
     */
    private fun populatePdfList(){
        //adding the dynamic list of pdf download
        AppLogger.debug( "data?.pdfs Size : "+data?.pdfs?.size)
        data?.pdfs?.forEachIndexed{ index, pdf ->
            val parent = ll_pdf
            val child = layoutInflater.inflate(R.layout.pdf_download_item, parent, false)

            var finalFileName: String? = pdf.name

            // A name such as "report.pdf" is kept, while one with a path part, such as
            // "../report.pdf" or "sub/report.pdf", fails the check and becomes defaultPdfName.
            if(finalFileName.isNullOrEmpty() || !isInsidePvleadDir(finalFileName!!)){
                finalFileName = defaultPdfName
            }

            // pdfFile is fixed per row, so the click handler re-checks exists() on each tap and
            // switches from downloading to opening once the file has been written.
            val pdfFile = File(pvleadDir, finalFileName!!)

            val pdfDownloadProgress : ProgressBar = child.findViewById(R.id.progressBar)

            val pdfName: AppCompatTextView = child.findViewById(R.id.tv_pdf_filename)
            pdfName.text = finalFileName

            if(pdfFile.exists()) {
                pdfDownloadProgress.progress = 100
                if(!pdfFileNames.contains(finalFileName)){
                    pdfFileNames.add(finalFileName!!)
                }
            } else {
                pdfDownloadProgress.progress = 0
            }


            child.setOnClickListener {
                AppLogger.debug("Pdf Clicked is : "+index + " : " + pdf.name)
                if(!pdfFile.exists()) {
                    // The row's own progress bar is passed so the task updates only that row.
                    downloadPdf(pdf.url, pdfDownloadProgress, finalFileName!!)
                }else{
                    pdfDownloadProgress.progress = 100
                    openPdf(finalFileName!!)
                }
            }

            parent.addView(child)

        }

    }

    /**
     * True only when the name resolves, after canonicalising, to a file whose parent is pvleadDir
     * itself. Inside the pvlead directory, "a.pdf" has parent pvlead and passes, while "x/a.pdf"
     * has parent x and fails. Canonicalisation errors count as outside.
     */
    private fun isInsidePvleadDir(fileName: String): Boolean {
        return try {
            val base = File(pvleadDir).canonicalFile
            File(base, fileName).canonicalFile.parentFile == base
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Records the name for sharing and opens it in PdfViewActivity, which receives only the file
     * name, not a path or URI.
     */
    private fun openPdf(pdfFileName: String){
        if(!pdfFileNames.contains(pdfFileName)){
            pdfFileNames.add(pdfFileName)
        }
        val intent = Intent(this, PdfViewActivity::class.java)
            .putExtra("pdf_filename", pdfFileName)
        startActivity(intent)
    }

    /**
     * Resets the bar to 0 of 100 and starts a download task for one PDF, or shows a network toast
     * when offline.
     */
    private fun downloadPdf(pdfUrl: String, pdfDownloadProgress: ProgressBar, pdfFileName : String){
        if (NetworkUtils.isNetworkAvailable(this)) {
            val drawable: Drawable = resources.getDrawable(R.drawable.progressbar)
            pdfDownloadProgress.max = 100
            pdfDownloadProgress.progress = 0
            pdfDownloadProgress.progressDrawable = drawable


            // The result receiver must already exist; onCreate assigns it before any row can be
            // tapped.
            PdfDownloadTask(
                this,
                pdfUrl,
                pvleadDir,
                pdfFileName,
                0,
                resultReceiver,
                object : PdfDownloadTask.DownloadListener {
                    override fun onProgress(progress: Int) {
                        pdfDownloadProgress.progress = progress
                    }

                    // Only a successful download opens the file; a false result is not handled
                    // here, as errors reach the user through resultReceiver.
                    override fun onComplete(success: Boolean, count: Int) {
                        if (success) {
                            AppLogger.debug("Is download complete : $success")
                            openPdf(pdfFileName)

                        }

                    }
                }).execute()


        } else {
            AppUtils.instance.showToast(this, getString(R.string.action_check_network))
        }

    }


    override fun getBindingVariableId(): Int {
        return 45
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sh_notification_details
    }

    private val baseExtension = BaseExtension()

    override fun createViewModel(): BaseExtension? {
        return baseExtension
    }

    /**
     * Reads the notification from "param1" and the back-navigation flag from "param2", prepares
     * pvleadDir, then binds the views. pvleadDir must be set before bindNotification and
     * populatePdfList, since each PDF file path is built from it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseExtension.setMBinding(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if(intent != null){
            if(intent.hasExtra("param1"))
                data = intent?.getSerializableExtra("param1") as Data
            if(intent.hasExtra("param2"))
                // An intent without "param2" keeps the default true.
                isFromNavigation = intent?.getBooleanExtra("param2", true) ?: false
        }

        pvleadDir = "data/data/" + AppConfig.packageName + "/files/pvlead/"

        val file = File(pvleadDir)
        if (!file.exists()) {
            // mkdir creates only the last directory, so this needs the files directory to exist
            // already.
            file.mkdir()
        }

        if(data == null)
            // finish() does not stop this method, so the receiver below is still created.
            finish()
        else {
            bindNotification(data!!)
            populatePdfList()
        }
        // Handler() binds to this thread's looper, the main thread, so onReceiveResult runs there
        // and can show toasts.
        resultReceiver = DownloadResultReceiver(Handler())
    }


    /**
     * Closes this screen; when it was not opened from navigation ("param2" false), it also starts
     * SHNavigationActivity so the user has a screen to return to.
     */
    override fun onBackPressed() {
        finish()
        if(!isFromNavigation)
            startActivity(Intent(this, SHNavigationActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        stopFloatingService()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.home_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves as back, including the navigation restart.
            onBackPressed()
        }
        if (item.itemId == R.id.homeMenu) {
            val loginData = AppDatabase.getInstance().getEmployeeData()
            // Showroom hostess users go back to their own navigation screen
            startActivity(
                if (loginData?.postn_type_cd.toString() == AppConstants.showroomHostessType)
                    Intent(this, SHNavigationActivity::class.java)
                else
                    Intent(this, NavigationActivity::class.java)
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletes notification_image_i.png for each index in bitmaps, which covers each file
     * shareContent can have written, since the list only grows after binding, then blanks the
     * saved user fields.
     */
    override fun onDestroy() {
        bitmaps?.forEachIndexed { index, item ->
            val imageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "notification_image_${index}.png")
            if(imageFile.exists()) {
                imageFile.delete()
                AppLogger.debug("Deleted Image File : " + imageFile)
            }
        }

        clearSavedUserInfo()

        super.onDestroy()

    }

    /**
     * Overwrites the three saved fields with empty strings rather than removing the keys.
     */
    private fun clearSavedUserInfo() {
        AppPrefs(getActivityContext()).putString("fname", "")
        AppPrefs(getActivityContext()).putString("lname", "")
        AppPrefs(getActivityContext()).putString("mobileno", "")
    }

    /**
     * Pages over the loaded bitmaps, one viewpager_image_item per bitmap, and tapping a page opens
     * the URL at the same index in the zoom screen. bitmaps must be non-null, as getCount reads it
     * with !!.
     */
    internal class ImagePagerAdapter // Pass context and data to the constructor
        (
        private val mContext: Context,
        private val bitmaps: ArrayList<Bitmap>?,
        private val imageUrls: ArrayList<String>?
    ) :
        PagerAdapter() {
        private var inflater: LayoutInflater = mContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        override fun getCount(): Int {
            return bitmaps!!.size
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // The page object is the inflated item view, so this cast, like the one in
            // destroyItem, requires the root of viewpager_image_item to be a LinearLayout.
            return view === `object` as LinearLayout
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            val itemView: View = inflater.inflate(R.layout.viewpager_image_item, container, false)

            val img = itemView.findViewById(R.id.imageView) as ImageView
            img.setImageBitmap(bitmaps?.get(position))

            container.addView(itemView)
            AppLogger.debug("Image count is : "+bitmaps?.size)

            img?.setOnClickListener {
               mContext.startActivity(Intent(mContext, ZoomableImageViewActivity::class.java)
                   .putExtra("imgUrl", imageUrls?.get(position)))


            }


            return itemView
        }

        // Remove a page's LinearLayout from the ViewPager
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(`object` as LinearLayout)


        }
    }

    /**
     * Inner class so it can read the activity's result codes and show toasts on it. Code 10
     * dismisses the progress dialog and toasts the bundle's "error" text, code 11 only dismisses
     * the dialog, and any other code is ignored.
     */
    inner class DownloadResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            if(resultCode == errorResultCode) {
                // An empty string is used when the bundle carries no "error" entry.
                val status : String = resultData.getString("error", "")
                AppUtils.instance.dismissProgressDialog()
                AppUtils.instance.showToast(this@SHNotificationDetailsActivity, status)
            } else if(resultCode == successResultCode) {
                AppUtils.instance.dismissProgressDialog()
            }
            super.onReceiveResult(resultCode, resultData)
        }
    }

    /**
     * Downloads one PDF with OkHttp and saves it as path + pdfFileName. The request runs on
     * OkHttp's own thread through enqueue, so doInBackground returns without waiting, and status,
     * written by that callback, is how onPostExecute and onProgressUpdate learn the outcome.
     */
    private class PdfDownloadTask(
        private val context: Context,
        private val pdfUrl: String,
        private val path: String,
        private val pdfFileName: String,
        private val retryCount : Int,
        private val resultReceiver : DownloadResultReceiver,
        private val listener: DownloadListener
    ) : AsyncTask<Int, Int, String>() {

        /**
         * Holds "", "success" or "failure"; read on the main thread while the network callback
         * writes it.
         */
        private var status : String = ""

        interface DownloadListener {
            fun onProgress(progress: Int)
            fun onComplete(success: Boolean, count: Int)
        }



        /**
         * The varargs are forwarded but not read.
         */
        override fun doInBackground(vararg param: Int?): String {
            return downloadFile(*param)

        }

        override fun onPostExecute(result: String?) {
            handleResult(result)

        }


        override fun onProgressUpdate(vararg progress: Int?) {
            handleProgress(*progress)

        }

        override fun onCancelled() {
            super.onCancelled()
            getAvailableStorage()
        }

        /**
         * Returns the current status right after enqueueing, then reports the outcome later
         * through resultReceiver codes 10 and 11 and, on success, through the progress steps that
         * end at 100. An empty URL fails at once with a "try again" message.
         */
        private fun downloadFile(vararg param: Int?) : String{
                val bundle = Bundle()

                val client = OkHttpClient()
                if(pdfUrl.isNotEmpty()) {
                    val request: Request = Request.Builder()
                        .url(pdfUrl)
                        .build()

                    client.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            val error: String = e.toString().trim().toLowerCase()
                            AppLogger.info("download result" + context.getString(R.string.failure) + error)

                            status = "failure"
                            // Code 10 matches errorResultCode in the activity.
                            resultReceiver.send(10, bundle)


                            return

                        }

                        @Throws(IOException::class)
                        override fun onResponse(call: Call, response: Response) {
                            // A status outside 200 to 299 reports a retry message through code 10
                            // before the response is closed and an exception thrown.
                            if (!response.isSuccessful) {
                                bundle.putString(
                                    "error",
                                    context.getString(R.string.plz_try_again)
                                )
                                resultReceiver.send(10, bundle)
                                response.close()
                                throw (IOException(context.getString(R.string.fail_to_download_file) + " " + response))

                            } else {
                                try {
                                    AppLogger.info(
                                        context.getString(R.string.download_result) +
                                                context.getString(R.string.success)
                                    )
                                    val fos = FileOutputStream(path + pdfFileName)
                                    // The whole body is read into memory and written in one call,
                                    // and use closes the stream even if writing fails.
                                    fos.use { it.write(response.body!!.bytes()) }

                                    AppLogger.info(
                                        context.getString(R.string.download_result) +
                                                context.getString(R.string.end_to_saved)
                                    )
                                    bundle.putString(
                                        "success",
                                        context.getString(R.string.manual_download_success)
                                    )
                                    status = "success"
                                    // The file is already saved; progress is reported in 1024 steps up to 100
                                    for (i in 0..1023) {
                                        // Maps i in 0..1023 onto 1..100: i=0 gives 0+1=1, i=512
                                        // gives 49+1=50, i=1023 gives 99+1=100, so only the last
                                        // step publishes 100, which handleProgress checks for.
                                        val percentCalculation: Int = (99 * i / 1023)
                                        val percentage: Int = percentCalculation + 1
                                        publishProgress(percentage)

                                    }


                                    // Code 11, successResultCode in the activity, only dismisses
                                    // the progress dialog there.
                                    resultReceiver.send(11, bundle)
                                } catch (e: Exception) {

                                    AppLogger.info(
                                        context.getString(R.string.download_result) +
                                                "exception ${e.message}"
                                    )
                                    // The partial file is removed so the activity's exists() check
                                    // does not treat it as a finished download.
                                    File(path + pdfFileName).delete()
                                    val availableSpace: Long = getAvailableStorage()
                                    val len = response.body!!.contentLength()
                                    // contentLength is -1 when the server sends no length, which
                                    // never reaches the available space, so the generic failure
                                    // message is used.
                                    if (len >= availableSpace) {
                                        bundle.putString(
                                            "error",
                                            context.getString(R.string.low_disk_msg)
                                        )
                                    } else {
                                        bundle.putString(
                                            "error",
                                            context.getString(R.string.fail_to_download)
                                        )
                                    }
                                    resultReceiver.send(10, bundle)

                                    status = "failure"

                                }

                            }
                        }

                    })

                } else {
                    bundle.putString("error", context.getString(R.string.plz_try_again))
                    resultReceiver.send(10, bundle)

                    status = "failure"

                }
            return status
        }

        /**
         * Free bytes on the data partition are available blocks times block size, so 10,000 blocks
         * of 4,096 bytes give 40,960,000.
         */
        private fun getAvailableStorage() : Long{

            val stat: StatFs = StatFs(Environment.getDataDirectory().absolutePath)
            return stat.availableBlocks.toLong() * stat.blockSize.toLong()

        }


        private fun handleResult(result: String?) {
                super.onPostExecute(result)

            AppLogger.debug("Result is : "+status)
            // retryCount is passed through unchanged as the listener's count; downloadPdf always
            // starts it at 0. Only a failure is reported here: success is reported once, by the
            // progress at 100, as the network result can arrive before or after onPostExecute.
            if (status != "success")
                listener.onComplete(false, retryCount)


        }

        private fun handleProgress(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Forwards each step to the listener, which moves the row's progress bar.
            progress[0]?.let { listener.onProgress(it) }
            // Success is reported here, whether the network result arrives before or after
            // onPostExecute.
            if (status == "success")
                if( progress[0]!! == 100)
                    listener.onComplete(true, retryCount)

        }

    }

}
