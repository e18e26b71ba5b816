/*
 * Shows the current user's cloud photo album as a four-column grid whose first cell is an "add"
 * tile (a null item) followed by the album photos. It lets the user open a photo in a viewer,
 * select and delete photos, and upload new ones. tryLazyInit wires the toolbar, two holder
 * factories and three LiveData observers on CloudAlbumViewModel, then starts the first load. The
 * album and delete observers both rebuild the grid and recount uploadedCount. onActivityResult
 * starts an upload whose progress comes back through uploadStatus, and a finished or failed upload
 * reloads the list.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.AlbumBaseBinding;
import com.lorvavan.chat.databinding.FrameBaseBinding;
import com.lorvavan.chat.databinding.ImageStatusBaseBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.AlbumToolbar;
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

public final class CloudAlbumFragment extends BindingVisibilityFragment<AlbumBaseBinding> {

    private CloudAlbumViewModel viewModel;

    /**
     * Album ids checked in edit mode. Created in tryLazyInit, so it is null before that runs.
     * Cleared on every album or delete response and on cancel.
     */
    HashSet<String> selectedIds;

    /**
     * Default cap of 50 until a non-null album response replaces it. The add tile compares it with
     * uploadedCount before opening the upload screen.
     */
    int photoLimit = 50;
    /**
     * Number of photos in the latest response whose status is not 2.
     */
    int uploadedCount = 0;
    /**
     * Number of photos picked for the current upload. Used as the progress bar maximum, in the
     * "n/total" text and in the success message.
     */
    private int pendingCount = 0;
    /**
     * Set false when an upload starts in onActivityResult and true again once uploadStatus reports
     * an end. handleBack asks for confirmation while it is false.
     */
    private boolean canExitDirectly = true;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static CloudAlbumFragment newInstance() {
        Bundle args = new Bundle();
        CloudAlbumFragment fragment = new CloudAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any click or observer here works, because it creates selectedIds and
     * viewModel. It ends by showing the loading dialog and requesting the album.
     */
    @Override
    public void tryLazyInit() {
        selectedIds = new HashSet<>();

        // toolbar
        binding.toolbar.setModeListener(new AlbumToolbar.ModeListener() {
            @Override
            public void onEditClick() {
                // Entering edit mode drops the null add tile at index 0, so only photos stay
                // selectable. Delete-confirm and cancel put a null back at index 0.
                binding.recyclerView.getAdapter().items.remove(0);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onDeleteClick() {
                // With nothing selected, no dialog is shown.
                if (selectedIds.isEmpty()) {
                    return;
                }
                // The prompt is pluralised on the selection count, for example the "3" form when
                // three photos are checked.
                DialogUtils.showDialog(getActivity(),
                        getResources().getQuantityString(R.plurals.cloud_album_delete,
                                selectedIds.size(), selectedIds.size()),
                        getString(R.string.delete),
                        new Runnable() {
                            @Override
                            public void run() {
                                showLoadingDialog();
                                // The delete result reaches viewModel through
                                // CloudAlbumDeleteCallback, which fires the deleteResult observer
                                // below. selectedIds is left intact here so that observer can
                                // still count it for its toast.
                                ApiProvider.requestCloudAlbumDelete(null,
                                        selectedIds.toArray(new String[selectedIds.size()]),
                                        new CloudAlbumDeleteCallback(viewModel));

                                // Restores the add tile at once, before the server answers; the
                                // delete observer later replaces the whole list anyway.
                                Object add = null;
                                binding.recyclerView.getAdapter().items.add(0, add);
                                binding.recyclerView.getAdapter().notifyDataSetChanged();

                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
            }

            @Override
            public void onCancelClick() {
                // Cancelling drops every selection and puts the add tile back at the head of the
                // list.
                selectedIds.clear();

                Object add = null;
                binding.recyclerView.getAdapter().items.add(0, add);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onBackClick() {
                handleBack();
            }
        });

        // recycler view
        binding.recyclerView.init(new HolderFactory() {
            @Override
            public boolean matches(int type, Object item) {
                // Null items are the add tile; album entries are matched by the second factory.
                return item == null;
            }

            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new ItemViewHolder<Object, FrameBaseBinding>(parent, R.layout.item_cloud_album_add) {
                    @Override
                    public void bind(int pos, Object item) {
                        ViewGroup.LayoutParams layoutParams = binding.mRootView.getLayoutParams();
                        // Height is a quarter of the screen width to fit the four-column span set
                        // below.
                        layoutParams.height = NetworkUtils.getScreenWidth() / 4;
                        binding.mRootView.setLayoutParams(layoutParams);

                        binding.mRootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At or past the cap the upload screen is not opened, for example
                                // 50 uploaded of 50. Otherwise the current count and cap are
                                // passed to CloudUploadActivity.
                                if (uploadedCount >= photoLimit) {
                                    Toast.makeText(App.getContext(), getString(R.string.cloud_album_limit_reached, photoLimit), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                CloudUploadActivity.startWithLimit(getActivity(), 0, uploadedCount, photoLimit);
                            }
                        });
                    }
                }.holder;
            }
        }, new HolderFactory() {
            @Override
            public boolean matches(int type, Object item) {
                return item instanceof VCProto.CloudAlbum;
            }

            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new ItemViewHolder<Object, ImageStatusBaseBinding>(parent, R.layout.item_cloud_album) {
                    @Override
                    public void bind(int pos, Object item) {
                        VCProto.CloudAlbum album = (VCProto.CloudAlbum) item;
                        ViewGroup.LayoutParams layoutParams = binding.mRootView.getLayoutParams();
                        layoutParams.height = NetworkUtils.getScreenWidth() / 4;
                        binding.mRootView.setLayoutParams(layoutParams);

                        GlideUtils.loadImage(binding.mIconView, album.url);

                        // toggle check view
                        if (CloudAlbumFragment.this.binding.toolbar.isEditMode()) {
                            binding.mCheckView.setVisibility(View.VISIBLE);
                            binding.mCheckView.setSelected(selectedIds.contains(album.id));
                        } else {
                            binding.mCheckView.setVisibility(View.GONE);
                        }

                        binding.mRootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Collects the URLs of all album items in adapter order, skipping
                                // the null tile. It also finds the tapped item's index by
                                // identity. Example: items [null, A, B, C] and a tap on B give
                                // urls [A, B, C], p = 1, c = 3.
                                ArrayList<String> urls = new ArrayList<>();

                                int p = 0, c = 0;
                                for (Object i : CloudAlbumFragment.this.binding.recyclerView.getAdapter().items) {
                                    if (i instanceof VCProto.CloudAlbum) {
                                        urls.add(((VCProto.CloudAlbum) i).url);
                                        if (i == album) {
                                            p = c;
                                        }
                                        c++;
                                    }
                                }

                                // reverse the index for right-to-left layouts
                                if (NetworkUtils.isRtl()) {
                                    c--;
                                    p = c - p;
                                }
                                VideoPhotoActivity.start(getActivity(), p, null, urls, InfoCacheManager.getCurrentUserJid());
                            }
                        });

                        // item selection
                        int position = pos;
                        binding.mCheckView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectedIds.contains(album.id)) {
                                    selectedIds.remove(album.id);
                                } else {
                                    selectedIds.add(album.id);
                                }

                                CloudAlbumFragment.this.binding.recyclerView.notifyPosition(position);
                            }
                        });

                        // status
                        if (album.status == 1) {
                            binding.mStatusView.setVisibility(View.GONE);
                        } else {
                            binding.mStatusView.setVisibility(View.VISIBLE);

                            if (album.status == 0) {
                                // reviewed
                                binding.mStatusView.setText(R.string.cloud_album_status_reviewed);
                                binding.mStatusView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                binding.mStatusView.setText(R.string.cloud_album_status_unapproved);
                                binding.mStatusView.setTextColor(Color.parseColor("#FFFF2C46"));
                            }
                        }
                    }
                }.holder;
            }
        });
        // Four columns, matching the quarter-width cell height.
        binding.recyclerView.setSpanCount(4);

        // add button
        binding.viewModel.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudUploadActivity.start(getActivity(), 0);
            }
        });

        viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        viewModel.albumData.observe(this, new Observer<VCProto.CloudAlbumResponse>() {
            @Override
            public void onChanged(VCProto.CloudAlbumResponse cloudAlbumResponse) {
                // A null response keeps the previous photoLimit. A null or empty photo list
                // disables edit mode and shows the empty view.
                if (cloudAlbumResponse != null) {
                    photoLimit = cloudAlbumResponse.photoLimit;
                }

                VCProto.CloudAlbum[] photos = cloudAlbumResponse == null ? null : cloudAlbumResponse.photos;

                selectedIds.clear();
                binding.toolbar.setEditable(photos != null && photos.length > 0);

                dismissLoading();
                if (photos != null && photos.length > 0) {
                    uploadedCount = 0;
                    for (VCProto.CloudAlbum p : photos) {
                        // Status 2 photos do not count toward the cap. For example, statuses [1,
                        // 0, 2] give uploadedCount = 2.
                        if (p.status != 2) {
                            uploadedCount++;
                        }
                    }
                    List<Object> items = new ArrayList<>();
                    // Leading null becomes the add tile through the first holder factory.
                    items.add(null);
                    List<VCProto.CloudAlbum> cloudAlbumList = Arrays.asList(photos);
                    items.addAll(cloudAlbumList);
                    binding.recyclerView.setData(items);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.viewModel.emptyView.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setData(null);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.viewModel.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.deleteResult.observe(this, new Observer<VCProto.CloudAlbumDeleteResponse>() {
            @Override
            public void onChanged(VCProto.CloudAlbumDeleteResponse cloudAlbumDeleteResponse) {
                // The toast counts selectedIds before it is cleared below, so these two steps must
                // stay in this order.
                Toast.makeText(App.getContext(),
                        getResources().getQuantityString(R.plurals.cloud_album_delete_success,
                                selectedIds.size(), selectedIds.size()),
                        Toast.LENGTH_LONG).show();

                // Rebuilds the grid the same way as the album observer, from the photo list
                // returned by the delete.
                VCProto.CloudAlbum[] photos = cloudAlbumDeleteResponse == null ? null : cloudAlbumDeleteResponse.photos;

                selectedIds.clear();
                binding.toolbar.setEditable(photos != null && photos.length > 0);

                dismissLoading();
                if (photos != null && photos.length > 0) {
                    uploadedCount = 0;
                    for (VCProto.CloudAlbum p : photos) {
                        if (p.status != 2) {
                            uploadedCount++;
                        }
                    }
                    List<Object> items = new ArrayList<>();
                    items.add(null);
                    items.addAll(Arrays.asList(photos));
                    binding.recyclerView.setData(items);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.viewModel.emptyView.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setData(null);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.viewModel.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        /*
         * upload status update:
         * >0 update progress
         * -1 or null upload failed, otherwise upload finished; both reload the list
         */
        viewModel.uploadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer uploadStatus) {
                String s = "CloudAlbumAdd onChanged ";
                s += uploadStatus;
                // Null or non-positive means the upload ended. Back works again, the overlay hides
                // and the album reloads. Only null and -1 show the failure toast; 0 and other
                // negatives show the success message with pendingCount.
                if (uploadStatus == null || uploadStatus <= 0) {
                    canExitDirectly = true;
                    binding.toolbar.setEditable(false);
                    binding.container.setVisibility(View.GONE);

                    String msg;
                    if (uploadStatus == null || uploadStatus == -1) {
                        msg = getString(R.string.upload_fail);
                    } else {
                        msg = getResources().getQuantityString(R.plurals.cloud_album_upload_success, pendingCount, pendingCount);
                    }
                    Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
                    showLoadingDialog();
                    viewModel.loadCloudAlbum();
                } else {
                    // Positive values are completed steps against the bar maximum pendingCount.
                    // For example, 2 with five picked shows "2/5".
                    binding.loadingBar.setProgress(uploadStatus);
                    binding.emptyText.setText(uploadStatus + "/" + pendingCount);
                }
            }
        });

        // The loading dialog is dismissed by whichever observer handles the response.
        showLoadingDialog();
        viewModel.loadCloudAlbum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK starts an upload. The picked ids arrive as the "selected" string list
        // extra.
        if (resultCode == Activity.RESULT_OK) {

            // Editing is disabled and direct exit is blocked until uploadStatus reports an end.
            binding.toolbar.setEditable(false);
            canExitDirectly = false;

            // This local set shadows the selectedIds field, so the upload choice never mixes with
            // the deletion selection.
            HashSet<String> selectedIds = new HashSet<>(data.getStringArrayListExtra("selected"));
            // A click listener on the visible overlay keeps taps from reaching the grid beneath
            // during the upload.
            binding.container.setOnClickListener(v -> onAddClick(v));
            binding.container.setVisibility(View.VISIBLE);
            pendingCount = selectedIds.size();
            binding.loadingBar.setProgress(0);
            binding.loadingBar.setMax(pendingCount);
            binding.emptyText.setText("0/" + pendingCount);
            viewModel.uploadAlbum(selectedIds);
        }
    }

    // swallows clicks on the upload overlay
    private static void onAddClick(View view) {

    }

    /**
     * Finishes the activity at once when no upload is running. Otherwise it asks first; the
     * negative choice does nothing.
     */
    public void handleBack() {
        if (canExitDirectly) {
            getActivity().finish();
        } else {
            DialogUtils.showMessageDialog(getContext(), getString(R.string.do_you_really_want_to_quit), new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // The fragment inflates the activity_cloud_album layout.
        return R.layout.activity_cloud_album;
    }
}
