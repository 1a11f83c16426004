/*
 * Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Google Places
 * SDK), with only the members the app calls. It is a plain text field that shows the text the app
 * sets. With no Places server here it runs no search, so the place fields and the location bias,
 * which would shape that search, are taken and not used.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private CharSequence text = "";
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setText(text);
        return input;
    }

    @Override
    public void onDestroyView() {
        input = null;
        super.onDestroyView();
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        return this;
    }

    public AutocompleteSupportFragment setLocationBias(RectangularBounds bounds) {
        return this;
    }

    public AutocompleteSupportFragment setText(CharSequence value) {
        text = value == null ? "" : value;
        if (input != null) {
            input.setText(text);
        }
        return this;
    }
}
