/*
 * RecyclerView adapter that shows one round swatch per color in the supplied list and reports taps
 * through a listener. Each swatch is drawn at bind time as a white disc with the chosen color
 * inset inside it, set as the background of the item's color view. The adapter keeps the caller's
 * list by reference, so list positions and RecyclerView positions must stay aligned; the click
 * handler reads the color from that list at the holder's current adapter position.
 */
package com.beldero.ninteximageannotation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.beldero.android.R;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
    private Context context;
    private List<Integer> colorPickerColors;
    private OnColorPickerClickListener onColorPickerClickListener;
    private LayoutInflater inflater;

    public ColorPickerAdapter(Context context,List<Integer> colorPickerColors , OnColorPickerClickListener onColorPickerClickListener) {
        this.context = context;
        this.colorPickerColors = colorPickerColors;
        this.onColorPickerClickListener = onColorPickerClickListener;
        // Created once here and reused for every row inflated in onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View colorPickerView = holder.colorPickerView;
        // Set on every bind, so a recycled row shows its swatch whatever the layout's default
        // visibility.
        colorPickerView.setVisibility(View.VISIBLE);
        int color = colorPickerColors.get(position);
        ShapeDrawable colorOval = new ShapeDrawable(new OvalShape());
        colorOval.setIntrinsicHeight(20);
        colorOval.setIntrinsicWidth(20);
        colorOval.setBounds(new Rect(0, 0, 20, 20));
        colorOval.getPaint().setColor(color);
        ShapeDrawable rimOval = new ShapeDrawable(new OvalShape());
        rimOval.setIntrinsicHeight(5);
        rimOval.setIntrinsicWidth(5);
        rimOval.setBounds(new Rect(0, 0, 5, 5));
        rimOval.getPaint().setColor(Color.WHITE);
        // LayerDrawable nests padding by default, so this 10-pixel padding on the bottom layer
        // insets the color oval by 10 pixels on each side; on a 60-pixel view the color disc is 40
        // pixels across inside a 10-pixel white ring.
        rimOval.setPadding(10, 10, 10, 10);
        // Array order is drawing order: the white rim is painted first and the color oval over it.
        Drawable[] layers = {rimOval, colorOval};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        colorPickerView.setBackground(layerDrawable);
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View colorPickerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorPickerView = itemView.findViewById(R.id.color_picker_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when the adapter was given no listener.
                    if (onColorPickerClickListener != null) {
                        onColorPickerClickListener.onColorPickerClickListener(colorPickerColors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }
}
