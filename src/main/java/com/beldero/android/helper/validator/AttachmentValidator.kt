/*
 * Checks an attachment control's files against blocked extensions, a size limit and an optional
 * extension whitelist, and records each file's own valid flag and message. It then settles the
 * control-level outcome from the first stage that fails: any invalid file, then too many files in
 * Custom mode, then too few files when submitting. The message chosen is written both to the
 * returned result and to the control's validationMessage. The result is marked valid only when
 * every stage passes.
 */
package com.beldero.android.helper.validator

import com.beldero.android.core.contract.IResourceResolver
import com.beldero.android.core.contract.validators.IAttachmentValidator
import com.beldero.android.core.contract.validators.IValidationResult
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ValidationResult
import com.beldero.android.core.model.control.AttachmentControlModel
import com.beldero.android.extension.StringExtensions
import java.text.MessageFormat
import java.util.Locale

class AttachmentValidator(private val _resourceResolver: IResourceResolver) :
        IAttachmentValidator {

    /**
     * The one-argument form validates as not submitting, so the minimum-attachments check is
     * skipped.
     */
    override fun validate(value: Any?): IValidationResult {
        return validate(value, false)
    }

    override fun validate(value: Any?, submitting: Boolean): IValidationResult {
        val result = ValidationResult()

        // Any other input, including null, gets the freshly constructed result back and no state
        // is touched.
        if (value !is AttachmentControlModel) {
            return result
        }

        // Each file's state is reset first so an earlier failure does not linger. The checks then
        // run as blocked extension, size, whitelist, and the first failure for a file decides its
        // message.
        for (file in value.files!!) {
            file.isValid = true
            file.validationMessage = StringExtensions.empty()

            for (fileExtension in value.blockedFileExtenstions!!) {
                // Matching is a case-insensitive suffix test on the whole name, so "Report.EXE"
                // matches a blocked ".exe" entry.
                if (file.fileName!!.lowercase(Locale.getDefault()).endsWith(fileExtension.lowercase(Locale.getDefault()))) {
                    file.isValid = false
                    file.validationMessage = _resourceResolver.attachmentValidationBlockedFileExtenstionsMessage
                    break
                }
            }

            if (!file.isValid) continue

            // Bytes are divided by 1048576 and rounded to the nearest whole megabyte. With a limit
            // of 5, a 5.4 MB file becomes 5 and passes, while a 5.5 MB file becomes 6 and fails.
            val fileSizeInMB = Math.round((file.size.toDouble() / 1048576).toDouble()).toDouble()
            if (fileSizeInMB > value.maximumFileSize) {
                file.isValid = false
                // The limit is first formatted through the megabyte template, and that text is
                // then inserted into the too-large template.
                file.validationMessage = MessageFormat.format(
                        _resourceResolver.attachmentValidationFileToLarge,
                        MessageFormat.format(
                                _resourceResolver.fileSizeConverter_MB,
                                value.maximumFileSize))
                continue
            }

            val whitelists = value.whitelist
            // An empty whitelist allows any file that passed the earlier checks.
            if (whitelists?.size!! > 0) {
                var isMatch = false
                for (whitelistsExtension in value.whitelist!!) {
                    if (file.fileName!!.lowercase(Locale.getDefault()).endsWith(whitelistsExtension.lowercase(Locale.getDefault()))) {
                        isMatch = true
                        break
                    }
                }

                if (!isMatch) {
                    file.isValid = false
                    val errorMessage = value.whitelistErrorMessage
                    // A message set on the control replaces the resolver default only when it is
                    // non-empty.
                    if (StringExtensions.isNullOrEmpty(errorMessage)) {
                        file.validationMessage = _resourceResolver.attachmentValidationDefaultWhitelistErrorMessage
                    } else {
                        file.validationMessage = errorMessage
                    }
                }
            }
        }

        // Per-file errors take precedence over count limits: one invalid file gives the generic
        // message and returns before any count is checked.
        for (file in value.files!!) {
            if (!file.isValid) {
                result.message = _resourceResolver.attachmentValidationOneOrMoreFileErrorMessage
                value.validationMessage = result.message ?: ""
                return result
            }
        }

        // The maximum applies only in Custom mode. For example, with maximumAttachments 3, a
        // fourth file fails.
        if (value.maximumAttachmentsMode === Enums.MaximumAttachmentsMode.Custom) {
            if (value.files!!.size > value.maximumAttachments) {
                val maxFileErrorMessage: String?
                val enteredErrorMessage = value.maximumAttachmentsErrorMessage

                if (StringExtensions.isNullOrEmpty(enteredErrorMessage)) {
                    maxFileErrorMessage = _resourceResolver.attachmentValidationMaximumFiles
                } else {
                    maxFileErrorMessage = enteredErrorMessage
                }

                result.message = maxFileErrorMessage
                value.validationMessage = result.message ?: ""
                return result
            }
        }

        // The minimum is enforced only on submit, so a partly filled control is not flagged while
        // it is being edited.
        if (submitting) {
            if (value.files!!.size < value.minimumAttachments) {
                val minFileErrorMessage: String?
                val enteredErrorMessage = value.minimumAttachmentsErrorMessage

                if (StringExtensions.isNullOrEmpty(enteredErrorMessage)) {
                    minFileErrorMessage = _resourceResolver.attachmentValidationMinimumFiles
                } else {
                    minFileErrorMessage = enteredErrorMessage
                }

                result.message = minFileErrorMessage
                value.validationMessage = result.message ?: ""
                return result
            }
        }

        // Reaching this point means every check passed, so the control message is cleared.
        value.validationMessage = StringExtensions.empty()
        result.isValid = true

        return result
    }
}
