package unnamed;

/**
 * The result of one API call: the response on success, the failure (an ApiError) otherwise.
 * Implementations override the pair they handle; the others pass the result on, success along
 * onSuccess, onResponse, handleSuccess, handleResult and failure along onError, onFailure,
 * handleFailure, handleError.
 */
public interface ApiCallback<T, E> {
    default void onSuccess(T responseData) {
        onResponse(responseData);
    }

    default void onResponse(T responseData) {
        handleSuccess(responseData);
    }

    default void handleSuccess(T responseData) {
        handleResult(responseData);
    }

    default void handleResult(T responseData) {
    }

    default void onError(E failureData) {
        onFailure(failureData);
    }

    default void onFailure(E failureData) {
        handleFailure(failureData);
    }

    default void handleFailure(E failureData) {
        handleError(failureData);
    }

    default void handleError(E failureData) {
    }
}
