/*
 * Generic base for data-bound fragments. onAttach records a BaseActivity host. onCreate builds the
 * bound object through createBindingData, which by default falls through to getViewModel and then
 * createPresenter, so it is null unless a subclass overrides one of them. onCreateView inflates
 * the layout from getLayoutId, and onViewCreated puts that object into the binding variable named
 * by getBindingVariable. Keyboard hiding goes through the host recorded at attach time, while
 * loading indicators go to whatever activity is current if it is a BaseActivity. showMessageDialog
 * ends the session: it wipes stored login data and preferences, keeps the PIN and sends the user
 * to LoginActivity.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.ui.login.LoginActivity

abstract class BaseFragment<T : ViewDataBinding, V> : Fragment() {
    private var baseActivity: BaseActivity? = null
    private var rootView: View?=null
    var binding: T ? =  null
    var bindingData:V ? =  null
    var alertDialog: AlertDialog? = null
    /**
     * Only ever cleared here, in clearCache, which onDestroyView calls, so entries do not outlive
     * the fragment's view.
     */
    private val cache: MutableMap<Any, Any> = mutableMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingData = createBindingData()
        setHasOptionsMenu(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    open fun clearCache() {
        cache.clear()
    }

    fun getViewDataBinding(): T? {
        return binding
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding; executePendingBindings pushes the bound object
        // into the views now rather than on the next frame.
        getViewDataBinding()?.setVariable(getBindingVariable(), bindingData)
        getViewDataBinding()?.executePendingBindings()
    }


    /**
     * The object bound to the layout. Screens name it here, or as their view model or presenter.
     */
    open fun createBindingData(): V? = getViewModel()

    open fun getViewModel(): V? = createPresenter()

    open fun createPresenter(): V? = null

    fun hideKeyboard()
    {
        // baseActivity is set only in onAttach for a BaseActivity host and nulled in onDetach, so
        // outside that window this does nothing.
        if (baseActivity != null)
        {
            baseActivity!!.hideKeyboard()
        }
    }

    /** Fragments call these to have their screen put the soft keyboard away. */
    fun notifyBaseActivity() = hideKeyboard()

    fun notifyBaseActivityZ1() = hideKeyboard()

    open fun showLoading()
    {
        if (activity is BaseActivity)
        {
            (activity as BaseActivity).showLoading()
        }
    }

    /**
     * Marks the session logged out, opens LoginActivity with the PIN under AppConstants.mPinKey(),
     * and finishes the host activity.
     */
    fun navigateToLogin(mPin:String)
    {
        BaseActivity.setLoggedIn(false)
        val intent = Intent(activity,LoginActivity::class.java)
        intent.putExtra(AppConstants.mPinKey(),mPin)
        startActivity(intent)
        activity?.finish()
    }
    open fun hideLoading()
    {
        if (activity is BaseActivity)
        {
            (activity as BaseActivity).hideLoading()
        }
    }

    fun showMessageDialog(message: String) {
        // One dialog at a time: a call while one is showing is dropped, message included.
        if (alertDialog != null && alertDialog!!.isShowing)
            return
        // The PIN is read before the OK handler drops the login table, so it can be written back
        // with updatePin afterwards.
        val mPin =  AppDatabase.getInstance().getPin()
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->

            AppDatabase.getInstance().dropLobTable() // drop table lob master
            AppDatabase.getInstance().dropLoginTable()
            val hostActivity = activity
            if(hostActivity != null)
            {
                // Preferences are cleared first, because clearing after would wipe the
                // session-expired and logout flags written next.
                AppPrefs(hostActivity).clear()
                AppPrefs(activity).putBoolean(AppConstants.sessionExpiredKey(),true)
                AppDatabase.getInstance().insertEmptyLogin()
                AppDatabase.getInstance().updatePin(mPin)
                AppPrefs(activity).putBoolean("islogout",false)
                alertDialog?.dismiss()
            }
            navigateToLogin(mPin!!) }
        alertDialog = alertDialogBuilder.create()
        alertDialog?.show()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity)
        {
            val activity = context
            baseActivity = activity
           activity.onFragmentAttached()
        }
    }

}
