/*
 * Shows a title-less dialog holding the message and an OK button that dismisses it; each call
 * builds a new Dialog.
 */
package com.quatavia.feed_australia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.quatavia.databinding.ErroralertBinding;

/**
 * The Feed Australia error dialog: the message and an OK button that closes it.
 */
public class ErrorAlert {

    public static void alertDialog(Activity activity, String message) {
        // A null or finishing activity gets no dialog, since showing one there risks a window
        // error.
        if (activity == null || activity.isFinishing()) return;
        ErroralertBinding binding = ErroralertBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        // Has to precede setContentView, because window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.message.setText(message);
        binding.btnOkay.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
