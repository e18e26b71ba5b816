/*
 * Builds and shows a simple two-button dialog from the dialog_simple layout, with the message in
 * its body view and a callback for each button. showMessageDialog passes a null label, so the ok
 * button keeps the text the layout gives it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mumu.videochat.india.R;

public final class DialogUtils {

    public static void showMessageDialog(Context context, String message, Runnable okRunnable, Runnable cancelRunnable) {
        showDialog(context, message, null, okRunnable, cancelRunnable);
    }

    public static void showDialog(Context context, String message, String okMessage,
                                  Runnable okRunnable, Runnable cancelRunnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();

        TextView body = contentView.findViewById(R.id.body);
        body.setText(message);
        // Each button dismisses the dialog first and then runs its callback; both Runnables are
        // called without a null check, so callers must pass non-null ones.
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            cancelRunnable.run();
        });

        TextView okText = contentView.findViewById(R.id.ok);
        if (okMessage != null) {
            okText.setText(okMessage);
        }

        okText.setOnClickListener(v -> {
            dialog.dismiss();
            okRunnable.run();
        });

        dialog.show();
    }
}
