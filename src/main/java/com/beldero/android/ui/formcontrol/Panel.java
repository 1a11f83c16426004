/*
 * Hosts a nested form layout inside a panel. setInitialState gives the panel's content frame a
 * fresh view id and adds a LayoutRenderFragment to it. It then builds a Form from the model's
 * inner layout, registers it and renders it at the data context's left and top. It also shows the
 * optional title and a background image loaded from local storage; between setupBindings and
 * removeBindings that image is reloaded on the main thread when backgroundImageUrl changes.
 * Background color and image go to the validation-border layout, and the border drawable goes to
 * the root layout.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.AndroidApiHelper;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.InlineValidationSummary;
import com.beldero.android.ui.fragment.LayoutRenderFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

public class Panel extends BaseControl
{
    /**
     * Hilt entry point giving this view, built from a plain Context, the singleton storage and
     * form-layout helpers.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface PanelEntryPoint
    {
        ILocalStorageHelper localStorageHelper();

        IFormLayoutHelper formLayoutHelper();
    }

    /**
     * Counter shared by every Panel, starting at 100: the first panel's frame gets id 100, the
     * next 101, and so on.
     */
    private static int uniqueId = 100;

    private RelativeLayout root;
    private ViewGroup backgroundContainer;
    private LayoutRenderFragment lrc;
    private PanelControlModel panelControlModel;
    private TextView titleView;
    private InlineValidationSummary _inlineValidationSummary;
    private RelativeLayout _validationBorder;
    /**
     * Kept so updateBackgroundImage and initializeOnDataContextLoaded can reach the helpers; it is
     * assigned first in setInitialState because both are called later in that method.
     */
    private PanelEntryPoint panelEntryPoint;

    public Panel(Context context)
    {
        super(context);
    }

    @Override
    protected int getResourceId()
    {
        return R.layout.control_panel;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid)
    {
        if (isValid)
        {
            _inlineValidationSummary.setVisibility(GONE);
            _validationBorder.setBackgroundResource(0);
        }
        else
        {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState()
    {
        panelEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), PanelEntryPoint.class);
        panelControlModel = (PanelControlModel) DataContext.FormControl;

        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_panel_inline_validation_summary);
        _validationBorder = (RelativeLayout) containerView.findViewById(R.id.control_panel_validation_border);

        FrameLayout frame = (FrameLayout) containerView.findViewById((R.id.panel_content_frame));
        // The frame must carry this id before the fragment transaction, since add() targets the
        // container by id.
        frame.setId(uniqueId);

        lrc = new LayoutRenderFragment();
        // Needs a BelderoBasePage context; otherwise retrieveFragmentManager() returns null and
        // this throws. commitAllowingStateLoss also commits after state is saved, at the risk of
        // losing the transaction on restore.
        retrieveFragmentManager().beginTransaction().add(uniqueId, lrc).commitAllowingStateLoss();

        // Each panel needs its own container id so its fragment is not shared with another panel.
        uniqueId++;

        titleView = (TextView) containerView.findViewById(R.id.control_panel_title);
        // A null or empty title hides the title view instead of showing a blank line.
        if (StringExtensions.isNullOrEmpty(panelControlModel.getPanelTitle()))
        {
            titleView.setVisibility(GONE);
        }
        else
        {
            titleView.setText(panelControlModel.getPanelTitle());
        }

        root = (RelativeLayout) containerView.findViewById(R.id.control_panel_root);
        // The validation border layout doubles as the background container
        backgroundContainer = (ViewGroup) containerView.findViewById((R.id.control_panel_validation_border));
 
        // Called only after backgroundContainer is assigned, because the image is set on that
        // view.
        updateBackgroundImage();

        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();

        // The nested form is rendered after the base-class setup and uses the data context's left
        // and top.
        initializeOnDataContextLoaded();

        String name = setControlViewNameForAutomatedTesting(ControlModel, containerView);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", name));
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt)
    {
        super.propertyChange(evt);

        String prop = evt.getPropertyName();
        if (prop.equals("backgroundImageUrl"))
        {
            // Posting to the main looper lets the event arrive on any thread while the view is
            // still changed on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    updateBackgroundImage();
                }
            });
        }
    }

    @Override
    public void setupBindings()
    {
        super.setupBindings();
        ControlModel.addPropertyChangeListener("backgroundImageUrl", this);
    }

    @Override
    public void removeBindings()
    {
        super.removeBindings();
        ControlModel.removePropertyChangeListener("backgroundImageUrl", this);
    }

    @Override
    public void setBackgroundColor(int backgroundColor)
    {
        backgroundContainer.setBackgroundColor(backgroundColor);
    }

    private FragmentManager retrieveFragmentManager()
    {
        // Returns null for any context that is not a BelderoBasePage.
        if (getContext() instanceof BelderoBasePage)
        {
            BelderoBasePage frag = (BelderoBasePage)getContext();
            return frag.getSupportFragmentManager();
        }
        return null;
    }

    private void initializeOnDataContextLoaded()
    {
        // Skipped when the data context's form control is null; a non-panel model would already
        // have failed the cast in setInitialState.
        if (panelControlModel != null)
        {
            IFormLayoutHelper formLayoutHelper = panelEntryPoint.formLayoutHelper();
            Form form = new Form();
            form.setDefaultFormLayouts(panelControlModel.innerLayout);

            formLayoutHelper.registerForm(form);

            lrc.render(form, DataContext.getLeft(), DataContext.getTop(), false);
        }
    }

    @Override
    public void initializeUI()
    {
        super.initializeUI();
        createBorders();
    }

    @Override
    protected void setBorderDrawable(LayerDrawable drawable)
    {
        // The border drawable goes on the root, and the validation border is inset by the border
        // width on every side so it sits inside the drawn border; a width of 2 gives margins of 2.
        root.setBackground(drawable);

        RelativeLayout.LayoutParams validationBoarderParams = (RelativeLayout.LayoutParams)_validationBorder.getLayoutParams();
        int borderWith = ControlModel.BorderWidth;
        validationBoarderParams.setMargins(borderWith, borderWith, borderWith, borderWith);
    }


    private void updateBackgroundImage()
    {
        String imageUrl = panelControlModel.getBackgroundImageUrl();
        // A null or empty URL returns early, so an image set earlier stays in place.
        if (StringExtensions.isNullOrEmpty(imageUrl))
        {
            return;
        }
        // Only URLs starting with "Data" are loaded: "/" is prepended and the result is resolved
        // to a local path. A file that cannot be decoded gives a null drawable and is skipped, and
        // other URLs are ignored.
        if (imageUrl.startsWith("Data"))
        {
            String path = panelEntryPoint.localStorageHelper().generateOfflineFullPath("/" + imageUrl);
            Log.d("IMAGEURL", path);
            Drawable drawable = Drawable.createFromPath(path);

            if (drawable != null && containerView != null)
            {
                ViewGroup controlPanelValidationBorder = containerView.findViewById(R.id.control_panel_validation_border);
                if (controlPanelValidationBorder != null)
                {
                    AndroidApiHelper.setBackground(backgroundContainer, drawable);
                }
            }
        }
    }

    @Override
    protected void setFontColor(int color)
    {
        //Font Color Customization doesn't Supported for Panel
    }
}
