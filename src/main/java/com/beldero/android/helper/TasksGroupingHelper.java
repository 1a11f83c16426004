/*
 * Turns a flat list of tasks into one display list in which ItemGroup header objects are mixed in
 * with the Task objects that follow them. Each public grouping method copies the input, sorts the
 * copy, then walks it once. The key-based groupings emit a header whenever the grouping key
 * changes, while the date groupings fill fixed buckets and append each non-empty bucket behind its
 * header. Header text for empty keys and for the date buckets comes from the injected resource
 * resolver, and the date-time helper names the older created-date days. A null input list returns
 * null, and an empty one returns an empty list.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksGroupingHelper;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.core.model.Task;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps no mutable state beyond its two injected collaborators, so one instance can serve repeated
 * grouping calls.
 */
public class TasksGroupingHelper implements ITasksGroupingHelper {

    /**
     * Supplies the header text for empty keys and for the fixed due-date and created-date buckets.
     */
    private IResourceResolver _resourceResolver;
    /**
     * Used only to name the two-, three- and four-days-ago created-date headers.
     */
    private DateTimeHelper _dateTimeHelper;

    @Inject
    public TasksGroupingHelper(IResourceResolver resourceResolver, DateTimeHelper dateTimeHelper) {
        _resourceResolver = resourceResolver;
        _dateTimeHelper = dateTimeHelper;
    }

    /**
     * Sorts by workflow ignoring case, with the newest created task first within a workflow, then
     * emits a header before each run of tasks whose workflow differs from the previous one. For
     * example, workflows Leave, leave and Travel give one header above both leave tasks, spelled
     * as on the first task of that run, then a Travel header.
     */
    @Override
    public List<Object> groupTasksByWorkflowName(List<? extends Task> tasks) {
        if (tasks == null) {
            return null;
        }

        // Sorting a copy leaves the caller's list in its original order.
        List<Task> orderedTasks = new ArrayList<>(tasks);

        Collections.sort(orderedTasks, new Comparator<Task>() {
            public int compare(Task a, Task b) {

                int compareResult = StringExtensions.compareIgnoreCase(a.workflow, b.workflow);

                if (compareResult == 0) {
                    // If categories are equal, then compare created dates.  Because we want later dates to be listed first, do comparison in reverse.
                    compareResult = (DateExtensions.compareSafely(a.created, b.created) * -1);
                }
                return compareResult;
            }
        });

        List<Object> groupedTasks = new ArrayList<>();

        // Starts at a value that real workflow names are not expected to equal, so the first task
        // opens a header, and null or empty workflows are shown under the resolver's
        // unknown-workflow name.
        String _prevName = "Some undEfinEd Value to make sure if first category is empty then it still gets added ______-";
        for (Task task : orderedTasks) {
            String workflowName = task.workflow;
            // Because the sort places equal keys next to each other, comparing against only the
            // previous key is enough to find every group boundary.
            if (!StringExtensions.equalsIgnoreCase(workflowName, _prevName)) {
                ItemGroup itemGroup = new ItemGroup();
                if (StringExtensions.isNullOrEmpty(workflowName)) {
                    itemGroup.groupName = _resourceResolver.getTaskGroupUnownWorkflowName();
                } else {
                    itemGroup.groupName = workflowName;
                }
                groupedTasks.add(itemGroup);

                _prevName = workflowName;
            }
            // Each task is added after any header it opened, so every header sits directly above
            // its run of tasks.
            groupedTasks.add(task);
        }
        return groupedTasks;
    }

    /**
     * Groups by the first character of the task name. Tasks are sorted ignoring case, with null
     * names first and the newest created first on ties, and a header opens whenever the initial
     * changes, ignoring case. For example, apple, Avocado and banana yield header A, apple,
     * Avocado, header B, banana. Tasks with null or empty names share the resolver's unknown-name
     * text as their initial, and that header is shown in upper case.
     */
    @Override
    public List<Object> groupTasksByTaskName(List<? extends Task> tasks) {
        if (tasks == null) {
            return null;
        }

        List<Task> orderedTasks = new ArrayList<>(tasks);

        List<Task> groupedTasks = new ArrayList<>();

        Collections.sort(orderedTasks, new Comparator<Task>() {
            public int compare(Task a, Task b) {

                // Null names sort before any non-null name and tie with each other, since
                // compareToIgnoreCase cannot be called on null.
                if (a.name == null) {
                    return b.name == null ? 0 : -1;
                }
                if (b.name == null) {
                    return 1;
                }

                int compareResult = a.name.compareToIgnoreCase(b.name);

                if (compareResult == 0) {
                    // If categories are equal, then compare created dates.  Because we want later dates to be listed first, do comparison in reverse.
                    compareResult = (DateExtensions.compareSafely(a.created, b.created) * -1);
                }
                return compareResult;
            }
        });

        List<Object> groupedTaskObjects = new ArrayList<>();
        String _prevInitial = "Some_Dummy_Val__0__";
        for (Task task : orderedTasks) {
            // A new ItemGroup is built on every pass but is added to the output only when the
            // initial changes.
            ItemGroup itemGroup = new ItemGroup();
            String taskInitial;
            if (StringExtensions.isNullOrEmpty(task.name)) {
                taskInitial = _resourceResolver.getTaskGroupUnownTaskName();
            } else {
                taskInitial = Character.toString(task.name.charAt(0));
            }

            // The comparison ignores case, so names starting with a and A fall into one group, and
            // upper-casing the header makes that group show A.
            if (!_prevInitial.equalsIgnoreCase(taskInitial)) {
                itemGroup.groupName = taskInitial.toUpperCase();
                groupedTaskObjects.add(itemGroup);

                _prevInitial = taskInitial;
            }
            groupedTaskObjects.add(task);
        }
        return groupedTaskObjects;
    }

    /**
     * Works like the workflow grouping but is keyed on the initiator. It uses case-insensitive
     * initiator order with the newest created first on ties, one header per run of equal
     * initiators ignoring case, and the resolver's unknown-initiator text for a null or empty
     * initiator.
     */
    @Override
    public List<Object> groupTasksByInitiatorName(List<? extends Task> tasks) {
        if (tasks == null) {
            return null;
        }

        List<Task> orderedTasks = new ArrayList<>(tasks);

        Collections.sort(orderedTasks, new Comparator<Task>() {
            public int compare(Task a, Task b) {

                int compareResult = StringExtensions.compareIgnoreCase(a.initiator, b.initiator);

                if (compareResult == 0) {
                    // If categories are equal, then compare created dates.  Because we want later dates to be listed first, do comparison in reverse.
                    compareResult = (DateExtensions.compareSafely(a.created, b.created) * -1);
                }
                return compareResult;
            }
        });

        List<Object> groupedTasks = new ArrayList<>();

        String _prevName = "Some undEfinEd Value to make sure if first category is empty then it still gets added ______-";
        for (Task task : orderedTasks) {
            String initiatorName = task.initiator;

            if (!StringExtensions.equalsIgnoreCase(initiatorName, _prevName)) {
                ItemGroup itemGroup = new ItemGroup();
                if (StringExtensions.isNullOrEmpty(initiatorName)) {
                    itemGroup.groupName = _resourceResolver.getTaskGroupUnownInitiatorName();
                } else {
                    itemGroup.groupName = initiatorName;
                }
                groupedTasks.add(itemGroup);

                _prevName = initiatorName;
            }
            groupedTasks.add(task);
        }
        return groupedTasks;
    }

    /**
     * Sorts by due date, latest first, and classifies each task by its day difference from now. It
     * then appends the non-empty buckets in the fixed order due today, due soon, due later,
     * overdue, no due date, each behind its own header. Within a bucket the sorted order is kept,
     * because tasks are appended in iteration order.
     */
    @Override
    public List<Object> groupTasksByDueDate(List<? extends Task> tasks) {
        if (tasks == null) {
            return null;
        }

        // orderByDueDateDesc sorts a copy, so the caller's list is not reordered.
        List<Task> orderedTasks = orderByDueDateDesc((List<Task>)tasks);
        List<Object> groupedTasks = new ArrayList<>();

        // Taken once, so every task is measured against the same instant.
        Date currentDate = (Calendar.getInstance()).getTime();

        List<Task> dueTodayTasks = new ArrayList<>();
        List<Task> dueSoonTasks = new ArrayList<>();
        List<Task> dueLaterTasks = new ArrayList<>();
        List<Task> overdueTasks = new ArrayList<>();
        List<Task> noDueDateTasks = new ArrayList<>();

        int daysDiff = 0;

        for (Task task : orderedTasks) {
            if (task.due == null) {
                noDueDateTasks.add(task);
            } else {
                // Traced through the branches below, 0 goes to due today, 1 or 2 to due soon, 3 or
                // more to due later, and any negative value such as -1 to overdue.
                daysDiff = DateExtensions.daysDifference(currentDate, task.due);

                // Due today?
                if (daysDiff == 0) {
                    dueTodayTasks.add(task);
                }
                // Due next 2 days?
                else if (daysDiff > 0 && daysDiff <= 2) {
                    dueSoonTasks.add(task);
                }
                // Due later?
                else if (daysDiff > 2) {
                    dueLaterTasks.add(task);
                }
                // Overdue?
                else {
                    overdueTasks.add(task);
                }
            }
        }

        // Buckets are emitted in this fixed order rather than in the sort order, and an empty
        // bucket gets no header.
        if (dueTodayTasks.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTasks_DueToday();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(dueTodayTasks);
        }

        if (dueSoonTasks.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTasks_DueSoon();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(dueSoonTasks);
        }

        if (dueLaterTasks.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTasks_DueLater();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(dueLaterTasks);
        }

        if (overdueTasks.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTasks_Overdue();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(overdueTasks);
        }

        if (noDueDateTasks.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTasks_NoDueDate();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(noDueDateTasks);
        }

        return groupedTasks;
    }

    /**
     * Sorts by created date, newest first, and buckets each task by its day difference from now. 0
     * is today, -1 is yesterday, and -2 to -4 get headers that the date-time helper names from the
     * matching date. Everything else, including a null created date or a positive difference, goes
     * to the older group. Non-empty buckets are appended from newest to oldest, each behind a
     * header.
     */
    @Override
    public List<Object> groupTasksByCreatedDate(List<? extends Task> tasks) {
        if (tasks == null) {
            return null;
        }

        List<Task> orderedTasks = orderByCreatedDesc((List<Task>)tasks);
        List<Object> groupedTasks = new ArrayList<>();      // Used to hold entire collection, including group names

        // The reference instant and the shifted dates all come from this one Calendar, so they
        // share the same time of day.
        Calendar currentCal = Calendar.getInstance();
        Date currentDate = currentCal.getTime();

        currentCal.add(Calendar.DAY_OF_MONTH, -1);      // subtract a day from current cal value

        // Each add-back returns the calendar to the current instant before the next step back, so
        // the three dates below land exactly 2, 3 and 4 days before currentDate.
        currentCal.add(Calendar.DAY_OF_MONTH, 1);      // add a day to current cal value
        currentCal.add(Calendar.DAY_OF_MONTH, -2);      // subtract two days from current cal value
        Date twoDaysAgoDate = currentCal.getTime();

        currentCal.add(Calendar.DAY_OF_MONTH, 2);      // add two days to current cal value
        currentCal.add(Calendar.DAY_OF_MONTH, -3);      // subtract three days from current cal value
        Date threeDaysAgoDate = currentCal.getTime();

        currentCal.add(Calendar.DAY_OF_MONTH, 3);      // add three days to current cal value
        currentCal.add(Calendar.DAY_OF_MONTH, -4);      // subtract 4 days from current cal value
        Date fourDaysAgoDate = currentCal.getTime();

        List<Task> taskForTodayList = new ArrayList<>();
        List<Task> taskForYesterdayList = new ArrayList<>();
        List<Task> taskForTwoDaysAgoList = new ArrayList<>();
        List<Task> taskForThreeDaysAgoList = new ArrayList<>();
        List<Task> taskForFourDaysAgoList = new ArrayList<>();
        List<Task> taskForOlderList = new ArrayList<>();

        int daysDiff = 0;

        for (Task task : orderedTasks) {
            // A task with no created date cannot be placed in a day bucket, so it goes to the
            // older group.
            if (task.created == null) {
                taskForOlderList.add(task);
            } else {
                daysDiff = DateExtensions.daysDifference(currentDate, task.created);

                // Is task for today?
                if (daysDiff == 0) {
                    taskForTodayList.add(task);
                }
                // Is task for yesterday?
                else if (daysDiff == -1) {
                    taskForYesterdayList.add(task);
                }
                // Is task for 2 days ago?
                else if (daysDiff == -2) {
                    taskForTwoDaysAgoList.add(task);
                }
                // Is task for 3 days ago?
                else if (daysDiff == -3) {
                    taskForThreeDaysAgoList.add(task);
                }
                // Is task for 4 days ago?
                else if (daysDiff == -4) {
                    taskForFourDaysAgoList.add(task);
                }
                // Anything else goes to the older group
                else {
                    taskForOlderList.add(task);
                }
            }
        }

        if (taskForTodayList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTaskGroupToday();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForTodayList);
        }

        if (taskForYesterdayList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTaskGroupYesterday();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForYesterdayList);
        }

        if (taskForTwoDaysAgoList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            // Uses the date computed two days back, so the header names the same day that the
            // bucket covers.
            itemGroup.groupName = _dateTimeHelper.getDayName(twoDaysAgoDate);
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForTwoDaysAgoList);
        }

        if (taskForThreeDaysAgoList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _dateTimeHelper.getDayName(threeDaysAgoDate);
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForThreeDaysAgoList);
        }

        if (taskForFourDaysAgoList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _dateTimeHelper.getDayName(fourDaysAgoDate);
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForFourDaysAgoList);
        }

        if (taskForOlderList.size() > 0) {
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.groupName = _resourceResolver.getTaskGroupOlder();
            groupedTasks.add(itemGroup);
            groupedTasks.addAll(taskForOlderList);
        }

        return groupedTasks;
    }

    /**
     * Returns a new list sorted by created date, latest first, and leaves the input unreordered.
     * Equal created dates compare as 0, and because Collections.sort is stable, those tasks keep
     * their input order.
     */
    public List<Task> orderByCreatedDesc(List<Task> tasks) {
        if (tasks == null) {
            return null;
        }

        List<Task> orderedTasks = new ArrayList<>(tasks);

        Collections.sort(orderedTasks, new Comparator<Task>() {
            public int compare(Task a, Task b) {
                int compareResult = DateExtensions.compareSafely(a.created, b.created);
                // Later created dates are listed first, so the comparison is reversed.
                if (compareResult != 0) {
                    compareResult = (compareResult * -1);
                } else {
                    compareResult = DateExtensions.compareSafely(a.created, b.created);
                }

                return compareResult;
            }
        });

        return orderedTasks;
    }

    /**
     * Returns a new list sorted by due date, latest first, breaking ties by created date, latest
     * first. DateExtensions.compareSafely decides where a null due or created date ranks.
     */
    public List<Task> orderByDueDateDesc(List<Task> tasks) {

        if (tasks == null) {
            return null;
        }

        List<Task> orderedTasks = new ArrayList<>(tasks);

        Collections.sort(orderedTasks, new Comparator<Task>() {
            public int compare(Task a, Task b) {
                int compareResult = DateExtensions.compareSafely(a.due, b.due);
                // If due dates are equal, then compare created dates.  Because we want later dates to be listed first, do comparison in reverse.
                if (compareResult == 0) {
                    compareResult = (DateExtensions.compareSafely(a.created, b.created) * -1);
                } else {
                    compareResult = (compareResult * -1);
                }

                return compareResult;
            }
        });

        return orderedTasks;
    }
}
