/*
 * Displays one chapter, passed as JSON in the arguments, and forwards the OK tap to a listener the
 * caller sets. getInstance attaches the argument bundle; onCreateView parses it with Gson, fills
 * the title and renders the description from HTML, then wires OK. Nothing here dismisses the
 * dialog, so closing it is up to the listener.
 */
package com.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.text.HtmlCompat;

import com.R;
import com.app.model.ChapterModel;
import com.google.gson.Gson;

/**
 * Shows a chapter's name and description; "DATA" holds the chapter as JSON. OK reports
 * BUTTON_POSITIVE.
 */
public class DescriptionDialog extends AppCompatDialogFragment {

    private OnClickListener onClickListener;

    public static DescriptionDialog getInstance(Bundle bundle) {
        DescriptionDialog dialog = new DescriptionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_description, container, false);
        // getArguments must not be null, so create the dialog through getInstance; a missing
        // "DATA" string makes Gson return null and the texts stay as the layout has them.
        ChapterModel model = new Gson().fromJson(getArguments().getString("DATA"), ChapterModel.class);
        if (model != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(model.getName());
            ((TextView) view.findViewById(R.id.tv_description)).setText(
                    HtmlCompat.fromHtml(model.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the OK tap does nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        return view;
    }

    /**
     * Local interface so callers receive the Dialog object and a DialogInterface button constant.
     */
    public interface OnClickListener {

        void onClick(Dialog dialog, int which);
    }
}
