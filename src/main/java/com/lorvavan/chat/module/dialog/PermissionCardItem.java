/*
 * Overlay card that asks for the camera permission and shows a match anchor's picture. The allow
 * button builds an EasyPermissions request for CAMERA with request code 0 and runs the library's
 * request flow inline. If the permission is already held, it reports a granted result straight
 * back to the host; otherwise it shows the rationale or requests the permission directly. The
 * not-now button only logs an event and dismisses the card.
 */
package com.lorvavan.chat.module.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvavan.chat.databinding.PermissionLayoutBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public final class PermissionCardItem extends FadeOverlayView<PermissionLayoutBinding> {

    private VCProto.MatchAnchorItem matchAnchor;

    public PermissionCardItem(Context context, View parent,
                              VCProto.MatchAnchorItem matchAnchor) {
        super(context, parent);
        this.matchAnchor = matchAnchor;
        binding.allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.logEvent("event_home_page_permission_click");
                // 创建权限请求
                Activity activity = (Activity) PermissionCardItem.this.context;
                String[] perms = new String[]{Manifest.permission.CAMERA};
                pub.devrel.easypermissions.PermissionRequest.Builder permiss = new pub.devrel.easypermissions.PermissionRequest.Builder(activity,
                        0, perms);
                // build() fills in the default rationale and the ok / cancel button texts.
                pub.devrel.easypermissions.PermissionRequest request = permiss.build();
                // 执行申请
                if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(request.getHelper().getContext(), request.getPerms())) {
                    // 已有全部权限时直接回调授权结果
                    Object host = request.getHelper().getHost();
                    int requestCode = request.getRequestCode();
                    String[] requestPerms = request.getPerms();
                    // Every entry is 0, the value of PackageManager.PERMISSION_GRANTED. For the
                    // single CAMERA entry, the host therefore receives grantResults of {0}.
                    int[] grantResults = new int[requestPerms.length];
                    for (int index = 0; index < requestPerms.length; index++) {
                        grantResults[index] = 0;
                    }
                    // Delivers the result as if the system had answered, so the host's result
                    // handling runs without a system dialog. The return then skips the request
                    // path below.
                    pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, requestPerms, grantResults, host);
                    return;
                }
                pub.devrel.easypermissions.helper.PermissionHelper helper = request.getHelper();
                String rationale = request.getRationale();
                String positiveText = request.getPositiveButtonText();
                String negativeText = request.getNegativeButtonText();
                int theme = request.getTheme();
                int requestCode = request.getRequestCode();
                String[] requestPerms = request.getPerms();
                // If helper.shouldShowRequestPermissionRationale(perm) is true for any requested permission, the rationale path with
                // its texts and theme is taken instead of the direct request. One match is enough.
                boolean showRationale = false;
                for (String perm : requestPerms) {
                    if (helper.shouldShowRequestPermissionRationale(perm)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    helper.showRequestPermissionRationale(rationale, positiveText, negativeText, theme, requestCode, requestPerms);
                    return;
                }
                // Reached only when the permission is missing and no rationale is due, as on a
                // first request. The system's answer comes back to the host with request code 0.
                helper.directRequestPermissions(requestCode, requestPerms);
            }
        });

        binding.notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.logEvent("event_permission_not_now_click");

                dismiss();
            }
        });
        // The image is chosen as follows: the first album entry when the vcard has at least one
        // album; otherwise the vcard's avatarUrl; and an empty string when vcard is null. Nothing
        // is loaded at all when matchAnchor is null.
        if (matchAnchor != null) {
            // 优先使用相册第一张图，否则使用头像
            GlideUtils.loadTransformedImage(binding.avatarImage,
                    matchAnchor != null && matchAnchor.vcard != null && matchAnchor.vcard.albums != null
                            && matchAnchor.vcard.albums.length > 0
                            ? matchAnchor.vcard.albums[0]
                            : matchAnchor != null && matchAnchor.vcard != null ? matchAnchor.vcard.avatarUrl : "",
                    R.drawable.default_head_bg, 60, 3);
        }
    }

    /**
     * Returns permission_layout, the layout whose generated binding is PermissionLayoutBinding,
     * the type argument given to the base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.permission_layout;
    }
}
