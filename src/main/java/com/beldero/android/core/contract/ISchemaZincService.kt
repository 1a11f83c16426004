package com.beldero.android.core.contract

/**
 *
 * @desc: an interface providing anything schema dependent for Form Zinc
 *
 */
interface ISchemaZincService : ISchemaService
