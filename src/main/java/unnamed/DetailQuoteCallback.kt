/*
 * Handles the result of a quote request for one row of OptyListAdapter4. Each outcome casts its
 * payload, ApiError on failure and QuoteResponse on success, so any other payload type throws.
 * Only for a detail in stage "02a Pink Form" does it open that row's action popup through
 * OptyListAdapter4.showActionPopupCallback, with a menu chosen from the result.
 */
package unnamed

import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.restapicommunicator.models.ApiError

class DetailQuoteCallback(private val detail: Detail, private val adapter:OptyListAdapter4, private val holder: OptyListAdapter4.OptyViewHolder, private val position: Int) :
        ApiCallback<Any, Any>
{
    override fun onFailure(data: Any)
    {
        handleFailure(data as ApiError)
    }

    override fun onSuccess(data: Any)
    {
        handleSuccess(data as QuoteResponse)
    }
    fun handleFailure(failureData: ApiError)
    {
        AppLogger.log("fail")
        // Only error code 203 leads to a popup, with the default menu; any other code is just
        // logged.
        when (failureData.error_code) {
            203 -> {
                if(detail.STAGE_NAME_s?.equals("02a Pink Form") == true)
                {
                    OptyListAdapter4.showActionPopupCallback(adapter, holder,ErrorLists.getDefaultMenu(), detail,null,position)
                }


            }
        }
    }
    fun handleSuccess(responseData: QuoteResponse)
    {
        val quotationNo = responseData.created
        AppLogger.log("created $quotationNo")
        // Rows in other stages get no popup. A non-empty created value picks the quote menu and
        // passes the response along; an empty one falls back to the default menu with no response.
        if (detail.STAGE_NAME_s?.equals("02a Pink Form") == true)
        {
            if (quotationNo.isNotEmpty())
            {
                OptyListAdapter4.showActionPopupCallback(adapter,holder,ErrorLists.getQuoteMenu(),detail,responseData,position)
            }
            else
            {
                OptyListAdapter4.showActionPopupCallback(adapter, holder,ErrorLists.getDefaultMenu(), detail,null,position)
            }


        }
    }
}
