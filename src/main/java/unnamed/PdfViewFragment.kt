/*
 * Reads the file name from the fragment arguments in onCreate. In onViewCreated it opens that PDF
 * read-only with PdfRenderer and adds one ImageView per page to the pdfPages container. Only the
 * name label is shown when the name is null, the file is absent or the renderer cannot open it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peldera.pvleadmanagement.R
import java.io.File

/**
 * Shows a downloaded notification PDF, page under page. The file is looked up by name in the
 * folder NotificationDetailsActivity downloads into.
 */
class PdfViewFragment : Fragment() {
    private var fileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists so that onViewCreated can show and open it; null when
        // newInstance was given null or no arguments were set.
        fileName = arguments?.getString("pdf_filename")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pdf_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.pdfFileName).text = fileName
        val file = File("data/data/${AppConfig.appPackageName()}/files/pvlead/", fileName ?: return)
        if (!file.exists()) return
        val pages = view.findViewById<LinearLayout>(R.id.pdfPages)
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            // The renderer never took the descriptor, so it is closed here. On success, closing
            // the renderer through use closes the descriptor too.
            descriptor.close()
            return
        }
        pdfRenderer.use { renderer ->
            for (i in 0 until renderer.pageCount) {
                // Each page is closed by use before the next one opens, since PdfRenderer allows
                // only one open page at a time.
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // Without this, page areas that draw no background would stay transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(requireContext()).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
        }
    }

    companion object {
        fun newInstance(fileName: String?, param2: String?) = PdfViewFragment().apply {
            arguments = Bundle().apply {
                putString("pdf_filename", fileName)
                putString("param2", param2)
            }
        }
    }
}
