/*
 * Shows a read-only summary of one task. onCreate resolves a TaskDetailsViewPageParameters object
 * through the navigation helper, using the id carried in the intent extra, and, when one is found,
 * copies its text fields and four dates into the layout's text views. Every date goes through
 * dateToString, which replaces a missing date with the UnknownDueDate string.
 */
package com.beldero.android.ui.view;

import android.os.Bundle;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.parameter.TaskDetailsViewPageParameters;
import com.beldero.android.extension.DateExtensions;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Date;

import javax.inject.Inject;

@AndroidEntryPoint
public class TaskDetailsViewPage extends Hilt_TaskDetailsViewPage {

    @Inject
    protected INavigationHelper _navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_task_details_view);
        // initializeView reads every field of params, so it runs only when the lookup returns a
        // parameters object; the lookup is single use, so a recreated page finds none.
        TaskDetailsViewPageParameters params = retrieveParamsFromIntent();
        if (params != null) {
            initializeView(params);
        }
    }

    /**
     * The cast throws a ClassCastException if the helper returns an object of another type; a null
     * result passes through and skips initializeView.
     */
    private TaskDetailsViewPageParameters retrieveParamsFromIntent()  {
        String taskDetailId = (String) getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        TaskDetailsViewPageParameters parameters = (TaskDetailsViewPageParameters) _navigationHelper.retrieveNavigationParams(taskDetailId);

        return parameters;
    }

    /**
     * Text fields go straight into the views; the four Date fields (created, start, modified and
     * due) are formatted first.
     */
    private void initializeView(TaskDetailsViewPageParameters params) {
        TextView text;
        text = (TextView) findViewById(R.id.view_task_detail_initiator);
        text.setText(params.initiator);

        text = (TextView) findViewById(R.id.view_task_detail_workflow);
        text.setText(params.workflow);

        text = (TextView) findViewById(R.id.view_task_detail_priority);
        text.setText(params.priority);

        text = (TextView) findViewById(R.id.view_task_detail_created);
        text.setText(dateToString(params.created));

        text = (TextView) findViewById(R.id.view_task_detail_start_date);
        text.setText(dateToString(params.startDate));

        text = (TextView) findViewById(R.id.view_task_detail_modified_date);
        text.setText(dateToString(params.modified));

        text = (TextView) findViewById(R.id.view_task_detail_due_date);
        text.setText(dateToString(params.due));

        text = (TextView) findViewById(R.id.view_task_detail_author);
        text.setText(params.author);

        text = (TextView) findViewById(R.id.view_task_detail_description);
        text.setText(params.description);
    }

    /**
     * A null date of any kind, not only the due date, shows the UnknownDueDate resource text;
     * otherwise DateExtensions produces the full date-time string.
     */
    private String dateToString(Date date) {
        if (date == null) {
            return getResources().getString(R.string.UnknownDueDate);
        }
        return DateExtensions.toFullDateTimeString(date);
    }
}
