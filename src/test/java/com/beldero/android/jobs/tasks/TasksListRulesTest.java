/*
 * Checks the rules behind the tasks list: TasksGroupingHelper's grouping by workflow name and by
 * due-date bucket, and TasksPageViewModel's search. Tasks are built in memory with dates relative
 * to the clock, and grouped output is flattened to labels so one comparison checks headers,
 * membership and order.
 */
package com.beldero.android.jobs.tasks;

import static org.junit.Assert.assertEquals;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.core.model.Task;
import com.beldero.android.helper.DateTimeHelper;
import com.beldero.android.helper.TasksGroupingHelper;
import com.beldero.android.host.AppHost;
import com.beldero.android.viewmodel.TasksPageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The rules the tasks list rests on (job 45): grouping into headed sections and the search. */
@RunWith(RobolectricTestRunner.class)
public class TasksListRulesTest {
    /**
     * One day in milliseconds, 86,400,000; the long first factor keeps the product in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Builds a task whose id and name are both the given name, created that many days before now
     * and due that many days after it, so a negative dueInDays gives a past date and null gives
     * none.
     */
    private static Task task(String name, String workflow, String initiator, long createdDaysAgo, Long dueInDays) {
        Task t = new Task();
        t.id = name;
        t.name = name;
        t.workflow = workflow;
        t.initiator = initiator;
        t.created = new Date(System.currentTimeMillis() - createdDaysAgo * DAY);
        t.due = dueInDays == null ? null : new Date(System.currentTimeMillis() + dueInDays * DAY);
        return t;
    }

    /**
     * An ItemGroup becomes its name in square brackets; any other element is cast to Task and
     * gives its name.
     */
    private static List<String> labels(List<Object> grouped) {
        List<String> out = new ArrayList<>();
        for (Object o : grouped) out.add(o instanceof ItemGroup ? "[" + ((ItemGroup) o).groupName + "]" : ((Task) o).name);
        return out;
    }

    @Test
    public void groupsByWorkflowIgnoringCaseNewestFirstAndByDueDateBuckets() {
        IResourceResolver res = AppHost.component(IResourceResolver.class);
        TasksGroupingHelper grouping = new TasksGroupingHelper(res, new DateTimeHelper());
        Task older = task("older", "Approval", "ann", 3, null);
        Task newer = task("newer", "approval", "bob", 1, 1L);
        Task loose = task("loose", "", "ann", 0, -5L);
        Task late = task("late", "Review", "cid", 2, 10L);
        List<Task> tasks = Arrays.asList(older, newer, loose, late);

        // Expected: the empty workflow under the unknown-workflow header first, then one approval
        // group for both spellings with the task created 1 day ago ahead of the one created 3 days
        // ago, then Review.
        assertEquals(Arrays.asList("[" + res.getTaskGroupUnownWorkflowName() + "]", "loose", "[approval]", "newer", "older", "[Review]", "late"),
                labels(grouping.groupTasksByWorkflowName(tasks)));
        // Due in 1 day is due soon, 10 days due later, 5 days past overdue, no date no due date,
        // with the buckets in that order.
        assertEquals(Arrays.asList("[" + res.getTasks_DueSoon() + "]", "newer", "[" + res.getTasks_DueLater() + "]", "late",
                        "[" + res.getTasks_Overdue() + "]", "loose", "[" + res.getTasks_NoDueDate() + "]", "older"),
                labels(grouping.groupTasksByDueDate(tasks)));
    }

    @Test
    public void searchMatchesNameWorkflowInitiatorOrDescriptionIgnoringCase() {
        TasksPageViewModel model = AppHost.component(TasksPageViewModel.class);
        Task byName = task("Expense claim", "Money", "ann", 0, null);
        Task byDescription = task("Trip", "Travel", "bob", 0, null);
        byDescription.description = "please export the receipts";
        Task byInitiator = task("Leave", "HR", "Rex", 0, null);
        Task other = task("Other", "Misc", "dan", 0, null);
        model.setItems(Arrays.asList(byName, byDescription, byInitiator, other));

        // EX matches Expense by name, export in the description and Rex by initiator, ignoring
        // case; Other, Misc and dan hold no ex.
        model.filterItems("EX");
        assertEquals(Arrays.asList(byName, byDescription, byInitiator), model.getItems());

        // A blank query gives all four back, so filtering starts from the set items, not the last
        // result.
        model.filterItems(" ");
        assertEquals(4, model.getItems().size());
    }
}
