/*
 * Renders the control layouts of a form as views inside a RelativeLayout container, and later
 * scrolls to and highlights the controls that fail validation. If render is called before the
 * fragment has a view, the arguments are stored and onCreateView replays the call. Otherwise
 * renderForm resets the control lists and picks the container, either from the activity or from
 * this fragment's own view. It resolves the hosting form from the activity's view model, registers
 * a single listener for "highlightInvalidControls", and then adds one control per layout on the UI
 * thread until cancelled. Rendered controls are kept in a list so that highlighting can map models
 * back to views and onDestroyView can remove their bindings.
 */
package com.beldero.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.beldero.android.R;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ImageControlModel;
import com.beldero.android.ui.common.FormControlDataTemplateSelector;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.formcontrol.BaseControl;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.ui.view.RepeatingSectionItemViewPage;
import com.beldero.android.ui.view.TaskViewPageClassic;
import com.beldero.android.viewmodel.FormViewPageViewModelClassic;
import com.beldero.android.viewmodel.RepeatingSectionItemViewPageViewModel;
import com.beldero.android.viewmodel.TaskViewPageViewModelClassic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class LayoutRenderFragment extends Hilt_LayoutRenderFragment {

    /**
     * Container that control views are added to; it is looked up again on every renderForm call.
     */
    public RelativeLayout canvas;
    private List<RandomColorGeneratorRectanlge> rows;
    private FormControlDataTemplateSelector formControlDataTemplateSelector;
    private List<BaseControl> controls;
    private BaseForm baseForm;
    /**
     * leftOffset, topOffset and useActivityForView hold the arguments of a render call made before
     * the view existed, so that onCreateView can replay it.
     */
    private int leftOffset;
    private int topOffset;
    private View lrcView;
    /**
     * Set in onCreateView; render uses it to choose between rendering now and deferring.
     */
    private boolean isViewCreated;
    private boolean isRenderCalled;
    private boolean useActivityForView;
    /**
     * Checked before each layout is added, so setting it mid-render skips the remaining layouts;
     * nothing in this class resets it to false.
     */
    private boolean _cancelled;
    /**
     * Resolved on the first renderForm call and kept for later renders and for highlighting.
     */
    private BaseForm hostingForm;
    /**
     * Created once, so repeated renders do not register a second listener on the hosting form.
     */
    private PropertyChangeListener highlightListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the hosting activity to be a BelderoBasePage. Any tabs on its tab
        // layout are cleared when this fragment is created.
        final BelderoBasePage activity = (BelderoBasePage) getActivity();
        if(activity.tabLayout != null){
            activity.tabLayout.removeAllTabs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be true before the replayed render below, otherwise render would store its
        // arguments again instead of drawing.
        isViewCreated = true;
        lrcView = inflater.inflate(R.layout.fragment_layout_render, container, false);
        // Replays only the last deferred call, because each deferred call overwrites the stored
        // arguments.
        if(isRenderCalled) {
            render(baseForm, leftOffset, topOffset, useActivityForView);
        }
        return lrcView;
    }

    @Override
    public void onDestroyView() {
        // Every control rendered by the latest renderForm call has its bindings removed before the
        // view is torn down.
        if(controls != null && !controls.isEmpty()) {
            for (BaseControl control : controls) {
                control.removeBindings();
            }
        }

        super.onDestroyView();
    }

    public void setCancelled(boolean value) {
        _cancelled = value;
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    public void render(BaseForm baseForm, int leftOffset, int topOffset) {
        render(baseForm, leftOffset, topOffset, true);
    }

    /**
     * When the view exists, the form is drawn at once; otherwise drawing waits for onCreateView.
     */
    public void render(BaseForm baseForm, int leftOffset, int topOffset, boolean useActivityForView) {
        if(isViewCreated) {
            renderForm(baseForm, leftOffset, topOffset, useActivityForView);
        } else {
            isRenderCalled = true;
            this.baseForm = baseForm;
            this.leftOffset = leftOffset;
            this.topOffset = topOffset;
            this.useActivityForView = useActivityForView;
        }
    }

    private void renderForm(BaseForm baseForm, int leftOffset, int topOffset, boolean useActivityForView) {
        // 1. Check if activity is not null
        if (getActivity() == null) { return; }

        // Starts fresh lists, so controls holds only the controls created by this render.
        initLayoutRenderControl();

        this.baseForm = baseForm;

        // True looks the container up in the whole activity hierarchy; false looks it up only in
        // this fragment's inflated view.
        if(useActivityForView){
            canvas = (RelativeLayout)getActivity().findViewById(R.id.lrf_container);
        } else {
            canvas = (RelativeLayout)lrcView.findViewById(R.id.lrf_container);
        }

        // The form is taken from the view model matching the activity's page type; for any other
        // page type it stays null.
        if(hostingForm == null) {
            BelderoBasePage belderoPageBasePage = (BelderoBasePage) getActivity();
            if (belderoPageBasePage instanceof FormViewPageClassic) {
                hostingForm = ((FormViewPageViewModelClassic) belderoPageBasePage.dataContextAsViewModel()).getForm();
            } else if (belderoPageBasePage instanceof RepeatingSectionItemViewPage) {
                hostingForm = ((RepeatingSectionItemViewPageViewModel) belderoPageBasePage.dataContextAsViewModel()).getItem().getForm();
            } else if (belderoPageBasePage instanceof TaskViewPageClassic) {
                hostingForm = ((TaskViewPageViewModelClassic) belderoPageBasePage.dataContextAsViewModel()).getForm();
            }
        }

        if (highlightListener == null) {
            highlightListener = new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    if (getActivity() == null) { return; }
                    scrollIntoViewAndHighlight();
                }
            };
            hostingForm.addPropertyChangeListener("highlightInvalidControls", highlightListener);
        }

        // Views are created and attached on the UI thread because they are added to the canvas.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2. Loop over the layouts and add each control to the form.

                List<ControlLayoutModel> layoutsForRender = LayoutRenderFragment.this.baseForm.getDefaultFormLayouts().getControlLayoutsForRender();
                //2.b Null check for controlLayoutsForRender
                if(layoutsForRender == null)
                    return;
                for (ControlLayoutModel layout : layoutsForRender) {
                    if (isCancelled()) {
                        return;
                    }
                    addControlToForm(layout);
                }
            }
        });
    }

    /**
     * Runs when the hosting form raises "highlightInvalidControls". The work is posted to the UI
     * thread because it changes backgrounds and scroll position.
     */
    protected final void scrollIntoViewAndHighlight() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // if validation success, there is no invalid controls, and we will return
                if (hostingForm.isValid())
                    return;

                ScrollView parentView = getParentScrollView();

                if (parentView == null)
                    return;
                BaseControl controlToScrollInto = null;
                // Every invalid control that has a rendered view is marked and animated; the first
                // such control in InvalidControls order becomes the scroll target.
                for (BaseControlModel invalidControlModel : hostingForm.InvalidControls) {
                    BaseControl controlView = getControlFromControlModel(invalidControlModel);
                    if (controlView == null)
                        continue;

                    if (controlToScrollInto == null)
                        controlToScrollInto = controlView;


                    controlView.setInvalidBackground();
                    controlView.validationAnimation();
                }

                bringControlIntoView(parentView, controlToScrollInto);
            }
        });

    }

    private void bringControlIntoView(ScrollView main, BaseControl control) {

        if (control == null)
            return;

        // Leaves a 50-pixel margin above the control and clamps at the top: a total top offset of
        // 230 gives 180, while 30 gives 0. The result is then converted to dp before scrolling.
        int offset = Math.max(0, control.DataContext.getTotalTopOffset() - 50);
        int offsetInDp = (int) control.convertPixelToDp(offset);

        main.smoothScrollTo(0, offsetInDp);
    }

    private BaseControl getControlFromControlModel(BaseControlModel basecontrolModel) {
        // Matches by reference (==), not by equals, and returns the first match, or null when the
        // model has no rendered control.
        for(int i = 0; i < controls.size(); i++) {
            BaseControl bc = controls.get(i);
            if(bc.ControlModel == basecontrolModel)
                return bc;
        }
        return null;
    }

    private ScrollView getParentScrollView() {
        // Walks up from the container through its parents and stops at the first ScrollView; the
        // result is null when no ancestor is a ScrollView.
        ViewParent parent = (ViewParent) getActivity().findViewById(R.id.lrf_container);
        while (parent != null) {
            if (parent instanceof ScrollView)
                break;
            parent = parent.getParent();
        }

        return (ScrollView) parent;
    }

    // Reset the template selector and the lists of rendered controls
    private void initLayoutRenderControl() {
        formControlDataTemplateSelector = new FormControlDataTemplateSelector();
        controls = new ArrayList<>();
        rows = new ArrayList<>();
    }

    private void addControlToForm(ControlLayoutModel layout) {
        //need to get controlView based on ControlModel type
        BaseControl control = formControlDataTemplateSelector.selectTemplate(layout, getActivity());

        if(control != null) {
            // For image controls, the layout height is multiplied by the image's factor: a height
            // of 200 with a factor of 0.5 becomes 100, and a factor of 0 leaves the height
            // unchanged.
            if(layout.FormControl instanceof ImageControlModel) {
                double widthPercentage = ((ImageControlModel) layout.FormControl).horizontalAdjustmentFactor;
                if(widthPercentage != 0) {
                    int newWidth = (int) ((layout.getHeight()) * widthPercentage);
                    layout.setHeight(newWidth);
                }
            }
            // The view is created and attached to the canvas before initializeUI runs; only then
            // is the control tracked for highlighting and unbinding.
            View controlView = control.initControlView(getActivity(), layout);
            canvas.addView(controlView);

            //call initializeUI
            control.initializeUI();
            controls.add(control);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Clears any non-blocking message still shown through _uiHelper when the fragment stops.
        _uiHelper.clearNonBlockingMessage();
    }
}
