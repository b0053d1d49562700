package unnamed

import com.google.gson.Gson
import com.peldera.restapicommunicator.models.ApiError
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns a failed call into the ApiError the screens show: the error body the server sent, or,
 * when it sent none that reads as one, the HTTP status; a call that never got an answer maps by
 * its exception.
 */
object ErrorMapper {
    const val NETWORK_ERROR = "Please check your network connection and try again."
    const val TIMEOUT_ERROR = "The server took too long to respond. Please try again."
    const val UNKNOWN_ERROR = "Something went wrong. Please try again."

    @JvmStatic
    fun getInstance(): ErrorMapper = this

    fun mapResponse(response: Response<*>): ApiError {
        val body = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        val parsed = try {
            if (body.isNullOrBlank()) null else Gson().fromJson(body, ApiError::class.java)
        } catch (e: Exception) {
            null
        }
        val error = parsed ?: ApiError()
        if (error.msg.isNullOrEmpty()) {
            error.msg = response.message().ifEmpty { UNKNOWN_ERROR }
        }
        if (error.detail == null) {
            error.detail = ""
        }
        if (error.error_code == null || error.error_code == 0) {
            error.error_code = response.code()
        }
        return error
    }

    fun mapThrowable(t: Throwable): ApiError {
        val error = ApiError()
        error.msg = when (t) {
            is SocketTimeoutException -> TIMEOUT_ERROR
            is IOException -> NETWORK_ERROR
            else -> t.message ?: UNKNOWN_ERROR
        }
        return error
    }

    fun fromResponse(response: Response<*>): ApiError = mapResponse(response)

    fun fromThrowable(t: Throwable): ApiError = mapThrowable(t)

    fun map(t: Throwable): ApiError = mapThrowable(t)
}
