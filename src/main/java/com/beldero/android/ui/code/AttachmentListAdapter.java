/*
 * Renders each AttachmentItem as a row from a template layout showing its file name and formatted
 * size, plus a delete checkbox that appears only in delete mode. While binding, the adapter
 * subscribes one shared listener to each item's "downloadState" changes. Any such change redraws
 * the whole list through notifyDataSetChanged. Checkbox clicks write the checked state back into
 * the item's isSelected field.
 */
package com.beldero.android.ui.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.FileSizeConverter;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.model.AttachmentItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class AttachmentListAdapter extends ArrayAdapter<AttachmentItem> {
    public IAttachmentHelper AttachmentHelper;
    /**
     * Read during each getView, so a change shows only after rows are rebound, for example via
     * notifyDataSetChanged.
     */
    public boolean DeleteModeEnabled;

    // Items already observed, so each item gets the shared listener once however often it is bound.
    private final Set<AttachmentItem> mObservedItems =
            Collections.newSetFromMap(new WeakHashMap<AttachmentItem, Boolean>());

    /**
     * One listener instance serves every item; it ignores the event contents and asks the list to
     * rebind all visible rows.
     */
    private final PropertyChangeListener mDownloadStateListener = new PropertyChangeListener() {
        @Override public void propertyChange(PropertyChangeEvent event) {
            notifyDataSetChanged();
        }
    };

    public AttachmentListAdapter(Context context, int textViewResourceId, List<AttachmentItem> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // When getItem returns null, the row is returned without touching its views.
        AttachmentItem attachmentItem = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.template_attachment_listing_item, parent, false);
        }
        if (attachmentItem != null) {

            TextView filename = (TextView) convertView.findViewById(R.id.template_attachment_listing_item_filename);
            filename.setText(attachmentItem.getFileName());

            TextView size = (TextView) convertView.findViewById(R.id.template_attachment_listing_item_size);

            size.setText(FileSizeConverter.convert(attachmentItem.getSize()));
            if (mObservedItems.add(attachmentItem)) {
                attachmentItem.addPropertyChangeListener("downloadState", mDownloadStateListener);
            }

            CheckBox deleteCheckBox = (CheckBox) convertView.findViewById(R.id.template_attachment_listing_item_delete);
            // Rows are recycled, so the position is stored on the checkbox and read back on click,
            // which resolves whichever item the row currently shows; each bind replaces the
            // previous click listener.
            deleteCheckBox.setTag(position);
            deleteCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AttachmentItem attachment = (AttachmentItem) getItem((int) (Integer) v.getTag());
                    attachment.isSelected = ((CheckBox) v).isChecked();
                }
            });
            deleteCheckBox.setVisibility(DeleteModeEnabled ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }
}
