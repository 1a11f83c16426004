/*
 * Marker subtype of IQueueRequestExecuter that adds no members of its own.
 */
package com.beldero.android.core.contract

interface IUniversalWebDataQueueService : IQueueRequestExecuter
