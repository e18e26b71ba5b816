/*
 * Adds multi-selection for uploading to the photo preview: a toggle marks or unmarks the photo on
 * screen, and the upload button shows the count and is enabled only when something is picked. The
 * selection starts from the caller's list and is capped both by the album's remaining room and by
 * eight photos per batch. Every exit, by back or by upload, returns the selection through
 * CloudAlbumViewModel.finishWithSelection, with RESULT_CANCELED or RESULT_OK.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashSet;

public class UploadPreviewActivity extends PickPreviewActivity {
    private HashSet<String> selectedPaths;
    /**
     * Photos already in the album; this number plus the pending selection must stay below
     * maxCount.
     */
    private int validCount;
    private int maxCount;

    /**
     * 选择并上传
     */
    public static void startActivityForUpload(Activity activity, int position, ArrayList<String> album, ArrayList<String> selected, int validCount, int maxCount) {
        Intent intent = new Intent(activity, UploadPreviewActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("valid", validCount);
        intent.putExtra("limit", maxCount);
        intent.putStringArrayListExtra("album", album);
        intent.putStringArrayListExtra("selected", selected);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected final void readIntent() {
        super.readIntent();
        validCount = getIntent().getIntExtra("valid", 0);
        // Without these extras, nothing counts as already used and the album limit is 50.
        maxCount = getIntent().getIntExtra("limit", 50);
    }

    @Override
    protected final void initSelection() {
        ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
        if (selected != null) {
            // A set drops duplicate paths and gives the per-page membership checks a fast lookup.
            selectedPaths = new HashSet<>(selected);
        }
    }

    @Override
    protected final void bindConfirmButton() {
        this.binding.uploadButton.setEnabled(!selectedPaths.isEmpty());
        this.binding.uploadButton.setOnClickListener(this::onConfirmClick);
        this.binding.uploadButton.setText(getString(R.string.upload, selectedPaths.size()));
    }

    private void onConfirmClick(View v) {
        finishPreview(RESULT_OK);
    }

    @Override
    protected final void bindExtraViews() {
        this.binding.confirmButton.setVisibility(View.VISIBLE);
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (binding.confirmButton.isSelected()) {
                    binding.confirmButton.setSelected(false);
                    // Unmarking removes the photo now on screen, found by its list index.
                    selectedPaths.remove(photoPaths.get(currentIndex));
                } else {
                    // Adds stored and pending photos: 45 stored plus 5 picked against a limit of
                    // 50 gives 50, so a sixth pick is refused with a toast.
                    if (validCount + selectedPaths.size() >= maxCount) {
                        Toast.makeText(App.getContext(),
                                getString(R.string.cloud_album_limit_reached, maxCount),
                                Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    // Caps one batch at 8 picks; the album limit is checked first, so its message
                    // is the one shown when both apply.
                    if (selectedPaths.size() >= 8) {
                        Toast.makeText(App.getContext(),
                                getString(R.string.cloud_album_select_limit_reached),
                                Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    binding.confirmButton.setSelected(true);
                    selectedPaths.add(photoPaths.get(currentIndex));
                }
                // Refreshed after either toggle, so the count label and the disabled-when-empty
                // rule stay in step.
                binding.uploadButton.setText(getString(R.string.upload, selectedPaths.size()));
                binding.uploadButton.setEnabled(!selectedPaths.isEmpty());
            }
        });
    }

    @Override
    protected final void updatePageState() {
        // Runs on every page change, so the toggle shows whether the newly displayed photo is
        // selected.
        this.binding.confirmButton.setSelected(selectedPaths.contains(photoPaths.get(currentIndex)));
    }

    @Override
    protected final void finishPreview(int result) {
        // Back also arrives here with RESULT_CANCELED, so the caller still receives the selection
        // made so far.
        CloudAlbumViewModel.finishWithSelection(this, result, selectedPaths);
    }
}
