/*
 * Generic single-field text editor, configured by intent extras: title resource, length limit,
 * initial text, hint and the request code. The text watcher enforces the limit and removes a
 * trailing newline by rewriting the field, which retriggers the watcher. It also updates the
 * "n/limit" counter and enables confirm only when the text differs from originText. Confirm trims
 * the text and runs the bad-word filter. Clean text is returned as the "text" extra; otherwise a
 * RechargeFailDialog is shown and the screen stays open.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ProfileEditBase;
import com.lorvavan.chat.module.dialog.RechargeFailDialog;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class TextEditActivity extends VideoChatActivity<ProfileEditBase> {

    private String originText;
    /**
     * Character limit read from the "limit" extra, defaulting to 10; limits above 22 also give the
     * field a 100dp minimum height.
     */
    private int maxLength;
    /**
     * Copy of the caller's request code, passed to the rejection dialog.
     */
    private int requestCode;

    public static void start(Activity activity, int requestCode, int titleRes, int limit,
                             String originText, String hint) {
        Intent intent = new Intent(activity, TextEditActivity.class);
        intent.putExtra("titleRes", titleRes);
        intent.putExtra("limit", limit);
        intent.putExtra("originText", originText);
        intent.putExtra("hint", hint);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    @Override
    public final void initData() {
        int titleRes = getIntent().getIntExtra("titleRes", -1);
        binding.toolbar.setTbTitle(titleRes);

        maxLength = getIntent().getIntExtra("limit", 10);
        requestCode = getIntent().getIntExtra("requestCode",  0);
        int statusEmotionHeight = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(100.0F);
        if (maxLength > 22) {
            binding.editText.setMinHeight(statusEmotionHeight);
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A newline typed at the end is removed by resetting the text, which calls this
                // method again on the shortened text. That second call updates the counter and the
                // confirm state.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    setTextContent(s.toString().substring(0, s.length() - 1));
                } else {
                    int length = s.toString().length();
                    // Overlong input is cut to maxLength and written back, and the re-entered call
                    // then shows the counter. For example, with a limit of 10, pasting 12
                    // characters leaves the first 10 and shows "10/10".
                    if (length > maxLength) {
                        String limit = s.toString().substring(0, maxLength);
                        setTextContent(limit);
                    } else {
                        binding.limitText.setText(length + "/" + maxLength);
                    }

                    // The comparison uses the untrimmed text, while confirm returns the trimmed
                    // text.
                    binding.toolbar.setConfirmEnabled(!s.toString().equals(originText));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String hint = getIntent().getStringExtra("hint");

        if (!TextUtils.isEmpty(hint)) {
            binding.editText.setHint(hint);
        }

        // A null origin becomes "" and an overlong one is cut to maxLength before display, so the
        // confirm-state comparison matches what the field holds. Setting the text fires the
        // watcher, so the counter is filled before any typing.
        originText = getIntent().getStringExtra("originText");
        if (originText == null) {
            originText = "";
        } else if (originText.length() > maxLength) {
            originText = originText.substring(0, maxLength);
        }
        setTextContent(originText);
        binding.toolbar.setOnConfirmClickListener((View v) -> {
            Intent intent = new Intent();
            String text = binding.editText.getText().toString().trim();
            boolean containsBadWord = co.weldania.core.util.BadWordFilter.getInstance().containsBadWord(text);
            if (containsBadWord == false) {
                intent.putExtra("text", text);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                RechargeFailDialog illegalNameFragment = RechargeFailDialog.newInstance(this.requestCode);
                illegalNameFragment.show(getSupportFragmentManager(), "IllegalNameFragment");
            }
        });

    }

    /**
     * Replaces the field content and puts the cursor at the end; the watcher fires as a result.
     */
    private void setTextContent(String content) {
        binding.editText.setText(content);
        binding.editText.setSelection(binding.editText.length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(this);
    }
}
