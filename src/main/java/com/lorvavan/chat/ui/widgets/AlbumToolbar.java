/*
 * Toolbar for the album screen with two modes: normal mode shows back and edit, edit mode shows
 * cancel and delete. Clicks on these four controls go to a single ModeListener. Edit and cancel
 * switch the mode before calling the listener, so the listener already sees the new state through
 * isEditMode. The mode is not stored in a field; it is read back from the delete button's
 * visibility, so setMode is where those four visibilities must change together.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ToolbarAlbumBinding;
import com.mumu.videochat.india.R;

public class AlbumToolbar extends FrameLayout implements View.OnClickListener {

    private ToolbarAlbumBinding mBinding;

    public interface ModeListener {
        void onBackClick();
        void onEditClick();
        void onCancelClick();
        void onDeleteClick();
    }

    /**
     * Optional; every branch checks it for null, so with no listener, edit and cancel still switch
     * the mode.
     */
    private ModeListener modeListener;

    public AlbumToolbar(Context context) {
        this(context, null);
    }

    public AlbumToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_album, this, true);

        // The title comes from the Toolbar styleable at index 21, read both as a resource id and
        // as a string. A missing attribute yields -1 and null, which the setTbTitle overloads
        // ignore. When both are present, the string is applied last.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);

        int titleResourceId = typedArray.getResourceId(21, -1);
        String titleString = typedArray.getString(21);

        setTbTitle(titleResourceId);
        setTbTitle(titleString);

        typedArray.recycle();

        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
    }

    public void setTbTitle(int resId) {
        if (resId != -1) {
            mBinding.tvTitle.setText(resId);
        }
    }

    public void setTbTitle(String title) {
        if (title != null) {
            mBinding.tvTitle.setText(title);
        }
    }

    /**
     * True only after setMode(true); cancel and setEditable both bring it back to false.
     */
    public boolean isEditMode() {
        return mBinding.tvDelete.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (modeListener != null) {
                    modeListener.onBackClick();
                }
                break;
            case R.id.tv_cancel:
                setMode(false);

                if (modeListener != null) {
                    modeListener.onCancelClick();
                }
                break;
            case R.id.tv_delete:
                if (modeListener != null) {
                    modeListener.onDeleteClick();
                }
                break;
            case R.id.tv_edit:
                setMode(true);

                if (modeListener != null) {
                    modeListener.onEditClick();
                }
                break;
        }


    }

    public void setMode(boolean isEdit) {
        if (isEdit) {
            mBinding.ivBack.setVisibility(INVISIBLE);
            mBinding.tvEdit.setVisibility(INVISIBLE);
            mBinding.tvCancel.setVisibility(VISIBLE);
            mBinding.tvDelete.setVisibility(VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(VISIBLE);
            mBinding.tvEdit.setVisibility(VISIBLE);
            mBinding.tvCancel.setVisibility(INVISIBLE);
            mBinding.tvDelete.setVisibility(INVISIBLE);
        }
    }

    public void setEditable(boolean editable) {
        // setMode(false) makes the edit button VISIBLE, so it has to run before the editable flag
        // is applied. In the other order, a non-editable toolbar would show edit again.
        setMode(false);
        mBinding.tvEdit.setVisibility(editable ? VISIBLE : INVISIBLE);
    }

    public void setModeListener(ModeListener modeListener) {
        this.modeListener = modeListener;
    }
}
