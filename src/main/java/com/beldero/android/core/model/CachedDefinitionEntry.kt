/*
 * Flattens a Task or a Form into one cache entry with their shared descriptive fields. The Task
 * constructor also copies initiator, workflow, due and created dates and priority, and takes the
 * outcomes JSON and schema from its arguments. The Form constructor takes the schema and favourite
 * flag from the form itself and leaves the task-only fields null.
 */
package com.beldero.android.core.model

import java.util.Date

class CachedDefinitionEntry {
    @JvmField var FormId:String? = null
    @JvmField var Category:String? = null
    @JvmField var Name:String? = null
    @JvmField var Description:String? = null
    @JvmField var Icon:String? = null
    @JvmField var OutcomesJson:String? = null
    @JvmField var Schema:Enums.FormSchema? = null
    // Only for Forms
    @JvmField var Favourite:Boolean = false
    @JvmField var State:Enums.ItemState? = null
    @JvmField var Initiator:String? = null
    @JvmField var Workflow:String? = null
    @JvmField var Due:Date? = null
    @JvmField var Created:Date? = null
    @JvmField var Priority:String? = null

    /**
     * Leaves every field at its default, for callers that fill the fields themselves.
     */
    constructor() { }

    constructor(task: Task, outcomesJson:String?, schema:Enums.FormSchema?) {
        this.FormId = task.id
        this.Category = task.category
        this.Name = task.name
        this.Description = task.description
        this.Initiator = task.initiator
        this.Workflow = task.workflow
        this.Due = task.due
        this.Created = task.created
        this.Priority = task.priority
        this.Icon = task.icon
        this.OutcomesJson = outcomesJson
        this.Schema = schema
        this.State = task.state
    }

    constructor(form: Form, outcomesJson:String?) {
        this.FormId = form.id
        this.Category = form.category
        this.Name = form.name
        this.Description = form.description
        this.Icon = form.icon
        this.OutcomesJson = outcomesJson
        this.Schema = form.schema
        this.Favourite = form.favourite
        this.State = form.state
    }
}
