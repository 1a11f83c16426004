/*
 * Marker subtype of ISubmitSchemaService with an empty body, so it carries only the inherited
 * members.
 */
package com.beldero.android.core.contract

interface ISubmitSchemaNwcService : ISubmitSchemaService
