/*
 * Edits the current user's profile card. It loads the card from the server, or from restore
 * arguments, shows it through the data binding, and sends each single change back with
 * ApiProvider.requestUpdateVCard. Every click handler records the field being edited in editType,
 * then opens a dialog or another activity. The result returns through onActivityResult: the
 * request code decides how the data is read, while editType decides which card field saveValue
 * writes. Photos go through capture or pick, crop, optional rotation and upload; videos go through
 * upload, hashing, thumbnail upload and a card update. Successful saves set changed and RESULT_OK,
 * and onDestroy refreshes the cached main info when changed is set.
 */
package com.lorvavan.chat.module.mine.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import co.weldania.core.dao.User;
import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.ChatUser;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.EditProfileBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.module.mine.listener.MultiActionListener;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.AlbumVideoView;
import com.lorvavan.chat.ui.widgets.AlbumViewBase;
import com.lorvavan.chat.ui.widgets.AnchorBottomDialog;
import com.lorvavan.chat.ui.widgets.EditExitDialog;
import com.lorvavan.chat.ui.widgets.EditExitDialogCancelListener;
import com.lorvavan.chat.ui.widgets.EditExitDialogConfirmListener;
import com.lorvavan.chat.utility.FileUtils;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 用户信息编辑界面。
 * 保存成功后通过 {@link Activity#setResult(int)} 返回 {@link Activity#RESULT_OK}。
 */

public final class UserEditFragment extends BindingVisibilityFragment<EditProfileBinding>
        implements MultiActionListener {
    /**
     * Set true after any successful save. It is written to the state bundle, and in onDestroy it
     * triggers a refresh of the cached main info.
     */
    boolean changed;
    /**
     * Rotation read from the captured photo's file by UIHelper.getPhotoDegree on result 17, and
     * reset to 0 for album picks on result 16. When it is nonzero, the cropped file is decoded,
     * rotated and rewritten before upload.
     */
    private int photoDegree;
    /**
     * Target file for both the camera capture and the crop output. On result 17 the photo is
     * cropped onto itself, and for album picks createImageFile supplies a new temp file. Results
     * 17 and 6709 return early when it is null.
     */
    protected File photoFile;

    /**
     * Display name for the profile's country code, set by showCountry. It is passed to the country
     * picker and joined as code_name when city selection opens.
     */
    protected String countryName;
    /**
     * Which edit is in progress: 1 avatar, 2 name, 3 gender, 4 birthday, 5 about, 6 talent, 7
     * country, 8 welcome, 9 album photo, 10 public video, 11 private video, 12 privacy. It is set
     * when the edit starts and read later by launchCamera, pickFromAlbum, cropPhoto,
     * onActivityResult and saveValue, so it must still hold the same value when the result comes
     * back.
     */
    int editType;
    /**
     * View model bound to the layout. It is updated only after the server accepts a change, so it
     * keeps the last saved values while vCard carries the pending one.
     */
    protected UserProfile profile;
    /**
     * Server time in milliseconds from the main info response, used as the latest selectable
     * birthday. A value of 0 means it has not arrived, and the device clock is used instead.
     */
    protected long serverTime;

    /**
     * URL of the album photo just uploaded. It is set inside the upload chain and read in that
     * chain's success callback to add the new item to the album view.
     */
    protected String uploadedUrl;

    /**
     * The profile card sent whole in every update request. Handlers change one field in place
     * before each request, so it must be non-null once any edit starts.
     */
    protected VCProto.VCard vCard;
    /**
     * True only when vCard came from a status 1 server response. loadVideos then reads private
     * videos from the card instead of requesting them.
     */
    boolean vCardRequested = false;

    /**
     * Store opened on first use that maps each uploaded video URL to the absolute path of its
     * local file.
     */
    SharedPreferences localVideoPrefs;
    /**
     * Video record built across the steps of one video upload chain: checksum and video URL first,
     * then thumbnail URL; the success callback then reads it to add the item to the view.
     */
    AnchorVideoInfo anchorVideoInfo;

    /**
     * Any non-null arguments bundle makes tryLazyInit take the restore path and skip all server
     * loading, even when the bundle lacks the expected keys; an empty bundle yields a null card
     * and an empty profile.
     */
    public static UserEditFragment newInstance(Bundle arguments) {
        UserEditFragment fragment = new UserEditFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    /**
     * Writes the edit state under keys that tryLazyInit reads back, together with mVCard, from the
     * fragment arguments. photoFile is stored as an absolute path, and only when it is set.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("mChanged", changed);
        outState.putBoolean("mRequestVCardResult", vCardRequested);
        if (photoFile != null) {
            outState.putString("mPhotoFile", photoFile.getAbsolutePath());
        }
        outState.putInt("mDegree", photoDegree);
        outState.putInt("mEditType", editType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void tryLazyInit() {
        binding.toolbar.setConfirmIconRes(0);
        // Back goes through the completeness check instead of finishing directly, so missing
        // entries are marked before leaving.
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkProfileAndLeave();
            }
        });
        // The label shows only when InfoCacheManager reports the work info as editable.
        binding.needEditLabel.setVisibility(InfoCacheManager.isWorkEditable() ?
                View.VISIBLE : View.GONE);
        binding.talentItem.setVisibility(View.VISIBLE);
        binding.anchorEditLayout.setVisibility(View.VISIBLE);
        // Album photos use editType 9. Each add, delete or cover change sends the whole new album
        // list in vCard.albums.
        binding.albumView.setOnAddItemListener(new AlbumViewBase.AddItemListener<String>() {
            @Override
            public void onAddItem() {
                editType = 9;
                // Options by position: 0 calls takePhotoLica when checkLicaInstalled passes, 1
                // opens the camera, 2 opens the album. The camera and album options ask for their
                // permission first, with editType as request code, and continue in
                // onRequestPermissionsResult.
                final List<String> photoOptions =
                        Arrays.asList(getResources().getStringArray(R.array.photo_selections));
                AnchorBottomDialog anchorBottomDialog = new AnchorBottomDialog(getActivity(),
                        photoOptions, new AnchorBottomDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position) {
                        switch (position) {
                            case 0:
                                if (UIHelper.checkLicaInstalled(getActivity())) {
                                    photoFile = UIHelper.takePhotoLica(getActivity());
                                }
                                break;
                            case 1:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.CAMERA)) {
                                    launchCamera();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CAMERA},
                                            editType);
                                }
                                break;
                            case 2:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    pickFromAlbum();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            editType);
                                }
                                break;
                        }
                    }
                });
                // The chosen photo later returns through onActivityResult as result 17 or 16, then
                // 6709 after the crop.
                anchorBottomDialog.show();
            }

            @Override
            public void onItemDeleted(final List<String> newlist) {
                editType = 9;
                // The base class loading state is set before the request, and both callbacks end
                // it with dismissLoading.
                UserEditFragment.super.setLoading(false);
                vCard.albums = newlist.toArray(new String[newlist.size()]);
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_album_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        // RESULT_OK tells the host activity that the profile changed; changed also
                        // makes onDestroy refresh the cached main info.
                        setResultOk();
                        AnalyticsReporter.logSuccessWithData("event_edit_album_save", new Gson().toJson(newlist));
                        dismissLoading();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(final List<String> newlist) {
                editType = 9;
                UserEditFragment.super.setLoading(false);
                vCard.albums = newlist.toArray(new String[newlist.size()]);
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_album_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        setResultOk();
                        AnalyticsReporter.logSuccessWithData("event_edit_album_save", new Gson().toJson(newlist));
                        dismissLoading();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }
        });
        // Public videos use editType 10. Their options have no takePhotoLica entry, so position 0
        // is the camera and 1 the album.
        binding.publicVideoView.setOnAddItemListener(new AlbumViewBase.AddItemListener<AnchorVideoInfo>() {
            @Override
            public void onAddItem() {
                editType = 10;
                final List<String> selections =
                        Arrays.asList(getResources().getStringArray(R.array.video_selections));
                AnchorBottomDialog anchorBottomDialog = new AnchorBottomDialog(getActivity(),
                        selections, new AnchorBottomDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position) {
                        switch (position) {
                            case 0:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.CAMERA)) {
                                    launchCamera();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CAMERA},
                                            editType);
                                }
                                break;
                            case 1:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    pickFromAlbum();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            editType);
                                }
                                break;
                        }
                    }
                });
                anchorBottomDialog.show();
            }

            @Override
            public void onItemDeleted(final List<AnchorVideoInfo> newlist) {
                editType = 10;
                UserEditFragment.super.setLoading(false);
                // With editType just set to 10, the public branch runs; the private listener below
                // sets 11 and so reaches the else branch.
                if (editType == 10) {
                    vCard.publicVideos = toVideoInfoArray(newlist);
                } else {
                    vCard.privateVideos = toVideoInfoArray(newlist);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_video_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        dismissLoading();
                        AnalyticsReporter.logSuccessWithData("event_edit_video_save", new Gson().toJson(newlist));
                        setResultOk();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(final List<AnchorVideoInfo> newlist) {
                editType = 10;
                UserEditFragment.super.setLoading(false);
                if (editType == 10) {
                    vCard.publicVideos = toVideoInfoArray(newlist);
                } else {
                    vCard.privateVideos = toVideoInfoArray(newlist);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_video_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        dismissLoading();
                        AnalyticsReporter.logSuccessWithData("event_edit_video_save", new Gson().toJson(newlist));
                        setResultOk();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }
        });
        // Private videos use editType 11 with the same two options. Its delete and cover handlers
        // write vCard.privateVideos.
        binding.privateVideoView.setOnAddItemListener(new AlbumViewBase.AddItemListener<AnchorVideoInfo>() {
            @Override
            public void onAddItem() {
                editType = 11;
                final List<String> selections =
                        Arrays.asList(getResources().getStringArray(R.array.video_selections));
                AnchorBottomDialog anchorBottomDialog = new AnchorBottomDialog(getActivity(),
                        selections, new AnchorBottomDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position) {
                        switch (position) {
                            case 0:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.CAMERA)) {
                                    launchCamera();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CAMERA},
                                            editType);
                                }
                                break;
                            case 1:
                                if (PermissionUtils.isPermissionGranted(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    pickFromAlbum();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            editType);
                                }
                                break;
                        }
                    }
                });
                anchorBottomDialog.show();
            }

            @Override
            public void onItemDeleted(final List<AnchorVideoInfo> newlist) {
                editType = 11;
                UserEditFragment.super.setLoading(false);
                // editType is 11 here, so the else branch stores the list as private videos.
                if (editType == 10) {
                    vCard.publicVideos = toVideoInfoArray(newlist);
                } else {
                    vCard.privateVideos = toVideoInfoArray(newlist);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_video_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        dismissLoading();
                        AnalyticsReporter.logSuccessWithData("event_edit_video_save", new Gson().toJson(newlist));
                        setResultOk();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(final List<AnchorVideoInfo> newlist) {
                editType = 11;
                UserEditFragment.super.setLoading(false);
                if (editType == 10) {
                    vCard.publicVideos = toVideoInfoArray(newlist);
                } else {
                    vCard.privateVideos = toVideoInfoArray(newlist);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_video_save", error);
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        dismissLoading();
                        AnalyticsReporter.logSuccessWithData("event_edit_video_save", new Gson().toJson(newlist));
                        setResultOk();
                        Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                        changed = true;
                    }
                });
            }
        });
        // The first listener opens city selection with request code 6, keyed by country code and
        // name joined with an underscore; for example code XX with name Name gives XX_Name. Any
        // change of the checked button saves privacy at once.
        binding.radioGroup.init(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> cities = binding.radioGroup.getCities();
                SelectCitiesActivity.start(
                        getActivity(),
                        6,
                        profile.getCountryCode() + "_" + countryName,
                        cities);
            }
        }, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                savePrivacy();
            }
        });
        // Restore path: reads the keys written by onSaveInstanceState plus the parceled card under
        // mVCard, binds, and returns. loadMainInfo and requestProfileList below therefore do not
        // run, so serverTime stays 0 and the privacy group stays as initialised.
        Bundle extras = getArguments();
        if(extras != null) {

            changed = extras.getBoolean("mChanged");
            vCardRequested = extras.getBoolean("mRequestVCardResult");
            String photoFilePath = extras.getString("mPhotoFile");
            if (photoFilePath != null) {
                photoFile = new File(photoFilePath);
            }
            photoDegree = extras.getInt("mDegree");
            editType = extras.getInt("mEditType");
            vCard = extras.getParcelable("mVCard");
            profile = toUserProfile(vCard);
            bindProfile();
            return;
        }
        // Fresh load: the user request only decides which User is available; both of its outcomes
        // then request the card.
        changed = false;
        showLoadingDialog();
        ApiHelper.requestCurrentUserFromServer(
                bindUntilEvent(FragmentEvent.DESTROY),
                addCallback(new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        // No user is available on this path, so a status 2 card response ends in
                        // finishActivity.
                        final User user = null;
                        RxSchedulers.subscribe(
                                ApiProvider.requestVCard(),
                                bindUntilEvent(FragmentEvent.DESTROY),
                                new Consumer() {
                                    @Override
                                    public void accept(Object obj) throws Exception {
                                        VCProto.VCardResponse vCardResponse = (VCProto.VCardResponse) obj;
                                        dismissLoading();
                                        // Status 1 uses the server card directly, status 2 falls
                                        // back to a card built from the user, and any other status
                                        // closes the activity.
                                        if (vCardResponse.status == 1) {
                                            vCardRequested = true;
                                            vCard = vCardResponse.vCard;
                                            profile = toUserProfile(vCard);
                                            bindProfile();
                                        } else {
                                            if (vCardResponse.status == 2) {
                                                if (user != null) {
                                                    // 用本地缓存的用户信息构建 VCard
                                                    VCProto.VCard card = new VCProto.VCard();
                                                    if (user.getAvatarURL() != null) {
                                                        card.avatarUrl = user.getAvatarURL();
                                                    }
                                                    if (user.getName() != null) {
                                                        card.nickName = user.getName();
                                                    }
                                                    if (user.getGender() > 0) {
                                                        card.gender = user.getGender();
                                                    }
                                                    if (user.getDateOfBirth() != null) {
                                                        card.dateOfBirth = user.getDateOfBirth();
                                                    }
                                                    if (user.getCountryCode() != null) {
                                                        card.countryCode = user.getCountryCode();
                                                    }
                                                    if (user.getAboutMe() != null) {
                                                        card.about = user.getAboutMe();
                                                    }
                                                    if (user.getTalent() != null) {
                                                        card.talent = user.getTalent();
                                                    }
                                                    if (user.getWelcome() != null) {
                                                        card.welcome = user.getWelcome();
                                                    }
                                                    // Copies the albums element by element; the user's
                                                    // single video becomes a one-element public video
                                                    // array.
                                                    if (user.getAlbums() != null) {
                                                        card.albums = new String[user.getAlbums().size()];
                                                        for (int i = 0; i < user.getAlbums().size(); i++) {
                                                            card.albums[i] = user.getAlbums().get(i);
                                                        }
                                                    }
                                                    if (user.getVideo() != null) {
                                                        card.publicVideos = new VCProto.VideoInfo[]{toVideoInfo(user.getVideo())};
                                                    }
                                                    vCard = card;
                                                    // Here profile comes from UserProfile.convert(user)
                                                    // rather than from the card. vCardRequested stays
                                                    // false, so private videos are fetched separately.
                                                    profile = UserProfile.convert(user);
                                                    bindProfile();
                                                    return;
                                                }
                                                finishActivity();
                                                return;
                                            }
                                            finishActivity();
                                        }
                                    }
                                },
                                new Consumer() {
                                    // Any error in the card request dismisses the dialog and
                                    // closes the screen.
                                    @Override
                                    public void accept(Object obj) throws Exception {
                                        dismissLoading();
                                        finishActivity();
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes the success value is a User; it is captured for the
                        // status 2 fallback.
                        final User user = (User) obj;
                        RxSchedulers.subscribe(
                                ApiProvider.requestVCard(),
                                bindUntilEvent(FragmentEvent.DESTROY),
                                new Consumer() {
                                    @Override
                                    public void accept(Object obj) throws Exception {
                                        VCProto.VCardResponse vCardResponse = (VCProto.VCardResponse) obj;
                                        dismissLoading();
                                        // Same status handling as the failure path, except that
                                        // user may be non-null here, so status 2 can rebuild the
                                        // card locally.
                                        if (vCardResponse.status == 1) {
                                            vCardRequested = true;
                                            vCard = vCardResponse.vCard;
                                            profile = toUserProfile(vCard);
                                            bindProfile();
                                        } else {
                                            if (vCardResponse.status == 2) {
                                                if (user != null) {
                                                    // 用本地缓存的用户信息构建 VCard
                                                    VCProto.VCard card = new VCProto.VCard();
                                                    if (user.getAvatarURL() != null) {
                                                        card.avatarUrl = user.getAvatarURL();
                                                    }
                                                    if (user.getName() != null) {
                                                        card.nickName = user.getName();
                                                    }
                                                    if (user.getGender() > 0) {
                                                        card.gender = user.getGender();
                                                    }
                                                    if (user.getDateOfBirth() != null) {
                                                        card.dateOfBirth = user.getDateOfBirth();
                                                    }
                                                    if (user.getCountryCode() != null) {
                                                        card.countryCode = user.getCountryCode();
                                                    }
                                                    if (user.getAboutMe() != null) {
                                                        card.about = user.getAboutMe();
                                                    }
                                                    if (user.getTalent() != null) {
                                                        card.talent = user.getTalent();
                                                    }
                                                    if (user.getWelcome() != null) {
                                                        card.welcome = user.getWelcome();
                                                    }
                                                    if (user.getAlbums() != null) {
                                                        card.albums = new String[user.getAlbums().size()];
                                                        for (int i = 0; i < user.getAlbums().size(); i++) {
                                                            card.albums[i] = user.getAlbums().get(i);
                                                        }
                                                    }
                                                    if (user.getVideo() != null) {
                                                        card.publicVideos = new VCProto.VideoInfo[]{toVideoInfo(user.getVideo())};
                                                    }
                                                    vCard = card;
                                                    profile = UserProfile.convert(user);
                                                    bindProfile();
                                                    return;
                                                }
                                                finishActivity();
                                                return;
                                            }
                                            finishActivity();
                                        }
                                    }
                                },
                                new Consumer() {
                                    @Override
                                    public void accept(Object obj) throws Exception {
                                        dismissLoading();
                                        finishActivity();
                                    }
                                });
                    }
                })
        );
        // Runs alongside the user request. A null response or status -1 leaves serverTime at 0.
        InfoCacheManager.getInstance().loadMainInfo(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                VCProto.MainInfoResponse mainInfoResponse = null;
                if (response != null) {
                    mainInfoResponse = (VCProto.MainInfoResponse) response;
                }
                if (mainInfoResponse == null || mainInfoResponse.status == -1) {
                    return;
                }
                serverTime = mainInfoResponse.serverTime;
            }
        });
        // Decodes the saved privacy list into the radio group. An empty list checks index 0, a
        // first entry with an empty city checks 2, and otherwise index 1 is checked with every
        // entry's city. savePrivacy builds the same shapes in reverse.
        ApiHelper.requestProfileList(bindUntilEvent(FragmentEvent.DESTROY), addCallback(new ApiCallback() {
            @Override
            public void onSuccess(Object arg) {
                List<AnchorHideType> hideTypeList = (List<AnchorHideType>) arg;
                if (hideTypeList.isEmpty()) {
                    binding.radioGroup.check(0);
                } else {
                    if (TextUtils.isEmpty(hideTypeList.get(0).city)) {
                        binding.radioGroup.check(2);
                    } else {
                        binding.radioGroup.check(1);
                        List<String> cities = new ArrayList<>();
                        for (AnchorHideType hideType : hideTypeList) {
                            cities.add(hideType.city);
                        }
                        binding.radioGroup.setCities(cities);
                    }
                }
            }

            @Override
            public void onFail(String error) {
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and result are read, and requestCode is ignored. The action is
        // picked by permission name, and launchCamera or pickFromAlbum then read editType, which
        // must still hold the value set when the request was made. A denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                launchCamera();
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                pickFromAlbum();
            }
        }
    }

    /**
     * editType 1 or 9 captures a still via UIHelper.takePhoto and keeps the returned file in
     * photoFile for the crop step. 10 or 11 opens CameraActivity with request code 19. Any other
     * value does nothing.
     */
    final void launchCamera() {
        switch (editType) {
            case 1:
            case 9:
                photoFile = UIHelper.takePhoto(getActivity());
                break;
            case 10:
            case 11:
                CameraActivity.start(getActivity(), null, 19);
                break;
        }
    }

    /**
     * Picks a photo for editType 1 or 9 and a video for 10 or 11; other values do nothing.
     */
    final void pickFromAlbum() {
        switch (editType) {
            case 1:
            case 9:
                UIHelper.getPhotoFromAlbum(getActivity());
                break;
            case 10:
            case 11:
                UIHelper.getVideoFromAlbum(getActivity());
                break;
        }
    }

    /**
     * Defaults are filled before the profile is bound so the views show them. The presenter is set
     * after executePendingBindings, and then the derived views (avatar, country, gender, albums,
     * videos) are filled from profile and vCard.
     */
    protected final void bindProfile() {
        fillDefaults(profile);
        binding.setProfile(profile);
        binding.executePendingBindings();
        binding.setPresenter(this);

        loadAvatar();
        showCountry();
        showGender();
        loadAlbums();
        loadVideos();
    }

    /**
     * A null card yields an empty profile. A dateOfBirth that fails to parse is ignored and the
     * birthday is left unset. Only the first public video is kept on the profile.
     */
    private static UserProfile toUserProfile(VCProto.VCard card) {
        UserProfile profile = new UserProfile();
        if (card != null) {
            profile.setAvatarUrl(card.avatarUrl);
            profile.setName(card.nickName);
            profile.setGender(card.gender);
            try {
                profile.setBirthday(UserProfile.Birthday.parseFormatedString(card.dateOfBirth));
            } catch (Exception ignore) {
            }
            profile.setCountryCode(card.countryCode);
            profile.setAbout(card.about);
            profile.setTalent(card.talent);
            profile.setWelcome(card.welcome);
            profile.setAlbums(Arrays.asList(card.albums));
            if (card.publicVideos != null && card.publicVideos.length > 0) {
                profile.setVideo(toAnchorVideoInfo(card.publicVideos[0]));
            }
        }
        return profile;
    }

    /**
     * Copies thumbnail URL, video URL and checksum; toVideoInfo does the reverse.
     */
    private static AnchorVideoInfo toAnchorVideoInfo(VCProto.VideoInfo video) {
        return new AnchorVideoInfo(
                video.thumbnailUrl,
                video.videoUrl,
                video.checkSum);
    }

    private static VCProto.VideoInfo toVideoInfo(AnchorVideoInfo video) {
        VCProto.VideoInfo info = new VCProto.VideoInfo();
        info.thumbnailUrl = video.thumbnailUrl;
        info.videoUrl = video.videoUrl;
        info.checkSum = video.checkSum;
        return info;
    }

    /**
     * Builds an array of the same length, converting each entry in order; an empty list gives an
     * empty array.
     */
    private static VCProto.VideoInfo[] toVideoInfoArray(List<AnchorVideoInfo> videos) {
        VCProto.VideoInfo[] videoInfos = new VCProto.VideoInfo[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            videoInfos[i] = toVideoInfo(videos.get(i));
        }
        return videoInfos;
    }

    /**
     * Changes only the profile, not vCard, so these defaults reach the server only when that field
     * is saved.
     */
    private void fillDefaults(UserProfile profile) {
        if (TextUtils.isEmpty(profile.getCountryCode())) {
            profile.setCountryCode(NetworkUtils.getCountryCode());
        }
        if (TextUtils.isEmpty(profile.getAbout())) {
            profile.setAbout(getString(R.string.default_about));
        }
        if (TextUtils.isEmpty(profile.getWelcome())) {
            profile.setWelcome(getString(R.string.default_welcome));
        }
    }

    private void loadAvatar() {
        GlideUtils.loadAvatar(
                binding.avatarImage, profile.getAvatarUrl());
    }

    /**
     * Also caches countryName for the country picker and city selection.
     */
    private void showCountry() {
        countryName = CountryNames.getCountryName(profile.getCountryCode());
        binding.countryItem.setRightText(countryName);
    }

    /**
     * Gender 0 shows a red hint. 1 shows male and any other value shows female. Once a gender is
     * set, the item is disabled and its right part hidden, so it cannot be picked again here.
     */
    private void showGender() {
        int gender = profile.getGender();
        TextView textView = binding.genderItem.getRightTextView();
        if (gender == 0) {
            textView.setText(R.string.gender_hint);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.red));
        } else {
            textView.setText(gender == 1 ? R.string.male : R.string.female);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.edit_gender));
            binding.genderItem.setRightInvisible();
            binding.genderItem.setEnabled(false);
        }
    }

    @Override
    public void onAvatarClick(View view) {
        // Avatar edit uses editType 1 with the same three photo options as the album. The captured
        // or picked image continues through result 17 or 16, then 6709, and is saved through
        // saveValue.
        editType = 1;
        final List<String> photoOptions =
                Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        AnchorBottomDialog anchorBottomDialog = new AnchorBottomDialog(getActivity(),
                photoOptions, new AnchorBottomDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                switch (position) {
                    case 0:
                        if (UIHelper.checkLicaInstalled(getActivity())) {
                            photoFile = UIHelper.takePhotoLica(getActivity());
                        }
                        break;
                    case 1:
                        if (PermissionUtils.isPermissionGranted(getActivity(),
                                Manifest.permission.CAMERA)) {
                            launchCamera();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA},
                                    editType);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.isPermissionGranted(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            pickFromAlbum();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    editType);
                        }
                        break;
                }
            }
        });
        anchorBottomDialog.show();
    }

    @Override
    public void onNameClick(View view) {
        // Opens the text editor with request code 2; the returned text is saved by saveValue under
        // editType 2.
        editType = 2;
        TextEditActivity.start(getActivity(), 2, R.string.edit_name, 22,
                profile.getName(), null);
    }

    @Override
    public void onAboutClick(View view) {
        // Request code 3 while editType is 5. onActivityResult reads the text for any of these
        // codes and saveValue routes it by editType, so the two numbers need not match.
        editType = 5;
        TextEditActivity.start(getActivity(), 3, R.string.edit_about, 80,
                profile.getAbout(), null);
    }

    @Override
    public void onTalentClick(View view) {
        // Request code 5 with editType 6; this editor also receives a hint string.
        editType = 6;
        TextEditActivity.start(getActivity(), 5, R.string.edit_talent, 80,
                profile.getTalent(), getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public void onWelcomeClick(View view) {
        // Request code 4 with editType 8.
        editType = 8;
        TextEditActivity.start(getActivity(), 4, R.string.edit_welcome, 80,
                profile.getWelcome(), null);
    }

    @Override
    public void onCountryClick(View view) {
        // Request code 1. The country extra in the result is cut at the first | and saved under
        // editType 7.
        editType = 7;
        SelectCountryActivity.start(getActivity(), 1, countryName);
    }

    @Override
    public void onGenderClick(View view) {
        editType = 3;
        final List<String> genderOptions = Arrays.asList(getString(R.string.male),
                getString(R.string.female));
        AnchorBottomDialog anchorBottomDialog = new AnchorBottomDialog(getActivity(),
                genderOptions, new AnchorBottomDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                // Position 0 saves gender 1 and position 1 saves 2, matching the mapping in
                // showGender.
                saveValue(position == 0 ? 1 : 2);
            }
        });
        anchorBottomDialog.show();
    }

    @Override
    public void onBirthdayClick(View view) {
        // Starts from the saved birthday, or from 1 January 1990 when there is none. DatePicker
        // months are zero based, so the month is passed minus one and the chosen month comes back
        // plus one. For example, a saved month 3 opens the picker on index 2, and picking index 2
        // saves 3.
        editType = 4;
        int year;
        int month;
        int day;
        UserProfile.Birthday birthday = profile.getBirthday();
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        } else {
            year = 1990;
            month = 1;
            day = 1;
        }
        // Returns before building the dialog when detached, because the dialog needs the activity
        // as context.
        if (getActivity() == null) {
            return;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Resets editType to 4 so that saveValue routes the date to the birthday
                        // field, whatever editType became while the dialog was open.
                        editType = 4;
                        UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, day);
                        saveValue(birthday);
                    }
                },
                year, month - 1, day);
        // Without server time, the upper bound falls back to the device clock; either way, future
        // dates cannot be chosen.
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }
        datePickerDialog.getDatePicker().setMaxDate(serverTime);
        datePickerDialog.show();
    }

    /**
     * Creates a uniquely named temp file in the activity's external cache, named JPEG_ plus a
     * timestamp and a random suffix, ending .jpg. On IOException it returns null, which result 16
     * checks.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imageFile = null;
        try {
            imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                    getActivity().getExternalCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    private void cropPhoto(Uri inputUri, Uri outputUri) {
        // Passes 3 together with 4 for album photos (editType 9), and 3 with 3 otherwise.
        UIHelper.cropPhoto(inputUri, outputUri, 3,
                editType == 9 ? 4 : 3, getActivity());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Codes 17 and 6709 are handled before the data
        // null check because they work from photoFile, not from the intent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 拍照返回，裁剪照片
        if (requestCode == 17) {
            if (photoFile == null) {
                return;
            }
            // The rotation is read before the crop overwrites the file, since the crop writes back
            // into the same file.
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            cropPhoto(Uri.fromFile(photoFile), Uri.fromFile(photoFile));
            return;
        }
        // 裁剪完成，上传照片
        if (requestCode == 6709) {
            if (photoFile == null) {
                return;
            }
            final String path = photoFile.getAbsolutePath();
            // Only a nonzero rotation rewrites the file: it is decoded, rotated and saved back to
            // the same path at quality 100.
            if (photoDegree != 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                bitmap = UIHelper.rotateBitmap(photoDegree, bitmap);
                FileUtils.saveBitmap(bitmap, path, 100);
            }

            // Avatar uploads save the returned URL through saveValue; any other editType is
            // treated as an album photo.
            if (editType == 1) {
                super.setLoading(false);
                setLoadingProgress(0);
                ApiHelper.uploadFile(new File(path), bindUntilEvent(FragmentEvent.DESTROY),
                        addCallback(new ApiCallback() {
                            @Override
                            public void onSuccess(Object chatUser) {
                                ChatUser user = (ChatUser) chatUser;
                                AnalyticsReporter.logResultBool("event_edit_profile", true);
                                dismissLoading();
                                String url = user.url;
                                // saveValue runs with editType still 1, so the URL goes to
                                // avatarUrl and the avatar view reloads on success.
                                saveValue(url);
                            }

                            @Override
                            public void onFail(String error) {
                                AnalyticsReporter.logResultBool("event_edit_profile", false);
                                dismissLoading();
                                Toast.makeText(getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            }
                        }),
                        new ProgressListener() {
                            @Override
                            public void onProgress(long current, long max) {
                                if (max > 0) {
                                    // Progress is scaled to 0..99, so 100 is never shown before
                                    // completion; for example, 512 of 1024 bytes gives 49. A max
                                    // of 0 or less is skipped to avoid dividing by zero.
                                    int progress = (int) (current * 99 / max);
                                    setLoadingProgress(progress);
                                }
                            }
                        });
            } else {
                // Album upload chain: upload the file, then append the new URL to the view's
                // current list and send the whole list as vCard.albums.
                super.setLoading(false);
                setLoadingProgress(0);
                final File file = new File(path);
                final ArrayList<String> list = new ArrayList<>();
                ApiHelper.handleObservable(
                        ApiHelper
                                .uploadFile(file, new ProgressListener() {
                                    @Override
                                    public void onProgress(long current, long max) {
                                        if (max > 0) {
                                            int progress = (int) (current * 99 / max);
                                            setLoadingProgress(progress);
                                        }
                                    }
                                })
                                .flatMap(new Function() {
                                    @Override
                                    public Object apply(Object obj) throws Exception {
                                        ChatUser chatUser = (ChatUser) obj;
                                        uploadedUrl = chatUser.url;
                                        List<String> urls = binding.albumView.getDataList();
                                        // The view's URLs are copied into the local list, so the
                                        // analytics on success log exactly the list that was sent.
                                        list.addAll(urls);
                                        list.add(uploadedUrl);
                                        vCard.albums = list.toArray(new String[list.size()]);
                                        return ApiProvider.requestUpdateVCard(vCard);
                                    }
                                }, false),
                        bindUntilEvent(FragmentEvent.DESTROY),
                        addCallback(new ApiCallback() {

                            @Override
                            public void onSuccess(Object arg) {
                                AnalyticsReporter.logSuccessWithData("event_edit_album_save", new Gson().toJson(list));
                                dismissLoading();
                                // The view is updated only after the card update succeeds;
                                // addBitmap takes the URL as both image and item.
                                binding.albumView.addBitmap(uploadedUrl, uploadedUrl);
                                binding.albumView.setTitleColor(R.color.edit_text);
                                Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                                changed = true;
                            }

                            @Override
                            public void onFail(String error) {
                                dismissLoading();
                                AnalyticsReporter.logFailureWithReason("event_edit_album_save", error);
                                Toast.makeText(getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            }

                        }));
            }
            return;
        }
        // Every remaining code needs the intent data.
        if (data == null) {
            return;
        }
        if (requestCode == 16) {
            // 从相册选择的照片没有旋转角度
            photoDegree = 0;
            // The crop writes into a new temp file rather than the picked source; if the file
            // cannot be created, the pick is dropped.
            photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }
            cropPhoto(data.getData(), Uri.fromFile(photoFile));
            return;
        } else if (requestCode == 6) {
            // The cities extra is a JSON array of strings parsed with fastjson. Choosing cities
            // forces index 1 and saves privacy at once.
            List<String> cities = com.alibaba.fastjson.JSON.parseArray(data.getStringExtra("cities"), String.class);
            binding.radioGroup.check(1);
            binding.radioGroup.setCities(cities);
            savePrivacy();
            return;
        } else if (requestCode == 19 || requestCode == 18) {
            // Codes 19 and 18 are both treated as video results. The recorded path extra is
            // preferred; otherwise the data URI is resolved to a file path, and an empty result
            // does nothing.
            String videoPath = data.getStringExtra("camera_video_path");
            if (TextUtils.isEmpty(videoPath)) {
                Uri uri = data.getData();
                videoPath = FileUtils.getRealPathFromUri(getActivity(), uri);
            }
            if (!TextUtils.isEmpty(videoPath)) {
                final File videoFile = new File(videoPath);
                // The thumbnail is written to the external cache under a millisecond timestamp
                // name; if saving fails, thumbnailFile is null.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                String thumbPath = App.getInstance().getExternalCacheDir() + "/" + System.currentTimeMillis() + "_thumbnail.jpg";
                final File thumbnailFile = FileUtils.saveBitmap(bitmap, thumbPath, 100) ? new File(thumbPath) : null;
                super.setLoading(false);
                setLoadingProgress(0);
                anchorVideoInfo = new AnchorVideoInfo();
                // Start time for the duration logged on success, in whole seconds; for example,
                // 12500 ms elapsed logs 12s.
                final long currentTimeMillis = System.currentTimeMillis();
                ApiHelper.handleObservable(
                        ApiHelper
                                .uploadFile(videoFile, new ProgressListener() {
                                    @Override
                                    public void onProgress(long current, long max) {
                                        if (max > 0) {
                                            int progress = (int) (current * 99 / max);
                                            setLoadingProgress(progress);
                                        }
                                    }
                                })
                                .flatMap(new Function() {
                                    @Override
                                    public Object apply(Object obj) throws Exception {
                                        ChatUser chatUser = (ChatUser) obj;
                                        // Hashes the local file once the video upload returns, and
                                        // stores the upload URL against the local path before the
                                        // thumbnail is uploaded.
                                        String md5 = FileHasher.computeHash(videoFile);
                                        anchorVideoInfo.checkSum = md5;
                                        String videoUrl = chatUser.url;
                                        anchorVideoInfo.videoUrl = videoUrl;
                                        if (localVideoPrefs == null) {
                                            localVideoPrefs = getActivity().getSharedPreferences("localVideo.sp",
                                                    Context.MODE_PRIVATE);
                                        }
                                        localVideoPrefs.edit()
                                                .putString(videoUrl, videoFile.getAbsolutePath())
                                                .apply();
                                        // The thumbnail upload has no progress listener, so the
                                        // bar keeps the video's last value until the chain ends.
                                        return ApiHelper.uploadFile(thumbnailFile, null);
                                    }
                                }, false)
                                .flatMap(new Function() {
                                    @Override
                                    public Object apply(Object obj) throws Exception {
                                        ChatUser chatUser = (ChatUser) obj;
                                        anchorVideoInfo.thumbnailUrl = chatUser.url;
                                        // A public video replaces the whole public list with this
                                        // one video. A private video is appended to the view's
                                        // list, and the full list is sent.
                                        if (editType == 10) {
                                            vCard.publicVideos = new VCProto.VideoInfo[]{toVideoInfo(anchorVideoInfo)};
                                        } else {
                                            List<AnchorVideoInfo> videos =
                                                    binding.privateVideoView.getDataList();
                                            videos.add(anchorVideoInfo);
                                            vCard.privateVideos = toVideoInfoArray(videos);
                                        }
                                        return ApiProvider.requestUpdateVCard(vCard);
                                    }
                                }, false),
                        bindUntilEvent(FragmentEvent.DESTROY),
                        addCallback(new ApiCallback() {

                            @Override
                            public void onSuccess(Object arg) {
                                setResultOk();
                                dismissLoading();
                                // editType picks the view again here, so it must still be 10 or 11
                                // when the chain completes.
                                AlbumVideoView albumVideoView = editType == 10 ?
                                        binding.publicVideoView : binding.privateVideoView;
                                albumVideoView.addBitmap(anchorVideoInfo.thumbnailUrl, anchorVideoInfo);
                                albumVideoView.setTitleColor(R.color.edit_text);
                                List dataList = albumVideoView.getDataList();
                                AnalyticsReporter.logSuccessWithTime("event_edit_video_save", new Gson().toJson(dataList),
                                        (System.currentTimeMillis() - currentTimeMillis) / 1000 + "s");
                                Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                                changed = true;
                            }

                            @Override
                            public void onFail(String error) {
                                dismissLoading();
                                AnalyticsReporter.logFailureWithReason("event_edit_video_save", error);
                                Toast.makeText(getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            }

                        }));
            }
            return;
        }
        // Text and country results are only saved once a profile has loaded.
        if (profile == null) {
            return;
        }
        // Codes 2, 3, 5 and 4 all deliver a text extra, and saveValue routes each one by editType,
        // not by this code.
        if (requestCode == 2) {
            saveValue(data.getStringExtra("text"));
        } else if (requestCode == 3) {
            saveValue(data.getStringExtra("text"));
        } else if (requestCode == 5) {
            saveValue(data.getStringExtra("text"));
        } else if (requestCode == 4) {
            saveValue(data.getStringExtra("text"));
        } else if (requestCode == 1) {
            // Keeps the part before the first |; for example, a|b gives a.
            saveValue(data.getStringExtra("country").split("\\|")[0]);
        }
    }

    /**
     * Mirrors gender and country code into ConfigManager, writing a key only when its stored value
     * differs. Gender 0, 1 and 2 become none, male and female; any other value becomes an empty
     * string.
     */
    private static void saveProfileToPrefs(UserProfile profile) {
        String gender = "";
        switch (profile.getGender()) {
            case 0:
                gender = "none";
                break;
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
        }
        if (!TextUtils.equals(gender, ConfigManager.getInstance().getString("profile_gender"))) {
            ConfigManager.getInstance().putString("profile_gender", gender);
        }
        String countryCode = profile.getCountryCode();
        if (!TextUtils.equals(countryCode, ConfigManager.getInstance().getString("profile_country_code"))) {
            ConfigManager.getInstance().putString("profile_country_code", countryCode);
        }
    }

    /**
     * Both helpers do nothing once the fragment is detached from its activity.
     */
    protected final void setResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    protected final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Writes the new value into vCard via applyFieldValue and sends the whole card; only on
     * success is the value copied into profile and the views updated. On failure the old profile
     * value is written back into vCard so the two agree again. For example, renaming A to B sets
     * vCard.nickName to B, and a failed request sets it back to A while profile still says A.
     */
    protected final void saveValue(final Object value) {
        super.setLoading(false);
        final Object oldValue = applyFieldValue(value);
        ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
            @Override
            public void onSuccess(Object arg) {
                dismissLoading();
                // The switch reads editType when the response arrives, not when the request was
                // sent.
                switch (editType) {
                    case 1:
                        profile.setAvatarUrl((String) value);
                        loadAvatar();
                        binding.avatarLabel.setTextColor(getResources().getColor(R.color.edit_text));
                        break;
                    case 2:
                        profile.setName((String) value);
                        binding.nameItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case 3:
                        profile.setGender((Integer) value);
                        showGender();
                        binding.genderItem.setLeftTextColor(R.color.edit_text);
                        // Gender and country are the two fields mirrored to local config after a
                        // save.
                        saveProfileToPrefs(profile);
                        break;
                    case 4:
                        profile.setBirthday((UserProfile.Birthday) value);
                        binding.birthdayItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case 5:
                        profile.setAbout((String) value);
                        binding.aboutItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case 6:
                        profile.setTalent((String) value);
                        break;
                    case 7:
                        profile.setCountryCode((String) value);
                        showCountry();
                        // A new country resets privacy to index 0 with no cities and sends that
                        // empty list, because hide entries are built with the country code.
                        // savePrivacy also sets editType to 12.
                        binding.radioGroup.check(0);
                        binding.radioGroup.setCities(null);
                        savePrivacy();
                        saveProfileToPrefs(profile);
                        break;
                    case 8:
                        profile.setWelcome((String) value);
                        binding.welcomeItem.setLeftTextColor(R.color.edit_text);
                        break;
                }
                setResultOk();
                AnalyticsReporter.logEditInfoSave(UserEditFragment.this.profile);
                Toast.makeText(App.getInstance(), R.string.edit_success, Toast.LENGTH_LONG).show();
                changed = true;
            }

            @Override
            public void onFail(String error) {
                dismissLoading();
                // editType is read again here, so the rollback targets the field that editType
                // names when the failure arrives.
                applyFieldValue(oldValue);
                AnalyticsReporter.logEditInfoSaveFailure(error);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the profile's current value for the field and stores the new value in vCard, cast to
     * String, Integer or Birthday according to editType. A null birthday leaves dateOfBirth
     * unchanged, and editType values 9 to 12 change nothing and return null.
     */
    private Object applyFieldValue(Object value) {
        Object oldValue = null;
        switch (editType) {
            case 1:
                oldValue = profile.getAvatarUrl();
                vCard.avatarUrl = (String) value;
                break;
            case 2:
                oldValue = profile.getName();
                vCard.nickName = (String) value;
                break;
            case 3:
                oldValue = profile.getGender();
                vCard.gender = (Integer) value;
                break;
            case 4:
                oldValue = profile.getBirthday();
                UserProfile.Birthday birthday = (UserProfile.Birthday) value;
                if (birthday != null) {
                    vCard.dateOfBirth = birthday.toFormatedString();
                }
                break;
            case 5:
                oldValue = profile.getAbout();
                vCard.about = (String) value;
                break;
            case 6:
                oldValue = profile.getTalent();
                vCard.talent = (String) value;
                break;
            case 7:
                oldValue = profile.getCountryCode();
                vCard.countryCode = (String) value;
                break;
            case 8:
                oldValue = profile.getWelcome();
                vCard.welcome = (String) value;
                break;
        }
        return oldValue;
    }

    /**
     * Marks in red each required entry that is empty: avatar, name, gender, birthday, album,
     * private videos and public videos; about, talent, welcome and country are not checked. With a
     * complete profile, or none loaded, it finishes at once; otherwise a dialog lets the user
     * confirm leaving or stay.
     */
    public final void checkProfileAndLeave() {
        boolean leave = true;
        if (profile != null) {
            // 标红所有未填写的项，有任一项未填写时弹出确认框
            boolean incomplete = false;
            if (TextUtils.isEmpty(profile.getAvatarUrl())) {
                binding.avatarLabel.setTextColor(getResources().getColor(R.color.red));
                incomplete = true;
            }
            if (TextUtils.isEmpty(profile.getName())) {
                binding.nameItem.setLeftTextColor(R.color.red);
                incomplete = true;
            }
            if (profile.getGender() == 0) {
                binding.genderItem.setLeftTextColor(R.color.red);
                incomplete = true;
            }
            if (profile.getBirthday() == null) {
                binding.birthdayItem.setLeftTextColor(R.color.red);
                incomplete = true;
            }
            if (binding.albumView.isEmpty()) {
                binding.albumView.setTitleColor(R.color.red);
                incomplete = true;
            }
            if (binding.privateVideoView.isEmpty()) {
                binding.privateVideoView.setTitleColor(R.color.red);
                incomplete = true;
            }
            if (binding.publicVideoView.isEmpty()) {
                binding.publicVideoView.setTitleColor(R.color.red);
                incomplete = true;
            }
            leave = !incomplete;
        }
        if (leave) {
            finishActivity();
            return;
        }
        // Confirm finishes the activity; cancel is handled by EditExitDialogCancelListener.
        EditExitDialog editExitDialog = new EditExitDialog(getActivity());
        editExitDialog.exitBinding.tvConfirm.setOnClickListener(new EditExitDialogConfirmListener(editExitDialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        }));
        editExitDialog.exitBinding.tvCancel.setOnClickListener(new EditExitDialogCancelListener(editExitDialog));
        editExitDialog.show();
    }

    /**
     * The public view gets only the profile's video. Private videos come from vCard when it was
     * received from the server; otherwise they are fetched for getCurrentUserJid() and also
     * written into vCard.privateVideos, so later card updates send them too.
     */
    private void loadVideos() {
        AnchorVideoInfo anchorVideoInfo = profile.getVideo();
        if (anchorVideoInfo != null) {
            binding.publicVideoView.addBitmap(anchorVideoInfo.thumbnailUrl, anchorVideoInfo);
        }
        if (vCardRequested) {
            for (VCProto.VideoInfo video : vCard.privateVideos) {
                AnchorVideoInfo info = toAnchorVideoInfo(video);
                binding.privateVideoView.addBitmap(info.thumbnailUrl, info);
            }
        } else {
            ApiHelper.requestPrivateVideos(InfoCacheManager.getCurrentUserJid(),
                    bindUntilEvent(FragmentEvent.DESTROY),
                    addCallback(new ApiCallback() {
                        @Override
                        public void onSuccess(Object arg) {
                            List<AnchorVideoInfo> videos = (List<AnchorVideoInfo>) arg;
                            vCard.privateVideos = toVideoInfoArray(videos);

                            for (AnchorVideoInfo info : videos) {
                                binding.privateVideoView.addBitmap(info.thumbnailUrl, info);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    }));
        }
    }

    /**
     * Each album URL is added as both image and item; a null list adds nothing.
     */
    private void loadAlbums() {
        List<String> albums = profile.getAlbums();
        if (albums != null) {
            for (String url : albums) {
                binding.albumView.addBitmap(url, url);
            }
        }
    }

    /**
     * Builds the hide list from the radio group: index 0 sends an empty list, index 1 sends one
     * entry per selected city in the profile's country, and index 2 sends a single entry with a
     * null city. For example, two cities under index 1 send two entries. Setting editType to 12
     * replaces any edit type still in progress.
     */
    final void savePrivacy() {
        editType = 12;
        int index = binding.radioGroup.getCheckIndex();
        final List<AnchorHideType> hideTypeList = new ArrayList<>();
        if (index == 1) {
            for (String city : binding.radioGroup.getCities()) {
                hideTypeList.add(new AnchorHideType(profile.getCountryCode(), city));
            }
        } else if (index == 2) {
            hideTypeList.add(new AnchorHideType(profile.getCountryCode(), null));
        }
        ApiHelper.updateProfileList(bindUntilEvent(FragmentEvent.DESTROY), hideTypeList,
                addCallback(new ApiCallback() {
                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        AnalyticsReporter.logFailureWithReason("event_edit_privacy_save", error);
                        Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object arg) {
                        dismissLoading();
                        setResultOk();
                        AnalyticsReporter.logSuccessWithData("event_edit_privacy_save", new Gson().toJson(hideTypeList));
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The cached main info is refreshed before the base class tears down, and only after at
        // least one successful save.
        if (changed) {
            InfoCacheManager.getInstance().requestMainInfo(null);
        }
        super.onDestroy();
    }
}
