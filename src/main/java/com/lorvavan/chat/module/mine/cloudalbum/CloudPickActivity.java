/*
 * Lets the user pick one approved photo from the cloud album and returns its url and thumbUrl to
 * the caller. Photos come from CloudAlbumViewModel.albumData and fill a four-column grid with
 * per-photo status. An empty result shows a view whose button opens CloudUploadActivity. A photo
 * is picked either by its check box, tracked as one adapter position, or through
 * PickPreviewActivity, whose index counts only approved photos and is mapped back to an adapter
 * position. After an upload starts, uploadStatus drives a progress overlay and blocks plain exit,
 * then the album reloads.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityCloudAlbumUploadBinding;
import com.lorvavan.chat.databinding.ImageStatusBaseBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DialogUtils;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.ItemViewHolder;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class CloudPickActivity extends VideoChatActivity<ActivityCloudAlbumUploadBinding> {

    /**
     * Request codes that let onActivityResult tell a preview-pick result from an upload result.
     */
    private static final int UPLOAD_PICK = 97;
    private static final int UPLOAD_ADD = 98;

    /**
     * Adapter position of the one checked photo, or -1 when none is checked. At most one photo is
     * checked at a time.
     */
    int selectedPosition = -1;
    private CloudAlbumViewModel viewModel;
    /**
     * Number of paths in the latest upload, used as the progress maximum and in the success
     * message.
     */
    private int selectedCount = 0;

    /**
     * Cleared while an upload runs, so back asks for confirmation instead of finishing.
     */
    private boolean allowExit = true;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CloudPickActivity.class);
        activity.startActivityForResult(intent, requestCode);
        // Slides the new screen in from the bottom while the caller stays in place.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public void initData() {
        binding.titleBar.setOnBackClickListener(v -> onBackPressed());

        binding.recyclerView.init(new HolderFactory() {
            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new ItemViewHolder(parent, R.layout.item_cloud_album) {

                    @Override
                    public void onBind(int position, Object o) {
                        VCProto.CloudAlbum album = (VCProto.CloudAlbum) o;
                        String url = album.url;
                        ImageStatusBaseBinding imageBinding = (ImageStatusBaseBinding) binding;
                        ViewGroup.LayoutParams lp = imageBinding.mRootView.getLayoutParams();
                        // Row height is a quarter of the screen width, matching the four-column
                        // span. On a 1080-pixel-wide screen each cell is 270 pixels tall.
                        lp.height = NetworkUtils.getScreenWidth() / 4;
                        imageBinding.mRootView.setLayoutParams(lp);

                        GlideUtils.loadImage(imageBinding.mIconView, url);

                        imageBinding.mRootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status 1 marks a pickable photo. Tapping any other photo only
                                // shows a toast.
                                if (album.status == 1) {
                                    // Collect only usable photos and find the clicked one's index among them
                                    ArrayList<String> list = new ArrayList<>();
                                    int currentIndex = 0;

                                    int viewIndex = 0;
                                    // Walks every adapter item and skips non-album objects, so
                                    // currentIndex counts only status-1 photos. For example,
                                    // statuses 1, 0, 1 with the third one clicked give two URLs
                                    // and currentIndex 1.
                                    for (Object item : CloudPickActivity.this.binding.recyclerView.getAdapter().items) {
                                        if (item instanceof VCProto.CloudAlbum) {
                                            VCProto.CloudAlbum cloudAlbum = (VCProto.CloudAlbum) item;
                                            if (cloudAlbum.status == 1) {
                                                list.add(cloudAlbum.url);

                                                // The bound object is compared by identity, not by
                                                // URL, to mark the clicked photo.
                                                if (item == album) {
                                                    currentIndex = viewIndex;
                                                }

                                                viewIndex++;
                                            }
                                        }
                                    }
                                    PickPreviewActivity.startActivityForSelect(CloudPickActivity.this, UPLOAD_PICK, currentIndex, list);
                                } else {
                                    Toast.makeText(App.getInstance(), getString(R.string.cloud_album_cannot_pick), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        imageBinding.mCheckView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a different photo moves the check and redraws the old
                                // cell, tapping the checked photo clears it, and tapping with none
                                // checked sets it. For example, with selectedPosition 2, tapping 5
                                // redraws 2 and leaves 5 checked.
                                if (selectedPosition >= 0) {
                                    if (selectedPosition != position) {
                                        int previous = selectedPosition;
                                        selectedPosition = position;
                                        CloudPickActivity.this.binding.recyclerView.notifyPosition(previous);
                                    } else {
                                        selectedPosition = -1;
                                    }
                                } else {
                                    selectedPosition = position;
                                }
                                // Confirm is enabled only while some photo is checked.
                                CloudPickActivity.this.binding.btnConfirm.setEnabled(selectedPosition >= 0);
                                // Redraws the tapped cell so the setSelected call below shows the
                                // new state.
                                CloudPickActivity.this.binding.recyclerView.notifyPosition(position);
                            }
                        });
                        imageBinding.mCheckView.setSelected(selectedPosition == position);

                        // Only status-1 photos show the check box. Status 0 shows the reviewed
                        // label in white, and any other status shows the unapproved label in red.
                        if (album.status == 1) {
                            imageBinding.mCheckView.setVisibility(View.VISIBLE);
                            imageBinding.mStatusView.setVisibility(View.GONE);
                        } else {
                            imageBinding.mCheckView.setVisibility(View.GONE);
                            imageBinding.mStatusView.setVisibility(View.VISIBLE);
                            if (album.status == 0) {
                                imageBinding.mStatusView.setText(R.string.cloud_album_status_reviewed);
                                imageBinding.mStatusView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                imageBinding.mStatusView.setText(R.string.cloud_album_status_unapproved);
                                imageBinding.mStatusView.setTextColor(Color.parseColor("#FFFF2C46"));
                            }
                        }
                    }
                }.holder;
            }

            @Override
            public boolean matches(int position, Object o) {
                // Every item uses this one holder type.
                return true;
            }
        });
        binding.recyclerView.setSpanCount(4);

        binding.layoutEmpty.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudUploadActivity.start(CloudPickActivity.this, UPLOAD_ADD);
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, selectedPosition is -1 and returnPickedAlbum does nothing.
                returnPickedAlbum(new Intent(), selectedPosition);
            }
        });

        viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        viewModel.albumData.observe(this, new Observer<VCProto.CloudAlbumResponse>() {
            @Override
            public void onChanged(VCProto.CloudAlbumResponse response) {
                dismissLoading();
                // A null response and a null photos array both give an empty list. That hides the
                // grid and bottom bar and shows the empty view.
                VCProto.CloudAlbum[] infoList = (response == null) ? null : response.photos;
                List<Object> list = new ArrayList<>();
                if (infoList != null) {
                    list.addAll(Arrays.asList(infoList));
                }

                binding.bottomBar.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);

                binding.layoutEmpty.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

                // Replacing the data leaves selectedPosition as it was, so a checked index now
                // points into the new list.
                binding.recyclerView.setData(list);
            }
        });

        viewModel.uploadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new StringBuilder("CloudAlbumAdd onChanged ").append(integer);
                // A positive value is a progress count, and zero, negative or null ends the
                // upload. Null or -1 reports failure, and any other ending value, such as 0,
                // reports success for selectedCount photos.
                if (integer != null && integer > 0) {
                    binding.progressBar.setProgress(integer);
                    // For example, 3 of 5 uploaded shows 3/5.
                    binding.tvProgress.setText(integer + "/" + selectedCount);
                } else {
                    allowExit = true;
                    binding.uploadingLayout.setVisibility(View.GONE);
                    String message = (integer == null || integer == -1)
                            ? getString(R.string.upload_fail)
                            : getResources().getQuantityString(R.plurals.cloud_album_upload_success, selectedCount, selectedCount);
                    Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
                    // Reloads so new photos appear. The albumData observer then dismisses the
                    // loading indicator.
                    showLoading();
                    viewModel.loadCloudAlbum();
                }
            }
        });

        showLoading();
        viewModel.loadCloudAlbum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album_upload;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPLOAD_PICK) {
                // The preview returns an index among approved photos, which is converted to an
                // adapter position before the item is read. A missing index stays -1, and
                // returnPickedAlbum then does nothing.
                returnPickedAlbum(data, adapterPositionOfApproved(data.getIntExtra("position", -1)));
            } else if (requestCode == UPLOAD_ADD) {
                // Stays false until uploadStatus reports the end.
                allowExit = false;
                // Collecting into a set uploads and counts each distinct path once.
                HashSet<String> paths = new HashSet<>(data.getStringArrayListExtra("selected"));
                binding.uploadingLayout.setOnClickListener(v -> noOp(v));
                binding.uploadingLayout.setVisibility(View.VISIBLE);
                selectedCount = paths.size();
                binding.progressBar.setProgress(0);
                // Progress maximum equals the path count, so the bar fills as uploadStatus
                // approaches selectedCount.
                binding.progressBar.setMax(selectedCount);
                binding.tvProgress.setText("0/" + selectedCount);
                viewModel.uploadAlbum(paths);
            }
        }
    }

    /**
     * Maps an index among approved photos to its adapter position, or -1 when there is none.
     */
    private int adapterPositionOfApproved(int previewIndex) {
        List list = binding.recyclerView.getAdapter().items;
        int seen = 0;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof VCProto.CloudAlbum && ((VCProto.CloudAlbum) item).status == 1) {
                // For example, with statuses 0, 1, 2, 1 and previewIndex 1, the approved items sit
                // at positions 1 and 3, so 3 is returned.
                if (seen == previewIndex) {
                    return i;
                }
                seen++;
            }
        }
        return -1;
    }

    private void returnPickedAlbum(Intent data, int position) {
        List list = binding.recyclerView.getAdapter().items;
        // Checks bounds and type before the cast. An invalid position leaves the activity open
        // with no result set.
        if (position >= 0
                && position < list.size()
                && list.get(position) instanceof VCProto.CloudAlbum) {
            VCProto.CloudAlbum album = (VCProto.CloudAlbum) list.get(position);
            data.putExtra("url", album.url);
            data.putExtra("thumbUrl", album.thumbUrl);
            // Returns the intent it was given, so extras from the preview result travel along with
            // url and thumbUrl.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // During an upload, back shows a dialog. Its first action finishes the activity and its
        // second is empty.
        if (allowExit) {
            finish();
        } else {
            DialogUtils.showMessageDialog(this, getString(R.string.do_you_really_want_to_quit),
                    new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
        }
    }

    private static void noOp(View v) {
        /* Swallows clicks while the upload overlay is shown. */
    }
}
