/*
 * Shows the signed-in user's profile in a data-bound screen and lets each field (avatar, name,
 * gender, birthday, about, talent, welcome text, country) be edited. The profile comes either from
 * the arguments or from a current-user request, and setupViews binds it once it is available.
 * Every edit ends in saveField, which writes the value into currentUser, sends an update request
 * and, only on success, copies it into userProfile, refreshes the affected views and publishes the
 * profile to InfoCacheManager. A new avatar goes through capture or album pick, then crop,
 * optional rotation and upload before reaching saveField. Launched screens and their results are
 * matched by request codes, and photoFile and photoDegree carry state between the launch and the
 * result callback.
 */
package com.lorvavan.chat.module.mine.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import co.weldania.core.dao.User;
import co.weldania.core.types.ChatUser;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.EditProfileBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.mine.listener.MultiActionListener;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.AnchorBottomDialog;
import com.lorvavan.chat.utility.FileUtils;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class UserProfileEditFragment extends BindingVisibilityFragment<EditProfileBinding> implements MultiActionListener {

    /**
     * Image file shared between launching a capture or crop and handling its result; both crop
     * result branches return early when it is null.
     */
    protected File photoFile;
    /**
     * Model object that saveField's helper mutates before the update request goes out and restores
     * on failure.
     */
    protected User currentUser;
    /**
     * Bound view model; it changes only after the server accepts an update, so it reflects the
     * last saved state.
     */
    protected UserProfile userProfile;
    protected String countryName;
    /**
     * Used as the birthday picker's maximum date; 0 means main info has not arrived, and the
     * picker then falls back to the device clock.
     */
    protected long serverTime;
    /**
     * Rotation measured right after a camera capture and applied after cropping; an album pick
     * resets it to 0 so no rotation happens.
     */
    private int photoDegree;

    public static UserProfileEditFragment newInstance(Bundle extras) {
        UserProfileEditFragment instance = new UserProfileEditFragment();
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The path is written only when a capture or crop target exists; the degree and profile
        // are always written, under the same keys tryLazyInit reads from the arguments.
        if (photoFile != null) {
            outState.putString("mPhotoFile", photoFile.getAbsolutePath());
        }
        outState.putInt("mDegree", photoDegree);
        outState.putParcelable("mUserProfile", UserProfile.convert(currentUser));
    }

    @Override
    public void tryLazyInit() {
        binding.toolbar.setConfirmIconRes(0);
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // use the data passed in through the arguments
        if (getArguments() != null) {
            // A profile in the arguments skips the network entirely; in that path loadMainInfo is
            // never called, so serverTime stays 0.
            String photoPath = getArguments().getString("mPhotoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
            photoDegree = getArguments().getInt("mDegree");
            userProfile = getArguments().getParcelable("mUserProfile");
            if (userProfile != null) {
                // Rebuilds currentUser from the parcelled profile so that saveField has a model to
                // write into.
                currentUser = userProfile.reverseCurrentUer();
                setupViews();
                return;
            }
        }

        // request current user
        showLoadingDialog();
        // If this request fails only the dialog is dismissed, so views stay unbound and
        // userProfile stays null; onActivityResult checks for null before any text edit is saved.
        ApiHelper.requestCurrentUser(bindUntilEvent(FragmentEvent.DESTROY), addCallback(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                dismissLoading();
                currentUser = user;
                userProfile = UserProfile.convert(currentUser);
                setupViews();
            }

            @Override
            public void onFail(String reason) {
                dismissLoading();
            }
        }));

        // request main info to get "serverTime", in order to limit the max date the birthday picker chooses
        InfoCacheManager.getInstance().loadMainInfo(new ResponseCallback<VCProto.MainInfoResponse>() {
            @Override
            public void onResponse(VCProto.MainInfoResponse response) {
                if (response == null || response.status == -1) {
                    return;
                }
                serverTime = response.serverTime;
            }
        });
    }

    /**
     * Fills only empty values and makes no server call, so the defaults are shown and are sent
     * only if that field is later edited.
     */
    private void fillDefaultProfile(UserProfile profile) {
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

    protected final void setupViews() {
        fillDefaultProfile(userProfile);
        // Pending bindings are flushed before the presenter is set and the avatar, country and
        // gender views are drawn by hand.
        binding.setProfile(userProfile);
        binding.executePendingBindings();
        binding.setPresenter(this);
        loadAvatar();
        showCountry();
        showGender();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permission requests use request code 0, so the granted permission is told apart by
        // its name; only the first entry is checked, which matches the single-permission requests
        // in onAvatarClick.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                openCamera();
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                UIHelper.getPhotoFromAlbum(getActivity());
            }
        }
    }

    private void openCamera() {
        // The returned file is where the camera writes; its result later arrives in
        // onActivityResult as request code 17.
        photoFile = UIHelper.takePhoto(getActivity());
    }

    private void loadAvatar() {
        GlideUtils.loadAvatar(binding.avatarImage, userProfile.getAvatarUrl());
    }

    private void showCountry() {
        // countryName is kept so onCountryClick can pass the current selection to the country
        // picker.
        countryName = CountryNames.getCountryName(userProfile.getCountryCode());
        binding.countryItem.setRightText(countryName);
    }

    private void showGender() {
        int gender = userProfile.getGender();
        TextView genderTextView = binding.genderItem.getRightTextView();
        // Gender 0 is unset and shows a red hint. Once 1 (male) or 2 (female) is shown, the item
        // is disabled and its arrow hidden, so the gender can be picked only while unset.
        if (gender == 0) {
            genderTextView.setText(R.string.gender_hint);
            genderTextView.setTextSize(12);
            genderTextView.setTextColor(getResources().getColor(R.color.red));
            return;
        }
        // male, female
        genderTextView.setText(gender == 1 ? R.string.male : R.string.female);
        genderTextView.setTextSize(14);
        genderTextView.setTextColor(getResources().getColor(R.color.edit_gender));
        binding.genderItem.setRightInvisible();
        binding.genderItem.setEnabled(false);
    }

    @Override
    public void onAvatarClick(View v) {
        // Option index order matters: 0 uses checkLicaInstalled and takePhotoLica, 1 the camera
        // and 2 the album. For 1 and 2, a missing permission triggers a request, and
        // onRequestPermissionsResult resumes the same action once it is granted.
        final List<String> options = Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        AnchorBottomDialog dialog = new AnchorBottomDialog(getActivity(), options, new AnchorBottomDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                switch (index) {
                    case 0:
                        if (UIHelper.checkLicaInstalled(getActivity())) {
                            photoFile = UIHelper.takePhotoLica(getActivity());
                        }
                        break;
                    case 1:
                        if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                            openCamera();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            UIHelper.getPhotoFromAlbum(getActivity());
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onNameClick(View v) {
        // Request code 2 returns to onActivityResult and is saved as field 2. Request codes and
        // field codes differ for the other text edits, for example about uses request 3 but field
        // 5.
        TextEditActivity.start(getActivity(), 2,
                R.string.edit_name, 22, userProfile.getName(), null);
    }

    @Override
    public void onAboutClick(View v) {
        TextEditActivity.start(getActivity(), 3,
                R.string.edit_about, 80, userProfile.getAbout(), null);
    }

    @Override
    public void onTalentClick(View v) {
        TextEditActivity.start(getActivity(), 5,
                R.string.edit_talent, 80, userProfile.getTalent(),
                getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public void onWelcomeClick(View v) {
        TextEditActivity.start(getActivity(), 4,
                R.string.edit_welcome, 80, userProfile.getWelcome(), null);
    }

    @Override
    public void onCountryClick(View v) {
        // Request code 1; the result carries the country as a "|"-separated string whose first
        // part is the code.
        SelectCountryActivity.start(getActivity(), 1, countryName);
    }

    @Override
    public void onGenderClick(View v) {
        final String[] genders = new String[]{getString(R.string.male), getString(R.string.female)};
        AnchorBottomDialog dialog = new AnchorBottomDialog(getActivity(), Arrays.asList(genders), new AnchorBottomDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                // Maps the dialog's 0-based index to stored gender values: index 0 gives 1 (male),
                // index 1 gives 2 (female).
                int gender = index == 0 ? 1 : 2;
                saveField(gender, 3);
            }
        });
        dialog.show();
    }

    @Override
    public void onBirthdayClick(View v) {
        // Without a saved birthday the picker opens at 1990-01-01. Stored months are 1-based, so a
        // saved month of 3 opens the picker at month 2.
        int year = 1990, month = 1, day = 1;
        UserProfile.Birthday birthday = userProfile.getBirthday();
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        }
        if (getActivity() == null) {
            return;
        }
        // onDateSet adds 1 back to the month, so choosing picker month 2 stores month 3, keeping
        // the round trip consistent.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month starts at 0 with DatePicker in android
                UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, dayOfMonth);
                saveField(birthday, 4);
            }
        }, year, month - 1, day);

        // Filled lazily here, so a birthday can never be set after the server's time, or after the
        // device's time when main info is unavailable.
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(serverTime);
        dialog.show();
    }

    private File createImageFile() {
        // Builds a unique name from a "JPEG_" prefix and the current second; createTempFile
        // appends its own random part and the .jpg suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                    getActivity().getExternalCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            // A null return makes the album branch in onActivityResult stop before cropping.
            return null;
        }
    }

    private void startCrop(Uri uri, Uri outUri) {
        // The two 3s are passed to cropPhoto as they stand; the output is written to outUri.
        UIHelper.cropPhoto(uri, outUri, 3, 3, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code, including crop and
        // upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Camera capture: the degree is read from the fresh photo, then the file is cropped in
        // place, with the same file as both input and output.
        if (requestCode == 17) {
            // start crop
            if (photoFile == null) {
                return;
            }
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            startCrop(Uri.fromFile(photoFile), Uri.fromFile(photoFile));
            return;
        } else if (requestCode == 6709) {
            if (photoFile == null) {
                return;
            }

            final String path = photoFile.getAbsolutePath();
            if (photoDegree != 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                bitmap = UIHelper.rotateBitmap(photoDegree, bitmap);
                // The bitmap is saved back to the path at quality 100, so the upload reads the
                // rotated image.
                FileUtils.saveBitmap(bitmap, path, 100);
            }

            setLoading(false);
            setLoadingProgress(0);
            ApiHelper.uploadFile(new File(path), bindUntilEvent(FragmentEvent.DESTROY),
                    addCallback(new ApiCallback<ChatUser>() {
                        @Override
                        public void onSuccess(ChatUser result) {
                            AnalyticsReporter.logResultBool("event_edit_profile", true);
                            dismissLoading();

                            String newAvatarUrl = result.url;
                            saveField(newAvatarUrl, 1);
                        }

                        @Override
                        public void onFail(String reason) {
                            AnalyticsReporter.logResultBool("event_edit_profile", false);
                            dismissLoading();
                            Toast.makeText(getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
                        }
                    }), new co.weldania.core.progress.ProgressListener() {
                        @Override
                        public void onProgress(long current, long max) {
                            if (max > 0) {
                                // Scales to 0..99 in long arithmetic, for example 512 of 1024
                                // bytes gives 49; 100 is never shown, and success dismisses the
                                // dialog instead. A max of 0 leaves the progress unchanged.
                                setLoadingProgress((int) (current * 99 / max));
                            }
                        }
                    });
            return;
        }
        // Everything below reads the result intent; capture and crop results above do not need it.
        if (data == null) {
            return;
        }

        // request code of `startActivityForResult`
        if (requestCode == 16) {
            photoDegree = 0;
            photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }
            startCrop(data.getData(), Uri.fromFile(photoFile));
            return;
        }
        // These codes return OK without needing any profile change here.
        if (requestCode == 6 || requestCode == 19 || requestCode == 18) {
            return;
        }

        if (userProfile == null) {
            return;
        }

        // request code of customized activity
        if (requestCode == 2) {
            saveField(data.getStringExtra("text"), 2);
        } else if (requestCode == 3) {
            saveField(data.getStringExtra("text"), 5);
        } else if (requestCode == 5) {
            saveField(data.getStringExtra("text"), 6);
        } else if (requestCode == 4) {
            saveField(data.getStringExtra("text"), 8);
        } else if (requestCode == 1) {
            // passed code field and name field
            String code = data.getStringExtra("country").split("\\|")[0];
            saveField(code, 7);
        }
    }

    /**
     * Mirrors gender as "male", "female" or "none" (other values give "") and the country code
     * into ConfigManager, writing each key only when its value changed.
     */
    private static void saveLocalPreferences(UserProfile userProfile) {
        String gender = "";
        switch (userProfile.getGender()) {
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            case 0:
                gender = "none";
                break;
        }
        if (!TextUtils.equals(gender,
                ConfigManager.getInstance().getString("profile_gender"))) {
            ConfigManager.getInstance().putString("profile_gender", gender);
        }

        String countryCode = userProfile.getCountryCode();
        if (!TextUtils.equals(countryCode,
                ConfigManager.getInstance().getString("profile_country_code"))) {
            ConfigManager.getInstance().putString("profile_country_code",
                    countryCode);
        }
    }

    protected final void publishProfile(int field) {
        InfoCacheManager infoCacheManager = InfoCacheManager.getInstance();
        // Replaces the cached profile with this fragment's instance and notifies listeners; the
        // field argument is not used here.
        infoCacheManager.userProfile = userProfile;
        infoCacheManager.notifyUserProfileListeners(infoCacheManager.userProfile);
    }

    protected final void saveField(final Object value, final int field) {
        setLoading(false);

        // Order matters: currentUser gets the new value before the request is sent, and the
        // returned old value is kept for rollback.
        final Object oldValue = getFieldValue(value, field);
        ApiHelper.updateUser(bindUntilEvent(FragmentEvent.DESTROY), addCallback(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissLoading();

                // Only after success is userProfile updated, and only avatar, gender and country
                // redraw views here; gender and country also refresh the local preferences.
                switch (field) {
                    case 1:
                        userProfile.setAvatarUrl((String) value);
                        loadAvatar();
                        break;
                    case 2:
                        userProfile.setName((String) value);
                        break;
                    case 3:
                        userProfile.setGender((Integer) value);
                        showGender();
                        saveLocalPreferences(userProfile);
                        break;
                    case 4:
                        userProfile.setBirthday((UserProfile.Birthday) value);
                        break;
                    case 5:
                        userProfile.setAbout((String) value);
                        break;
                    case 6:
                        userProfile.setTalent((String) value);
                        break;
                    case 8:
                        userProfile.setWelcome((String) value);
                        break;
                    case 7:
                        userProfile.setCountryCode((String) value);
                        showCountry();
                        saveLocalPreferences(userProfile);
                        break;
                }
                if (getActivity() != null) {
                    // Marks the hosting activity's result as OK so whoever started it can tell the
                    // profile changed.
                    getActivity().setResult(Activity.RESULT_OK);
                }

                AnalyticsReporter.logEditInfoSave(userProfile);
                publishProfile(field);
            }

            @Override
            public void onFail(String reason) {
                dismissLoading();
                // Writes the previous value back into currentUser; userProfile was never changed,
                // so the screen already shows the old value.
                getFieldValue(oldValue, field);
                AnalyticsReporter.logEditInfoSaveFailure(reason);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    // Applies the value to currentUser and returns the profile's previous value of that field.
    private Object getFieldValue(Object value, int field) {
        // Field codes: 1 avatar, 2 name, 3 gender, 4 birthday, 5 about, 6 talent, 7 country, 8
        // welcome. Any other code changes nothing and returns null.
        Object oldValue = null;
        switch (field) {
            case 1:
                oldValue = userProfile.getAvatarUrl();
                currentUser.setAvatarURL((String) value);
                break;
            case 2:
                oldValue = userProfile.getName();
                currentUser.setName((String) value);
                break;
            case 3:
                oldValue = userProfile.getGender();
                currentUser.setGender((Integer) value);
                break;
            case 4:
                oldValue = userProfile.getBirthday();
                UserProfile.Birthday birthday = (UserProfile.Birthday) value;
                // A null birthday leaves currentUser untouched, so rolling back to a missing
                // birthday keeps the failed new date in currentUser.
                if (birthday != null) {
                    currentUser.setDateOfBirth(birthday.toFormatedString());
                }
                break;
            case 5:
                oldValue = userProfile.getAbout();
                currentUser.setAboutMe((String) value);
                break;
            case 6:
                oldValue = userProfile.getTalent();
                currentUser.setTalent((String) value);
                break;
            case 8:
                oldValue = userProfile.getWelcome();
                currentUser.setWelCome((String) value);
                break;
            case 7:
                oldValue = userProfile.getCountryCode();
                currentUser.setCountryCode((String) value);
                break;
        }

        return oldValue;
    }

}
