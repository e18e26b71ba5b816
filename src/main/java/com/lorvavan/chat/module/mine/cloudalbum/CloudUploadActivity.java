/*
 * Lets the user choose local images for the cloud album from a four-column grid and returns the
 * chosen paths with CloudAlbumViewModel.finishWithSelection. Images are loaded through
 * RxSchedulers by LocalImagesLoader and LocalImagesConsumer and arrive through
 * viewModel.localImages. The selection is a set of paths capped by the album limit minus photos
 * already stored, and by eight per batch. Tapping an image opens UploadPreviewActivity, which can
 * change the selection or finish with it.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityCloudAlbumUploadBinding;
import com.lorvavan.chat.databinding.ImageStatusBaseBinding;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.ItemViewHolder;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CloudUploadActivity extends VideoChatActivity<ActivityCloudAlbumUploadBinding> {

    /**
     * Chosen local paths. Because it is a set, the same path is never counted twice.
     */
    HashSet<String> selectedPaths;
    private CloudAlbumViewModel viewModel;
    /**
     * validCount and limit come from intent extras, defaulting to 0 and 50. Together they bound
     * how many more photos may be chosen.
     */
    int validCount;
    int limit;

    /**
     * Without extras, validCount is 0 and limit is 50.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CloudUploadActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithLimit(Activity activity, int requestCode, int validCount, int limit) {
        Intent intent = new Intent(activity, CloudUploadActivity.class);
        intent.putExtra("valid", validCount);
        intent.putExtra("limit", limit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        selectedPaths = new HashSet<>();
        validCount = getIntent().getIntExtra("valid", 0);
        limit = getIntent().getIntExtra("limit", 50);

        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.setWhiteTheme();

        binding.recyclerView.init(new HolderFactory() {
            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new ItemViewHolder(parent, R.layout.item_cloud_album) {

                    @Override
                    public void onBind(int position, Object o) {
                        final String path = (String) o;
                        ImageStatusBaseBinding imageBinding = (ImageStatusBaseBinding) binding;
                        ViewGroup.LayoutParams lp = imageBinding.mRootView.getLayoutParams();
                        // Cells are a quarter of the screen width tall, matching the four-column
                        // span.
                        lp.height = NetworkUtils.getScreenWidth() / 4;
                        imageBinding.mRootView.setLayoutParams(lp);

                        GlideUtils.loadImage(imageBinding.mIconView, path);
                        imageBinding.mRootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> list = new ArrayList<>();
                                int currentIndex = 0;

                                int viewIndex = 0;
                                // Lists every path in grid order and finds the clicked one by text
                                // equality. For example, paths a, b, c with b clicked give
                                // currentIndex 1.
                                for (Object item : CloudUploadActivity.this.binding.recyclerView.getAdapter().items) {
                                    if (item instanceof String) {
                                        String itemPath = (String) item;
                                        list.add(itemPath);

                                        if (TextUtils.equals(itemPath, path)) {
                                            currentIndex = viewIndex;
                                        }

                                        viewIndex++;
                                    }
                                }

                                // The list follows HashSet iteration order, not grid order.
                                ArrayList<String> selecteds = new ArrayList<>();
                                selecteds.addAll(selectedPaths);

                                UploadPreviewActivity.startActivityForUpload(CloudUploadActivity.this, currentIndex, list,
                                        selecteds, validCount, limit);
                            }
                        });

                        imageBinding.mCheckView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing a path is always allowed. Adding checks the album limit
                                // first, then the eight-per-batch cap. For example, with
                                // validCount 45, limit 50 and five selected, 45 + 5 >= 50, so a
                                // sixth is refused.
                                if (selectedPaths.contains(path)) {
                                    selectedPaths.remove(path);
                                } else if (validCount + selectedPaths.size() >= limit) {
                                    Toast.makeText(App.getInstance(), getString(R.string.cloud_album_limit_reached, limit), Toast.LENGTH_LONG).show();
                                    return;
                                } else if (selectedPaths.size() >= 8) {
                                    Toast.makeText(App.getInstance(), getString(R.string.cloud_album_select_limit_reached), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    selectedPaths.add(path);
                                }
                                // The button label shows the selection count, and the button is
                                // disabled while nothing is selected.
                                CloudUploadActivity.this.binding.btnConfirm.setText(getString(R.string.upload, selectedPaths.size()));
                                CloudUploadActivity.this.binding.btnConfirm.setEnabled(!selectedPaths.isEmpty());
                                CloudUploadActivity.this.binding.recyclerView.notifyPosition(position);
                            }
                        });

                        imageBinding.mCheckView.setVisibility(View.VISIBLE);
                        imageBinding.mCheckView.setSelected(selectedPaths.contains(path));
                    }
                }.holder;
            }

            @Override
            public boolean matches(int position, Object o) {
                return true;
            }
        });
        binding.recyclerView.setSpanCount(4);
        binding.recyclerView.setEmptyText(R.string.cloud_album_no_photos);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current set back with RESULT_OK through the view model helper.
                CloudAlbumViewModel.finishWithSelection(CloudUploadActivity.this, Activity.RESULT_OK, selectedPaths);
            }
        });

        viewModel = ViewModelProviders.of(this).get(CloudAlbumViewModel.class);
        viewModel.localImages.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                dismissLoading();
                binding.recyclerView.setData(strings);
                // The bottom bar is hidden when the list is null or empty.
                binding.bottomBar.setVisibility(strings != null && !strings.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        showLoading();
        CloudAlbumViewModel model = this.viewModel;
        // A single placeholder emission is mapped by LocalImagesLoader, and the result goes to
        // LocalImagesConsumer. Both are given the view model that holds localImages.
        RxSchedulers.subscribe(io.reactivex.Observable.just("").map(new LocalImagesLoader(model)),
                new LocalImagesConsumer(model));

        // Sets the starting label for an empty selection, with a count of 0.
        binding.btnConfirm.setText(getString(R.string.upload, selectedPaths.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the preview finishes right away with the preview's selection.
        if (resultCode == RESULT_OK) {
            selectedPaths = new HashSet<>(data.getStringArrayListExtra("selected"));
            CloudAlbumViewModel.finishWithSelection(CloudUploadActivity.this, RESULT_OK, selectedPaths);
            return;
        }
        // Any other result takes the preview's selection and redraws every cell so the check marks
        // match.
        selectedPaths = new HashSet<>(data.getStringArrayListExtra("selected"));
        binding.btnConfirm.setText(getString(R.string.upload, selectedPaths.size()));
        binding.btnConfirm.setEnabled(!selectedPaths.isEmpty());

        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album_upload;
    }
}
