/*
 * Turns failures into user-facing messages. A thrown exception contributes only its own message,
 * while an HTTP status code is mapped to a localized text from the resource resolver. For 400 and
 * 500 responses the code first tries to pull a message out of the server's JSON body. That path
 * deserializes the body into a ServerError through the JSON helper and appends the correlation id
 * when one is present, falling back to the generic internal-server-error text when nothing usable
 * comes out.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ServerError;
import com.beldero.android.extension.StringExtensions;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class ErrorMessageHelper implements IErrorMessageHelper {

    private IResourceResolver _resourceResolver;
    private IJsonHelper _jsonHelper = null;

    @Inject
    public ErrorMessageHelper(
            IResourceResolver resourceResolver,
            IJsonHelper jsonHelper) {
        _resourceResolver = resourceResolver;
        _jsonHelper = jsonHelper;
    }

    /**
     * An exception takes priority over the status code. With ex null, the status is mapped with
     * DbItemType.All and no error object. For example, status 404 yields the cannot-find-host
     * text, and 400 never takes the timeout or out-of-memory branches.
     */
    @Override
    public String getFriendlyErrorMessage(Exception ex, int statusCode, String serverException) {
        String friendlyErrorMessage;

        if (ex != null) {
            friendlyErrorMessage = getFriendlyErrorMessage(ex);
        } else {
            friendlyErrorMessage = getFriendlyErrorMessage(statusCode, serverException, Enums.DbItemType.All, null);
        }

        return friendlyErrorMessage;
    }

    /**
     * Status 200 leaves the result empty, and any code not listed, such as 0 or 502, gets the
     * unexpected-error text. The error parameter is typed Object so that an OutOfMemoryError,
     * which is not an Exception, can be passed in.
     */
    @Override
    public String getFriendlyErrorMessage(int statusCode, String serverException, final Enums.DbItemType dbItemType, Object error) {
        String errorMessage = StringExtensions.empty();
        switch (statusCode) {
            case 200:
                break;
            case 500:
            case 400:
                // On 400 or 500 the error object outranks the server body: a socket timeout or an
                // out-of-memory error picks its own text even when a body is present.
                if (error != null && error instanceof SocketTimeoutException) {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorTimeout();
                } else if (error != null && error instanceof OutOfMemoryError) {
                    errorMessage = _resourceResolver.getErrorMessageLargeDataPostError();
                } else {
                    // A body that deserializes to ErrorMessage "Bad input" with CorrelationId
                    // "ab12" gives "Bad input (ab12)". A body that cannot be parsed comes back
                    // empty, and the check below replaces it with the generic text.
                    errorMessage = StringExtensions.isNullOrEmpty(serverException)
                            ? _resourceResolver.getErrorMessageNetworkErrorInternalServerError()
                            : parseServerExceptionMessage(serverException);

                    if (StringExtensions.isNullOrEmpty(errorMessage)) {
                        errorMessage = _resourceResolver.getErrorMessageNetworkErrorInternalServerError();
                    }
                }
                break;
            case 409:
                errorMessage = _resourceResolver.getErrorMessageItemCompleted();
                break;
            case 401:
                errorMessage = _resourceResolver.getErrorMessageNetworkErrorLogonAuthenticationFailed();
                break;
            case 403:
                // Form and Task items get their own forbidden texts, and every other item type,
                // including All, gets the generic one. The 404 case below follows the same
                // pattern.
                if (dbItemType == Enums.DbItemType.Form) {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorForbiddenToForm();
                } else if (dbItemType == Enums.DbItemType.Task) {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorForbiddenToTask();
                } else {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorForbidden();
                }
                break;
            case 404:
                if (dbItemType == Enums.DbItemType.Form) {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorCannotFindForm();
                } else if (dbItemType == Enums.DbItemType.Task) {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorCannotFindTask();
                } else {
                    errorMessage = _resourceResolver.getErrorMessageNetworkErrorCannotFindHost();
                }
                break;
            default:
                errorMessage = _resourceResolver.getErrorMessageNetworkErrorUnexpectedErrorConnectingToTheServer();
                break;
        }

        return errorMessage;
    }


    /**
     * Gets friendly error message for thrown Exception
     */
    @Override
    public String getFriendlyErrorMessage(Exception ex) {
        // Returns the exception's raw message, which can be null when the exception was created
        // without one. Only a null exception maps to the empty string.
        if (ex == null) {
            return StringExtensions.empty();
        }

        return ex.getMessage();
    }

    /**
     * Generate user friendly exception messages from the server response.
     */
    @Override
    public String parseServerExceptionMessage(String serverException) {
        String friendlyString;

        // Null or empty input is returned unchanged, so a null body stays null rather than
        // becoming empty.
        if (StringExtensions.isNullOrEmpty(serverException)) {
            return serverException;
        }

        // Any exception from deserialization or from the cast to ServerError is caught and turned
        // into an empty string, so a malformed body never passes an error up to the status
        // mapping.
        try {
            // Try to deserialize the server response
            ServerError errorResponse = (ServerError) _jsonHelper.deserializeObject(serverException, ServerError.class);

            if (errorResponse != null) {
                // The correlation id is appended in parentheses only when it has visible
                // characters. Otherwise the bare ErrorMessage is used, which may itself be null.
                if (StringExtensions.isNullOrWhiteSpace(errorResponse.CorrelationId)) {
                    friendlyString = errorResponse.ErrorMessage;
                } else {
                    friendlyString = String.format("%s (%s)", errorResponse.ErrorMessage, errorResponse.CorrelationId);
                }
            } else {
                friendlyString = StringExtensions.empty();
            }
        } catch (Exception ex) {
            // Deserialization failed, no friendly string
            friendlyString = StringExtensions.empty();
        }

        return friendlyString;
    }
}
