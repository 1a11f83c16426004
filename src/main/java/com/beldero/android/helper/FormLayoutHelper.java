/*
 * Arranges a form's control layouts into horizontal rows and keeps row positions, control tops and
 * the form height in step when a control changes height or visibility. registerForm stores the
 * form, builds the rows with createRowMatrix, collapses rows whose controls are all hidden, and
 * queues a main-thread task that subscribes this helper to each layout's "height" changes and each
 * form control's "visible" changes. propertyChange sends height events through resizeForm into
 * resizeFormProcess, which resizes the source's row and shifts the rows after it. It sends
 * visibility events to resizeFormForVisibility, which collapses or restores a whole row. Both
 * event paths read the shared baseForm field, so a non-null form must be registered before any
 * event arrives.
 */
package com.beldero.android.helper;

import android.os.Handler;
import android.os.Looper;

import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.FormLayoutModel;
import com.beldero.android.core.model.Row;
import com.beldero.android.core.model.control.BaseControlModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class FormLayoutHelper implements IFormLayoutHelper, PropertyChangeListener {
    private BaseForm baseForm;

    /**
     * Zero-height controls and controls outside the row's vertical band are ignored. The first
     * control fixes the row's top and height; later ones can only stretch the row downward, never
     * move its top.
     */
    public void addControlToRow(ControlLayoutModel control, Row row) {
        if (control.getHeight() == 0)
            return;

        boolean doesControlBelongToRow = doesControlBelongToRow(control, row);
        if (!doesControlBelongToRow)
            return;

        if (row.isEmpty()) {
            row.setTop(control.getTop());
            row.setHeight(control.getHeight());
        } else {
            if (control.getBottom() > row.getBottom())
                row.setHeight(row.getHeight() + (control.getBottom() - row.getBottom()));
        }

        // Row numbers start at 1; resizeFormForVisibility reads this value back to index Rows at
        // RowNumber - 1.
        control.RowNumber = row.Number;
        row.getControlLayouts().add(control);
    }

    public boolean allControlsHiddenInRow(Row row) {
        for (ControlLayoutModel controlLayout : row.getControlLayouts()) {
            if (controlLayout.FormControl.getVisible()) {
                return false;
            }
        }

        return true;
    }

    /**
     * A control joins a non-empty row only when its top is strictly above the row's current
     * bottom; because addControlToRow stretches the row, the result depends on the order in which
     * controls are tried.
     */
    public boolean doesControlBelongToRow(ControlLayoutModel control, Row row) {
        if (row.isEmpty())
            return true;

        if (control.getTop() < row.getBottom())
            return true;

        return false;
    }

    /**
     * Grows the default layout by the control's height and, when asked, pushes every other render
     * control (matched by equal unique ids) down by that height whatever its position; Rows are
     * left unchanged. Does nothing before a form is registered.
     */
    @Override
    public void increaseFormHeightWithControlLayout(ControlLayoutModel controlLayout, boolean shouldIncreaseOtherControlsLayout) {
        if (baseForm == null)
            return;

        baseForm.getDefaultFormLayouts().setHeight(baseForm.getDefaultFormLayouts().getHeight() + controlLayout.getHeight());

        List<ControlLayoutModel> others = baseForm.getDefaultFormLayouts().getControlLayoutsForRender();
        if (shouldIncreaseOtherControlsLayout && others != null) {
            for (int i = 0, length = others.size(); i < length; i++) {
                ControlLayoutModel other = others.get(i);
                if (!other.FormControl.getUniqueIds().equals(controlLayout.FormControl.getUniqueIds())) {
                    other.setTop(other.getTop() + controlLayout.getHeight());
                }
            }
        }
    }

    public void moveRow(int heightChange, Row row) {
        row.setTop(row.getTop() + heightChange);
        for (ControlLayoutModel control : row.getControlLayouts()) {
            control.setTop(control.getTop() + heightChange);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent.getPropertyName().equalsIgnoreCase("height")) {
            controlHeightPropertyChanged(propertyChangeEvent);
        } else if (propertyChangeEvent.getPropertyName().equalsIgnoreCase("visible")) {
            formControlVisibilityPropertyChanged(propertyChangeEvent);
        }
    }

    @Override
    public void registerForm(BaseForm baseForm) {
        this.baseForm = baseForm;
        if (baseForm == null)
            return;

        registerForm(baseForm.getDefaultFormLayouts());
    }

    @Override
    public void resizeForm(ControlLayoutModel sourceControlLayout, int oldHeight) {
        FormLayoutModel formLayout = baseForm.getDefaultFormLayouts();
        resizeFormProcess(sourceControlLayout, oldHeight, formLayout);
    }

    private void controlHeightPropertyChanged(PropertyChangeEvent propertyChangeEvent) {
        ControlLayoutModel controlLayout = (ControlLayoutModel) propertyChangeEvent.getSource();
        if (controlLayout == null) return;

        int oldHeight = (int) propertyChangeEvent.getOldValue();
        resizeForm(controlLayout, oldHeight);
    }

    /**
     * Builds Rows greedily, one pass per row. Each pass creates a full-width row numbered from 1,
     * offers it every render control whose top is not above the last row's bottom, and keeps the
     * row only if something joined. Controls already placed sit above that bottom, so they are not
     * offered again; the first empty pass ends the loop.
     */
    private void createRowMatrix(FormLayoutModel formLayout) {
        formLayout.Rows = new ArrayList<>();

        List<ControlLayoutModel> controlLayouts = formLayout.getControlLayoutsForRender();

        int rowNumber = 1;
        while (true) {
            Row row = new Row();
            row.setLeft(0);
            row.Number = rowNumber;
            row.setWidth(formLayout.getWidth());

            Row lastRow = lastOfDefault(formLayout.Rows);
            int rowBottom = lastRow != null ? lastRow.getBottom() : 0;
            if (controlLayouts == null)
                return;

            for (ControlLayoutModel controlLayout : controlLayouts) {
                if (controlLayout.getTop() < rowBottom) continue;
                addControlToRow(controlLayout, row);
            }

            row.setVisible(!allControlsHiddenInRow(row));
            if (row.isEmpty()) {
                Row prevRow = null;
                // Each row except the last gets the gap to the next row's top, e.g. a row ending
                // at 40 followed by one starting at 52 gets 12.
                for (Row r : formLayout.Rows) {
                    if (prevRow != null) {
                        prevRow.SpacingToNextRow = (r.getTop() - prevRow.getBottom());
                    }

                    prevRow = r;
                }

                return;
            } else {
                formLayout.Rows.add(row);
            }

            rowNumber++;
        }
    }

    private static <T> T lastOfDefault(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void formControlVisibilityPropertyChanged(PropertyChangeEvent propertyChangeEvent) {
        BaseControlModel formControl = (BaseControlModel) propertyChangeEvent.getSource();
        if (formControl == null) return;

        resizeFormForVisibility(formControl, baseForm.getDefaultFormLayouts());
    }

    /**
     * Moves every row from index startingRowIndex to the end, then changes the form height by the
     * same amount; a positive value is used to show rows. Callers pass a row's 1-based Number,
     * which as a 0-based index is the following row, so the changed row itself stays in place.
     */
    private void hideRow(int heightChange, int startingRowIndex, FormLayoutModel formLayoutModel) {
        List<Row> rows = formLayoutModel.Rows;
        for (int rowIndex = startingRowIndex; rowIndex < rows.size(); rowIndex++) {
            Row row = rows.get(rowIndex);

            moveRow(heightChange, row);
        }

        formLayoutModel.setHeight(formLayoutModel.getHeight() + heightChange);
    }

    /**
     * Rows are built and hidden rows collapsed synchronously, while listener registration is
     * queued on the main looper and runs only after this method returns.
     */
    private void registerForm(FormLayoutModel deferredFormLayout) {
        if (deferredFormLayout == null || deferredFormLayout.getControlLayoutsValue() == null) return;

        createRowMatrix(deferredFormLayout);

        final FormLayoutHelper me = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<ControlLayoutModel> controlLayouts = deferredFormLayout.getControlLayoutsForRender();
                if (controlLayouts == null)
                    return;

                for (ControlLayoutModel controlLayout : controlLayouts) {
                    controlLayout.addPropertyChangeListener("height", me);

                    if (controlLayout.FormControl != null) {
                        controlLayout.FormControl.formBoundToHeightChange = true;
                        controlLayout.FormControl.addPropertyChangeListener("visible", me);
                        controlLayout.FormControl.controlResizeWithContent();
                    }
                }
            }
        });

        // Each hidden row pulls the rows after it up by its height plus spacing and shrinks the
        // form by the same amount.
        for (int i = 0, length = deferredFormLayout.Rows.size(); i < length; i++) {
            Row row = deferredFormLayout.Rows.get(i);
            if (!row.isVisible()) {
                hideRow(row.getHeightWithRowSpacing() * -1, row.Number, deferredFormLayout);
            }
        }
    }

    /**
     * Finds the row of the first render control whose form control's unique ids match the
     * source's. It then collapses or restores that row only when the row's visibility disagrees
     * with its controls.
     */
    private void resizeFormForVisibility(BaseControlModel formControl, FormLayoutModel formLayoutModel) {
        if (formLayoutModel.getControlLayoutsValue() == null) return;

        int rowNumber = -1;
        for (ControlLayoutModel control : formLayoutModel.getControlLayoutsForRender()) {
            if (control.FormControl.getUniqueIds() == formControl.getUniqueIds()) {
                rowNumber = control.RowNumber;
                break;
            }
        }

        // RowNumber is 1-based; controls never placed in a row have nothing to move.
        if (rowNumber < 1) return;
        Row row = formLayoutModel.Rows.get(rowNumber - 1);
        boolean allHidden = allControlsHiddenInRow(row);

        int heightChange;
        // If getHeightWithRowSpacing gives 40, hiding the row's last visible control moves later
        // rows up 40 and shrinks the form by 40; showing one of its controls again applies +40.
        if (row.isVisible() && allHidden) {
            heightChange = row.getHeightWithRowSpacing() * -1;
            row.setVisible(false);
        } else if (!row.isVisible() && !allHidden) {
            heightChange = row.getHeightWithRowSpacing();
            row.setVisible(true);
        } else {
            return;
        }

        hideRow(heightChange, rowNumber, formLayoutModel);

        row.setVisible(!allHidden);
    }

    /**
     * Applies one control's height change in a single pass over the render controls in list order.
     * Once the source is reached, later controls in its row lying below its old bottom move by the
     * change. Its row grows or shrinks only as far as the other controls in the row allow, and
     * that amount is finally applied to the form height and to the rows after it.
     */
    private void resizeFormProcess(ControlLayoutModel sourceControlLayout, int oldHeight, FormLayoutModel formLayoutModel) {
        boolean rowsChanged = false;
        // shift applied to later controls in the same row
        int heightChange = 0;
        // change applied to the form height and the following rows
        int formHeightChange = 0;
        int minimumTopChange = -1;
        Row rowWithChange = null;
        for (ControlLayoutModel control : formLayoutModel.getControlLayoutsForRender()) {
            // Before the source is found heightChange is 0, so no control moves; shrinking also
            // moves a control starting exactly at the old bottom, growing does not.
            if (control.RowNumber == sourceControlLayout.RowNumber &&
                    ((heightChange < 0 && control.getTop() >= minimumTopChange) ||
                            (heightChange > 0 && control.getTop() > minimumTopChange))) {
                control.setTop(control.getTop() + heightChange);
            }

            if (control.FormControl.getUniqueIds() != sourceControlLayout.FormControl.getUniqueIds())
                continue;

            heightChange = heightChange + control.getHeight() - oldHeight;
            minimumTopChange = control.getTop() + oldHeight;

            for (Row row : formLayoutModel.Rows) {
                if (row.Number == sourceControlLayout.RowNumber) {
                    rowWithChange = row;
                    break;
                }
            }

            // When no row carries the source's number, rowsChanged is not set here, so this value
            // alone never reaches the form.
            if (rowWithChange == null) {
                formHeightChange = heightChange;
                continue;
            }

            // maximumRowBottom ends as the lowest bottom among the row's other controls, or -1
            // when the source is alone in the row.
            int maximumRowBottom = -1;
            for (ControlLayoutModel ctl : rowWithChange.getControlLayouts()) {
                if (ctl == sourceControlLayout) continue;

                if (maximumRowBottom <= ctl.getBottom())
                    maximumRowBottom = ctl.getBottom();
            }

            // Example: the source at top 0 grows from 20 to 50 beside a control ending at 30;
            // heightChange is 30, and 30 exceeds 50 - 30, so the amount is 0 + 50 - 30 = 20 and
            // the row grows by 20, not 30.
            int rowHeightChangeAmount = heightChange;
            if (maximumRowBottom > sourceControlLayout.getBottom() - heightChange) {
                rowHeightChangeAmount = (sourceControlLayout.getTop() + control.getHeight()) - maximumRowBottom;
            }

            // When shrinking, the row only shrinks if the other controls still fit above the
            // shrunken bottom; when growing, only if the source now reaches below them.
            if (maximumRowBottom != -1) {
                if (heightChange < 0 && maximumRowBottom <= rowWithChange.getBottom() + heightChange) {
                    rowWithChange.setHeight(rowWithChange.getHeight() + rowHeightChangeAmount);
                    rowsChanged = true;
                } else if (heightChange > 0 && sourceControlLayout.getBottom() > maximumRowBottom) {
                    rowWithChange.setHeight(rowWithChange.getHeight() + rowHeightChangeAmount);
                    rowsChanged = true;
                }
            } else {
                rowWithChange.setHeight(rowWithChange.getHeight() + rowHeightChangeAmount);
                rowsChanged = true;
            }

            formHeightChange = rowHeightChangeAmount;
        }

        // Height changes of a hidden control, or ones absorbed within its row, leave the form
        // height and later rows as they are.
        if (sourceControlLayout.FormControl.getVisible() && rowsChanged) {
            formLayoutModel.setHeight(formLayoutModel.getHeight() + formHeightChange);

            updateRowMatrixForHeightChange(formHeightChange, sourceControlLayout.RowNumber, formLayoutModel);
        }
    }

    /**
     * Shifts every row numbered after rowNumber, with its controls, by the amount; zero is a
     * no-op.
     */
    public void updateRowMatrixForHeightChange(int heightChangeAmount, int rowNumber, FormLayoutModel formLayoutModel) {
        if (heightChangeAmount == 0) return;

        for (Row row : formLayoutModel.Rows) {
            if (row.Number > rowNumber) {
                row.setTop(row.getTop() + heightChangeAmount);
                for (ControlLayoutModel control : row.getControlLayouts()) {
                    control.setTop(control.getTop() + heightChangeAmount);
                }
            }
        }
    }
}
