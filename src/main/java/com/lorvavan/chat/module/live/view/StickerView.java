package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvavan.chat.databinding.VideoStickersBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BeautyView;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker panel of the video chat: the face stickers and the beauty level bar.
 */
public class StickerView extends AbsWidgetView<VCProto.Material, VideoStickersBinding> {

    public final List<VCProto.Material> materials = new ArrayList<>();
    private BeautyView.OnIndexChangedListener graduatedChangedListener;
    private MultiTypeAdapter adapter;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_stickers;
    }

    /**
     * The stickers go in a grid; a level picked on the beauty bar goes to the graduated listener.
     */
    @Override
    public void initView() {
        // Runs from the base constructor, before this class's fields are set.
        adapter = new MultiTypeAdapter();
        adapter.register(VCProto.Material.class, new VideoStickerItem(this::onMaterialClick, null));
        binding.stickerList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.stickerList.setAdapter(adapter);
        binding.beautyView.setGraduatedChangedListener(index -> {
            if (graduatedChangedListener != null) {
                graduatedChangedListener.graduatedIndexChanged(index);
            }
        });
    }

    public void reload(List<VCProto.Material> data) {
        materials.clear();
        if (data != null) {
            materials.addAll(data);
        }
        adapter.setItems(materials);
    }

    public void setGraduatedChangedListener(BeautyView.OnIndexChangedListener listener) {
        this.graduatedChangedListener = listener;
    }

    public void onMaterialClick(VCProto.Material material) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(material);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        graduatedChangedListener = null;
    }
}
