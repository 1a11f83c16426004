/*
 * Memberless marker type; implementers can be passed to INotificationService.post as a message.
 */
package com.beldero.android.core.contract

interface INotificationMessage
