/*
 * Decides whether a repository response can be used, and shows a non-blocking message through the
 * UI helper when it cannot. isValidResponse checks offline status first, then specific HTTP codes,
 * then other non-2xx codes, then a 200 that carries an error text. Only then can it check the
 * control layout. getErrorMessageForResponse supplies the text for each failing code through the
 * error-message helper. The layout checks require a form whose default layouts hold control
 * layouts.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.extension.StringExtensions;

import javax.inject.Inject;

public class RepositoryResponseValidator implements IRepositoryResponseValidator {

    private INetworkHelper networkHelper;
    private INavigationHelper navigationHelper;
    private IUIHelper uiHelper;
    private IResourceResolver resourceResolver;
    private IErrorMessageHelper errorMessageHelper;

    @Inject
    public RepositoryResponseValidator(INetworkHelper networkHelper, INavigationHelper navigationHelper, IUIHelper uiHelper, IResourceResolver resourceResolver, IErrorMessageHelper errorMessageHelper) {
        this.networkHelper = networkHelper;
        this.navigationHelper = navigationHelper;
        this.uiHelper = uiHelper;
        this.resourceResolver = resourceResolver;
        this.errorMessageHelper = errorMessageHelper;
    }

    @Override
    public <T> boolean isValidResponse(RepositoryResponse<T> response) {
        // Passes layoutCheck true, which makes the layout test at the end return early, so this
        // overload never inspects the layout.
        return isValidResponse(response, true, true);
    }

    @Override
    public <T> boolean isValidResponse(RepositoryResponse<T> response, boolean layoutCheck, boolean showMessage) {

        // A null response fails silently, with no message.
        String errorMessage = StringExtensions.empty();
        if (response == null) {
            return false;
        }

        // Offline with a non-200 code fails, and the response's own error text, if present, goes
        // before the network-unavailable text on its own line.
        if (response.statusCode != 200 && !networkHelper.isOnline()) {
            errorMessage = StringExtensions.isNullOrEmpty(response.errorMessage) ? StringExtensions.empty() : response.errorMessage + "\n";
            errorMessage += resourceResolver.getErrorMessageNetworkNotAvailable();
            showMessage(errorMessage);
            return false;
        }

        // The 500, 401, 403 and 404 branches each show the friendly text and fail, whatever
        // showMessage is. Only 401 also navigates to the sign-in screen.
        if (response.statusCode == 500) {
            errorMessage = getErrorMessageForResponse(response);
            showMessage(errorMessage);
            return false;
        }
        if (response.statusCode == 401) {
            errorMessage = getErrorMessageForResponse(response);
            showMessage(errorMessage);
            //navigate to the Login.
            navigationHelper.navigateTo("SignInEmail", null, true);
            return false;
        }
        if (response.statusCode == 403) {
            errorMessage = getErrorMessageForResponse(response);
            showMessage(errorMessage);
            return false;
        }
        if (response.statusCode == 404) {
            errorMessage = getErrorMessageForResponse(response);
            showMessage(errorMessage);
            return false;
        }
        // Any 2xx code except 200 passes this block. A 200 that still carries an error text fails
        // and shows that text.
        if (response.statusCode >= 200 && response.statusCode <= 299) {
            if (response.statusCode == 200 && !StringExtensions.isNullOrEmpty(response.errorMessage)) {
                showMessage(response.errorMessage);
                return false;
            }
        } else {
            //for the other error codes, return generic error message.
            errorMessage = getErrorMessageForResponse(response);
            showMessage(errorMessage);
            return false;
        }

        // The layout is checked only for a 200 response with exactly one item, when showMessage is
        // true and layoutCheck is false. Every other response that reached this point is valid.
        if (!showMessage || layoutCheck || response.statusCode != 200 || response.items == null || response.items.size() != 1) {
            return true;
        }

        // The single item must be a BaseForm, or this cast throws ClassCastException.
        return isValidResponseForControlLayout((BaseForm) (Object) response.items.get(0));
    }

    @Override
    public <T> String getErrorMessageForResponse(RepositoryResponse<T> response) {
        String errorMessage = StringExtensions.empty();

        // While offline, a non-200 response yields an empty string, because isValidResponse adds
        // the network text itself.
        if (response.statusCode != 200 && !this.networkHelper.isOnline()) {
            return errorMessage;
        }

        switch (response.statusCode) {
            case 500:
            case 403:
            case 404:
            case 401:
                return errorMessageHelper.getFriendlyErrorMessage(response.exception, response.statusCode, response.errorMessage);
        }

        // Any code outside 200..298 gets the helper's friendly message, which combines the
        // exception, the code and the raw error text.
        if (response.statusCode < 200 || response.statusCode >= 299) {
            return errorMessageHelper.getFriendlyErrorMessage(response.exception, response.statusCode, response.errorMessage);
        }

        // A 2xx response returns its own error text only for 200. Otherwise the result stays
        // empty.
        if (response.statusCode == 200 && !StringExtensions.isNullOrEmpty(response.errorMessage)) {
            errorMessage = response.errorMessage;
        }

        return errorMessage;
    }

    private void showMessage(String errorMessage) {
        uiHelper.showNonBlockingMessage(errorMessage);
    }

    @Override
    public boolean isValidResponseForControlLayout(BaseForm controlLayout) {
        return isValidResponseForControlLayoutWithOptions(controlLayout, true);
    }

    @Override
    public boolean isValidResponseForControlLayoutWithOptions(BaseForm controlLayout, boolean showMessageBox) {
        // A null form or missing control layouts fail. The dialog text is shown only when
        // showMessageBox is true.
        if (controlLayout == null || controlLayout.getDefaultFormLayouts().getControlLayoutsValue() == null) {
            if (showMessageBox) {
                showMessage(resourceResolver.getErrorMessageServerNoLayoutSpecifiedDialogBoxMessage());
            }

            return false;
        }
        return true;
    }

}
