/*
 * Shows one notification passed in the launching intent: its title, description and date, a
 * swipeable pager of images fetched with Glide, and one row per attached PDF that either opens the
 * local copy or downloads it first. PdfDownloadTask fetches PDFs on a background thread with
 * OkHttp. It reports progress and completion through DownloadListener, and status codes 10 and 11
 * through DownloadResultReceiver. The bitmaps and PDF names collected here feed shareContent,
 * which turns them into FileProvider URIs for a share chooser. onDestroy removes the PNG copies
 * written for sharing.
 */
package com.peldera.pvleadmanagement.ui.notification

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
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.material.tabs.TabLayout
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.notification.Data
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.zoomableImageView.ZoomableImageViewActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.PageViewModel
import unnamed.NetworkUtils
import unnamed.ViewIds
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class NotificationDetailsActivity : BaseActivity() {
	override fun getActivityCode(): Int {
		return 45
	}
	
	override fun getLayoutId(): Int {
		return R.layout.activity_notification_details
	}
	private val lifecycleHelper = PageViewModel()
	override fun getLifecycleHelper(): PageViewModel? {
		return lifecycleHelper
	}
	
	/**
	 * Created at the end of onCreate and handed to every PdfDownloadTask, so it must exist before
	 * any PDF row is tapped.
	 */
	lateinit var resultReceiver: DownloadResultReceiver
	var notificationData: Data? = null
	var currentBitmap: Bitmap? = null
	/**
	 * Bitmaps in the order Glide finished loading them, reset by bindNotification. shareContent
	 * and onDestroy derive PNG file names from each bitmap's position in this list.
	 */
	var bitmaps: ArrayList<Bitmap>? = null
	var tempImageFile: File? = null
	/**
	 * Taken from the "param2" extra, default true. When false, pressing back also opens
	 * NavigationActivity.
	 */
	var showNavigation = true
	/**
	 * Set in onCreate to a path ending in a slash, because PdfDownloadTask joins it to the file
	 * name by plain concatenation, e.g. ".../files/pvlead/" + "myLeads.pdf".
	 */
	var pdfDirectory :String=""
	val imageDirectory :String = "data/data/${AppConfig.appPackageName()}/files/Images/"
	/**
	 * These equal the codes 10 and 11 that PdfDownloadTask sends, which lets
	 * DownloadResultReceiver tell failure from success.
	 */
	private val errorCode = 10
	private val successCode = 11
	private val defaultPdfName = "myLeads.pdf"
	/**
	 * Names of PDFs found on disk or opened; each becomes an attachment in shareContent. Contains
	 * checks keep it free of duplicates.
	 */
	private val pdfFileNames = ArrayList<String>()
	
	/**
	 * Writes the bitmap as a PNG named by index i into the app's external pictures folder and
	 * returns a FileProvider content URI, or null if the file cannot be opened. Reusing the index
	 * means a later share overwrites the same files, and onDestroy can find them by the same
	 * names.
	 */
	private fun saveBitmapToUri(bitmap: Bitmap, i: Int): Uri? {
		tempImageFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "notification_image_$i.png")
		
		val fos: FileOutputStream = try {
			FileOutputStream(tempImageFile).also {
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
			}
		} catch (e: FileNotFoundException) {
			return null
		}
		
		try {
			fos.close()
		} catch (e: IOException) {
		}
		
		val imageUri = tempImageFile?.let {
			FileProvider.getUriForFile(
				this,
				applicationContext.packageName + ".provider", it
			)
		}
		
		// Create an Intent for viewing the image
		val intent = Intent(Intent.ACTION_VIEW)
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		
		// Get a list of activities that can handle the intent
		val resInfoList: List<ResolveInfo>? =
			packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
		
		// Grant permission to each target app
		resInfoList?.forEach {
			val packageName = it.activityInfo.packageName
			// resInfoList comes from an ACTION_VIEW intent with no data or type, so the packages
			// granted read and write access do not depend on this image.
			grantUriPermission(
				packageName, imageUri,
				Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
			)
		}
		
		return imageUri
	}
	
	/**
	 * Builds a content URI for a PDF stored under pdfDirectory and grants it the same way
	 * saveBitmapToUri does. shareContent calls it with names from pdfFileNames.
	 */
	fun getPdfUri(fileName: String) : Uri{
		val sharePdfFile = File(pdfDirectory, fileName)
		AppLogger.d("sharePdfFile.exists()  : ${sharePdfFile.exists()}")
		
		val pdfUri =
			FileProvider.getUriForFile(
				this,
				applicationContext.packageName + ".provider", sharePdfFile
			)
		
		// Create an Intent for viewing the file
		val intent = Intent(Intent.ACTION_VIEW)
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		
		// Get a list of activities that can handle the intent
		val resInfoList: List<ResolveInfo>? =
			packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
		
		// Grant permission to each target app
		resInfoList?.forEach {
			val packageName = it.activityInfo.packageName
			grantUriPermission(
				packageName, pdfUri,
				Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
			)
		}
		return pdfUri
	}
	
	/**
	 * Rebuilds the adapter on each call. bindNotification calls it once per finished image, so the
	 * pager grows as loads complete.
	 */
	fun showImages(bitmaps: ArrayList<Bitmap>?, imageUrlList: ArrayList<String>?) {
		AppLogger.d("Image count is init: ${bitmaps?.size}")
		
		val imagePagerAdapter = ImagePagerAdapter(this, bitmaps, imageUrlList)
		R.id.view_pager.also { findViewById<ViewPager>(it).adapter = imagePagerAdapter }
		R.id.view_pager.also { findViewById<ViewPager>(it).measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
		R.id.tab_layout.also { findViewById<TabLayout>(it).setupWithViewPager(findViewById(R.id.view_pager)) }
	}
	
	private fun shareContent() {
		try {
			val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
			
			// Example: title "Offer" and description "Ends soon" give "Title : Offer\nDescription
			// : Ends soon".
			val withBody = "Title : " + R.id.txtTitle.let { findViewById<TextView>(it).text } + "" + "\nDescription : " + R.id.txtDesc.let { findViewById<TextView>(it).text }
			val imageUris = ArrayList<Uri?>()
			AppLogger.d("Build.VERSION.SDK_INT >> Build.VERSION_CODES.KITKAT : ")
			bitmaps?.forEachIndexed { i, bitmap ->
				imageUris.add(saveBitmapToUri(bitmap, i))
				AppLogger.d("Image Uri : ${saveBitmapToUri(bitmap, i)}")
			}
			pdfFileNames.forEach {
				imageUris.add(getPdfUri(it))
				AppLogger.d("PDF Uri : ${getPdfUri(it)}")
			}
			shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
			
			val chooserIntent: Intent
			// The list includes PDF URIs too, so a notification with only local PDFs still takes
			// the multiple-stream branch. The plain-text branch runs when there are no bitmaps and
			// no known PDFs.
			if (imageUris.isNotEmpty()) {
				shareIntent.type = "*/*"
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, R.id.txtTitle.let { findViewById<TextView>(it).text })
				shareIntent.putExtra(Intent.EXTRA_TEXT, withBody)
				shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
				chooserIntent = Intent.createChooser(shareIntent, "Share using")
			} else {
				val textIntent = Intent(Intent.ACTION_SEND)
				textIntent.type = "text/plain"
				textIntent.putExtra(Intent.EXTRA_SUBJECT, R.id.txtTitle.let { findViewById<TextView>(it).text }.toString())
				textIntent.putExtra(Intent.EXTRA_TEXT, withBody)
				chooserIntent = Intent.createChooser(textIntent, "Share via")
			}
			startActivity(chooserIntent)
		} catch (e: Exception) {
			AppUtils.writeLog(Log.getStackTraceString(e))
		}
	}
	
	/**
	 * Clears pdfFileNames and bitmaps first, so a second binding does not mix in earlier files or
	 * images. Then it fills the text views and, if there are images, starts one asynchronous Glide
	 * load per URL.
	 */
	private fun bindNotification(data: Data) {
		pdfFileNames.clear()
		bitmaps = ArrayList()
		val arrayListOfGlideImages = ArrayList<String>()
		R.id.txtTitle.also { findViewById<TextView>(it).text = data.title }
		R.id.txtDesc.also { findViewById<TextView>(it).text = data.description }
		R.id.txtDate.also { findViewById<TextView>(it).text = data.date }
		
		// The safe call yields null when images is null, and null != false is true, so both a null
		// and an empty list hide the whole image area.
		if (data.images?.isNullOrEmpty() != false) {
			R.id.imgNotification.also { findViewById<ImageView>(it).visibility = View.GONE }
			R.id.view_pager.also { findViewById<ViewPager>(it).visibility = View.GONE }
			R.id.tab_layout.also { findViewById<TabLayout>(it).visibility = View.GONE }
		} else {
			R.id.imgNotification.also { findViewById<ImageView>(it).visibility = View.GONE }
			R.id.view_pager.also { findViewById<ViewPager>(it).visibility = View.VISIBLE }
			R.id.tab_layout.also { findViewById<TabLayout>(it).visibility = View.VISIBLE }
			
			val imageUrlList = ArrayList<String>()
			
			data.images?.get(0)?.let {
				imageUrlList.add(it)
				imageUrlList.add(it)
				imageUrlList.add(it)
			}
			AppLogger.d("data.images size : " + data.images?.size)
			// Loads finish in any order, so bitmaps follows completion order, not the order of
			// data.images. A failed load adds nothing and only logs.
			data.images?.forEach { image ->
				Glide.with(this).asBitmap()
					.load(image.trim()).into(object : CustomTarget<Bitmap>() {
						override fun onResourceReady(
							resource: Bitmap,
							transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
						) {
							
							currentBitmap = resource
							currentBitmap?.let {
								// The URL is added alongside its bitmap so both lists stay paired
								// by position for the adapter's tap-to-zoom.
								arrayListOfGlideImages.add(image)
								bitmaps?.add(it)
							}
							AppLogger.d("arrayListsOfBitmaps size : ${bitmaps?.size}")
							showImages(bitmaps, arrayListOfGlideImages)
						}
						
						override fun onLoadFailed(errorDrawable: Drawable?) {
							super.onLoadFailed(errorDrawable)
							AppLogger.d("Image 1 failed")
						}
						
						override fun onLoadCleared(placeholder: Drawable?) {
							AppLogger.d("Image loading failed...")
						}
					})
				
			}
			R.id.imgNotification.also {
				findViewById<ImageView>(it).setOnClickListener {
					startActivity(Intent(this, ZoomableImageViewActivity::class.java).putExtra("imgUrl", data.images?.get(0)?.trim()))
				}
			}
		}
		
		
		R.id.shareButton.also { findViewById<Button>(it).setOnClickListener { shareContent() } }
		
	}
	/**
	 * A row whose file already exists shows a full bar and is registered for sharing. Tapping
	 * checks the file again at click time, so a PDF downloaded earlier opens directly on the next
	 * tap.
	 */
	fun populatePdfList(){
		var i = 0
		AppLogger.d("data?.pdfs Size : ${notificationData?.pdfs?.size}")
		notificationData?.pdfs!!.forEach { dataModel ->
			val itemView = layoutInflater.inflate(
				R.layout.pdf_download_item,
				R.id.container_dwnload_icons.let { findViewById<LinearLayout>(it) }, false
			)
			var fileName: String? = dataModel.name
			// A missing or empty name falls back to myLeads.pdf, so several unnamed PDFs share one
			// local file and one pdfFileNames entry.
			if(fileName.isNullOrEmpty()){
				fileName = defaultPdfName
			}
			val file = File(pdfDirectory, fileName!!)
			val progressBar =
				itemView.findViewById<ProgressBar>(R.id.progressBar)
			val tvPdfFilename = itemView.findViewById<AppCompatTextView>(R.id.tv_pdf_filename)
			tvPdfFilename.text = fileName
			// Copies the counter so each click handler logs its own row position rather than the
			// final value of i.
			val index = i
			if (file.exists()) {
				progressBar.progress = 100
				if (!pdfFileNames.contains(fileName!!))
					pdfFileNames.add(fileName!!)
			} else {
				progressBar.progress = 0
			}
			itemView.setOnClickListener {
				AppLogger.d("Pdf Clicked is : "+index+" : "+dataModel.name)
				if (!file.exists()) {
					downloadPdf(dataModel.url, progressBar, fileName!!)
				} else {
					progressBar.progress = 100
					openPdf(fileName!!)
				}
			}
			// The container was passed to inflate only for layout parameters; the row is attached
			// here.
			R.id.container_dwnload_icons.also { findViewById<LinearLayout>(it).addView(itemView) }
			i++
		}
	}
	/**
	 * Finishes this screen and, when it was opened with param2 false, launches NavigationActivity
	 * in its place.
	 */
	override fun onBackPressed() {
		finish()
		if (!showNavigation) {
			startActivity(Intent(this, NavigationActivity::class.java))
		}
	}
	
	/**
	 * pdfDirectory must be set before populatePdfList, which builds file paths from it. When no
	 * notification was passed the activity finishes, though the receiver is still created
	 * afterwards.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycleHelper.attach(this)
		setSupportActionBar(findViewById<CenteredToolbar>(R.id.toolbar1))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		if (intent != null) {
			
			if (intent.hasExtra("param1")) {
				notificationData = intent?.getSerializableExtra("param1") as Data
			}
			if(intent.hasExtra("param2")){
				showNavigation = intent.getBooleanExtra("param2", true)
			}
		}
		pdfDirectory = "data/data/${AppConfig.appPackageName()}/files/pvlead/"
		File(pdfDirectory).apply {
			// mkdir makes only the pvlead level, so the folder above it must already exist.
			if (!exists()){
				mkdir()
			}
		}
		AppLogger.d("File path is : "+ pdfDirectory)
		
		if (notificationData == null) finish()
		else {
			bindNotification(notificationData!!)
			populatePdfList()
		}
		// The Handler is built on the main thread here, so DownloadResultReceiver callbacks run
		// there and can show dialogs.
		resultReceiver = DownloadResultReceiver(Handler());
		
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.home_menu, menu)
		return super.onCreateOptionsMenu(menu)
		
	}
	
	/**
	 * Rebuilds each PNG name from the bitmap's index exactly as saveBitmapToUri did.
	 */
	override fun onDestroy() {
		bitmaps?.forEachIndexed { i, bitmap ->
			val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "notification_image_$i.png")
			if (file.exists()){
				file.delete()
				AppLogger.d("Deleted Image File : $file")
			}
		}
		super.onDestroy()
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		if (item.itemId == android.R.id.home) {
			onBackPressed()
		}
		if (item.itemId == R.id.homeMenu) {
			// Users whose position type code equals the showroom hostess type go to
			// SHNavigationActivity; all others go to NavigationActivity.
			val useInfo = AppDatabase.provider.getInstance().getEmployeeData()
			startActivity(
				if (useInfo?.postn_type_cd.toString() == AppConstants.showroomHostessPositionType()) {
					Intent(
						this, SHNavigationActivity::class.java
					)
				} else Intent(this, NavigationActivity::class.java)
			)
		}
		return super.onOptionsItemSelected(item)
	}
	
	override fun onResume() {
		super.onResume()
		checkSession()
	}
	
	/**
	 * Passes only the bare file name under "pdf_filename", not the full path.
	 */
	private fun openPdf(fileName : String){
		if (!pdfFileNames.contains(fileName)) pdfFileNames.add(fileName)
		val intent = Intent(this, PdfViewActivity::class.java)
		intent.putExtra("pdf_filename", fileName)
		startActivity(intent)
	}
	
	/**
	 * Without a network connection only a toast is shown. Otherwise the bar is reset to 0 of 100
	 * and the task's listener mirrors progress into it, opening the PDF on success. A failed
	 * completion does nothing here; errors reach the user through resultReceiver.
	 */
	private fun downloadPdf(url:String, progressBar : ProgressBar, fileName : String){
		if (NetworkUtils.isNetworkAvailable(this)) {
			val drawableProgress = resources.getDrawable(R.drawable.progressbar)
			progressBar.max = 100
			progressBar.progress = 0
			progressBar.progressDrawable = drawableProgress
			val downloadTask =
				PdfDownloadTask(this, url, pdfDirectory, fileName, 0, resultReceiver, object :
					PdfDownloadTask.DownloadListener {
					override fun onProgress(progress: Int) {
						progressBar.progress = progress
					}
					
					override fun onComplete(success: Boolean, openPosition : Int) {
						if(success){
							AppLogger.d("Is download complete : "+ success)
							openPdf(fileName)
						}
					}
				})
			downloadTask.execute()
		} else {
			AppUtils.showToast(this, getString(R.string.action_check_network))
		}
	}
	
	/**
	 * Downloads one PDF with a blocking call on the AsyncTask worker thread and saves it as
	 * savePath + fileName. result is volatile because the worker thread writes it and the
	 * main-thread callbacks read it.
	 */
	class PdfDownloadTask(
		private val context: Context,
		private val pdfUrl: String,
		private val savePath: String,
		private val fileName: String,
		private val index : Int,
		private val resultReceiver: DownloadResultReceiver,
		private val listener: DownloadListener
	) :
		AsyncTask<Int, Int, String>() {
		@Volatile
		private var result = ""
		override fun doInBackground(vararg params: Int?): String {
			val url = pdfUrl
			val destinationPath = savePath
			
			val resultData = Bundle()
			var resReceiver: ResultReceiver = resultReceiver
			val client = OkHttpClient()
			if (url.isNotEmpty()) {
				val request = Request.Builder().url(url).build()
				val call = client.newCall(request)
				// The callback is never enqueued. Its methods are invoked directly below with the
				// result of execute, so their work stays on this worker thread.
				val callback = object : Callback {
					override fun onFailure(call: Call, e: IOException) {
						e.toString().trim { it <= ' ' }.apply {
							AppLogger.e("download result" + context.getString(R.string.failure) + this.lowercase(Locale.getDefault()))
						}
						result = "failure"
						resReceiver.send(10, resultData)
					}
					
					override fun onResponse(call: Call, response: Response) {
						// A non-2xx response sends code 10 with a retry message and then throws.
						// doInBackground catches that IOException and only sets result to failure.
						if (!response.isSuccessful){
							resultData.putString(
								"error", context.getString(R.string.plz_try_again)
							)
							resReceiver.send(10, resultData)
							response.close()
							throw IOException(context.getString(R.string.fail_to_download_file) + " " + response)
						}
						
						try {
							var stream: FileOutputStream
							AppLogger.e(context.getString(R.string.download_result) + context.getString(R.string.success))
							stream =
								FileOutputStream(destinationPath + fileName)
							try {
								stream.write(response.body!!.bytes())
							} finally {
								stream.close()
							}
							AppLogger.e(context.getString(R.string.download_result) + context.getString(R.string.end_to_saved))
							resultData.putString(
								"success",
								context.getString(R.string.manual_download_success)
							)
							result = "success"
							// Progress is published only after the file is saved. Each step is
							// ((i+1)*100)/1024: i = 0 gives 0, i = 1022 gives 99, and only i =
							// 1023 gives 100, the value onProgressUpdate waits for before
							// reporting success.
							for (i in 0 until 1024) {
								val progress = ((i + 1) * 100) / 1024
								publishProgress(progress)
							}
							resReceiver.send(
								11,
								resultData
							)
						} catch (e: Exception) {
							AppLogger.e(context.getString(R.string.download_result) + "exception " + e.message)
							// Removes any partial file so the row counts as not downloaded. An
							// unknown body length is -1 in OkHttp, which is never at least the
							// free bytes, so it gets the generic message.
							File(destinationPath + fileName).delete()
							val availableBytes = getAvailableBytes()
							if (response.body!!.contentLength() >= availableBytes) {
								resultData.putString("error", context.getString(R.string.low_disk_msg))
								
							} else {
								resultData.putString("error", context.getString(R.string.fail_to_download))
							}
							resReceiver.send(10, resultData)
							result = "failure"
						}
					}
				}
				// A network failure goes to onFailure, which sends code 10 without an "error"
				// entry, so the receiver's alert text is empty.
				val response = try { call.execute() } catch (e: IOException) { callback.onFailure(call, e); null }
				try {
					response?.let { callback.onResponse(call, it) }
				} catch (e: IOException) {
					result = "failure"
				}
			} else {
				resultData.putString(
					"error", context.getString(R.string.plz_try_again)
				)
				
				resReceiver.send(
					10,
					resultData
				)
				result = "failure"
			}
			return result
		}
		
		/**
		 * Example: 1000 available blocks of 4096 bytes give 4,096,000 bytes.
		 */
		private fun getAvailableBytes(): Long {
			val rootFile = Environment.getDataDirectory()
			val stat = StatFs(rootFile.absolutePath)
			return stat.availableBlocksLong * stat.blockSizeLong
		}
		
		override fun onCancelled() {
			super.onCancelled()
			getAvailableBytes()
		}
		
		/**
		 * Reports only failure; success is reported from onProgressUpdate, so a successful
		 * download is not also reported here.
		 */
		override fun onPostExecute(result: String?) {
			super.onPostExecute(result)
			AppLogger.d("Result is : "+ this.result)
			if(this.result != "success")
				listener.onComplete(false, index)
		}
		override fun onProgressUpdate(vararg values: Int?) {
			super.onProgressUpdate(*values)
			values[0]?.let {
				listener.onProgress(it)
			}
			if(result == "success" && values[0]!! == 100){
				listener.onComplete(true, index)
			}
		}
		interface DownloadListener {
			fun onProgress(progress: Int)
			fun onComplete(success: Boolean, index: Int)
		}
		
	}
	
	/**
	 * Code 10 dismisses any progress dialog and shows an alert with the "error" text, or an empty
	 * string if absent. Code 11 only dismisses the dialog.
	 */
	inner class DownloadResultReceiver(handler: Handler) : ResultReceiver(handler) {
		override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
			if (resultCode == errorCode) {
				AppUtils.dismissProgressDialog()
				AppUtils.showSuccessAlert(
					getString(R.string.alert_title), this@NotificationDetailsActivity, resultData.getString(
						"error", ""
					)
				)
			} else if (resultCode == successCode) {
				AppUtils.dismissProgressDialog()
			}
			super.onReceiveResult(resultCode, resultData)
		}
	}
	
	/**
	 * Page n shows bitmaps[n] and opens imageUrls[n] when tapped, so both lists must match in
	 * length and order. The page layout's root must be a LinearLayout, because isViewFromObject
	 * and destroyItem cast to it.
	 */
	internal class ImagePagerAdapter(private val context: Context, private val bitmaps: ArrayList<Bitmap>?, private val imageUrls :ArrayList<String>?) :
		PagerAdapter() {
		private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		
		override fun getCount(): Int {
			return bitmaps!!.size
		}
		
		override fun isViewFromObject(view: View, `object`: Any): Boolean {
			return view === `object` as LinearLayout
		}
		
		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val itemView = inflater.inflate(R.layout.viewpager_image_item, container, false)
			val imageView = itemView.findViewById<ImageView>(R.id.imageView).apply {
				this.setImageBitmap(bitmaps?.get(position))
			}
			container.addView(itemView)
			AppLogger.d("Image count is : ${bitmaps?.size}")
			imageView.setOnClickListener {
				context.startActivity(Intent(context, ZoomableImageViewActivity::class.java).putExtra("imgUrl", imageUrls?.get(position)))
			}
			
			return itemView
		}
		
		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			container.removeView(`object` as LinearLayout)
		}
	}
}
