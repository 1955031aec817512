/*
 * Shows the help layout as a dialog fragment: ButterKnife binds its views when the view is created
 * and releases them when it is destroyed, and the one accept button dismisses the dialog.
 */
package com.galsavik.signal.ui.dialogues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavik.signal.R;

/**
 * Tells how the meter, details and history work; btnAceptar closes it.
 */
public class HelpDialogue extends DialogFragment {

    public static final String TAG = HelpDialogue.class.getSimpleName();

    private Unbinder unbinder;

    public static HelpDialogue newInstance() {
        return new HelpDialogue();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_help, container, false);
        // The binding is kept so onDestroyView can release it, and this call also wires the
        // OnClick handler below to btnAceptar.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass drops the bound view references and click listener once
        // the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.btnAceptar)
    public void closeDialogue(View view) {
        dismiss();
    }
}
