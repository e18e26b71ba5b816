/*
 * Sign-in screen that starts a login through Facebook, Google, a visitor path or an account and
 * password, then moves to the guide filter page or home on success. The Facebook and Google
 * helpers report back through the LoginCallback and Callback methods, which fill openId and token
 * and call performLogin; other login types go straight to LoginManager.startLogin. When launched
 * with a json extra it runs in migrate mode: the channel, migrate code and user name come from
 * that JSON, requests go through LoginManager.migrateLogin, and failures open a retry dialog.
 * Every path ends in loginCallback, which also stores the channel used so a later automatic login
 * can repeat it.
 */
package com.lorvavan.chat.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityLoginBinding;
import com.lorvavan.chat.databinding.AppearLottieBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.facebook.FacebookLoginHelper;
import com.lorvavan.chat.module.login.google.GoogleLoginHelper;
import com.lorvavan.chat.module.maintanance.MaintenanceManager;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity
        extends VideoChatActivity<ActivityLoginBinding>
        implements View.OnClickListener, FacebookLoginHelper.LoginCallback, GoogleLoginHelper.Callback {

    private static String TAG = "loginH";

    /**
     * Numeric channel sent with retry requests in migrate mode; it is overwritten from the migrate
     * JSON and stays 4 until then.
     */
    private int channel = 4;
    private FacebookLoginHelper facebookLogin;
    private GoogleLoginHelper googleLogin;
    /**
     * Selects which path login() takes and labels analytics; it is set by each button, by the
     * stored login_channel on automatic login, or from the migrate channel.
     */
    private String loginType = "visitor";
    /**
     * openId and token are filled by the Facebook or Google callbacks and reused by the retry
     * dialog, which sends the empty defaults if no provider sign-in has completed.
     */
    private String openId = "";
    private String token = "";
    private String migrateCode = "";
    private String userName = null;
    /**
     * True while handling a migrate JSON. It routes requests to migrateLogin, sends success home
     * with userName and sends failure to the retry dialog; quitting from a skip dialog clears it.
     */
    boolean migrateMode;
    private boolean fromVisitor;

    /**
     * Shared outcome handler for every login request made here, wrapped by the base activity's
     * addCallback before use.
     */
    ApiCallback<Void> loginCallback = addCallback(new ApiCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            // Clears all notifications first. Migrate mode then goes straight home with the
            // migrated user name, while a normal login shows the guide filter page only when
            // neither has_show_guide_filter_page nor is_sight is set.
            NotifyManager.cancelAll();

            if (migrateMode) {
                dismissLoading();

                HomeActivity.start(LoginActivity.this, userName, loginType);
            } else {
                boolean goFilterPage = ConfigManager.getInstance().getBoolean("has_show_guide_filter_page");
                boolean isSight = ConfigManager.getInstance().getBoolean("is_sight");
                if (!goFilterPage && !isSight) {
                    GuideFilterActivity.start(LoginActivity.this, ConfigManager.getInstance().getString("guide_load_url"));
                } else {
                    HomeActivity.start(LoginActivity.this);
                }
            }

            AnalyticsReporter.logSigninSuccess(loginType);
            // Stores the channel name that startAutoLogin later reads back into loginType.
            ConfigManager.getInstance().putString("login_channel", loginType);
        }

        @Override
        public void onFail(String errorMsg) {
            // On failure, migrate mode reopens the retry dialog; otherwise the toast text depends
            // on the login type and a maintenance check runs.
            dismissLoading();

            if (migrateMode) {
                showRetryDialog();
                if ("facebook".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.facebook_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }
            } else {
                if ("account".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.password_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }

                MaintenanceManager.getInstance().checkMaintenance();
            }

            AnalyticsReporter.logSigninFailure(loginType, errorMsg);
        }
    });

    /**
     * Time of the last back press that showed the exit toast; see onBackPressed.
     */
    private long lastBackPressTime = 0;

    /**
     * Overlay added by hideLoading and removed by dismissLoading; null when none is tracked.
     */
    private AppearLottieBinding loadingBinding;


    /**
     * start, startAutoLogin and startWithJson clear the existing task so this screen becomes its
     * root, and they launch from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAutoLogin(Context context, String from) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("autoLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithJson(Context context, String json, String from) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("json", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens on top of the current task without clearing it; isShowVisitor hides the visitor
     * button, shows a close button and makes back exit at once.
     */
    public static void startFromVisitor(Context activity, boolean isShowVisitor, String from) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("fromVisitor", isShowVisitor);
        intent.putExtra("source", from);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Reads all launch extras; the json extra enters migrate mode and autoLogin repeats the
        // last stored channel.
        boolean fromVisitor = getIntent().getBooleanExtra("fromVisitor", false);
        boolean autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        String source = getIntent().getStringExtra("source");
        String json = getIntent().getStringExtra("json");

        AnalyticsReporter.logSigninShow(source, fromVisitor);

        binding.visitorButton.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
        binding.closeView.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);

        // translate close view
        int statusBarHeight = UIHelper.getStatusBarHeight(this);
        // Pushes the close button below the status bar by adding the status bar height to its
        // existing top margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.closeView.getLayoutParams();
        layoutParams.topMargin += statusBarHeight;
        binding.closeView.setLayoutParams(layoutParams);

        this.fromVisitor = fromVisitor;

        binding.visitorButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.googleButton.setOnClickListener(this);
        binding.closeView.setOnClickListener(this);
        binding.accountButton.setOnClickListener(this);

        // A stored facebook or google value restarts that provider's sign-in; any other non-null
        // value takes the LoginManager.startLogin path.
        if (autoLogin) {
            loginType = ConfigManager.getInstance().getString("login_channel");
            login();
        }

        // migrate
        if (!TextUtils.isEmpty(json)) {
            migrateMode = true;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt gives 0 and optString gives an empty string when a key is missing, so
                // such JSON reaches the retry dialog below.
                channel = jsonObject.optInt("channel");
                loginType = LoginManager.getLoginTypeName(channel);
                migrateCode = jsonObject.optString("migrateCode");
                userName = jsonObject.optString("userName");
                // Channel 1, the value onSuccess(LoginResult) sends, first asks for Facebook
                // sign-in. Any other channel goes straight to the retry dialog.
                if (channel == 1) {
                    migrateDialog = FacebookMigrateDialog.newInstance(jsonObject.optString("userAvatarUrl"),
                            jsonObject.optString("userName"));
                    // Sign in starts Facebook login; its onSuccess dismisses this dialog before
                    // sending the migrate request.
                    migrateDialog.signInListener = v -> {
                        loginWithFacebook();
                        AnalyticsReporter.logEvent("event_accreditFb_dialog_signin_click");
                    };
                    migrateDialog.skipListener = v -> {
                        SkipDialogFragment skipDialog = SkipDialogFragment.newInstance(R.string.facebook_skip_desc, R.string.quit, R.string.retry);
                        // Quit closes both dialogs and leaves migrate mode, so later logins use
                        // the normal path; retry closes only the skip dialog and starts Facebook
                        // login again.
                        skipDialog.setListeners(v1 -> {
                            skipDialog.dismissAllowingStateLoss();
                            migrateDialog.dismissAllowingStateLoss();
                            migrateMode = false;
                        }, v1 -> {
                            skipDialog.dismiss();
                            loginWithFacebook();
                            AnalyticsReporter.logEvent("event_accreditFb_fail_dialog_retry_click");
                        });
                        skipDialog.show(getSupportFragmentManager(), "SkipDialog");
                        AnalyticsReporter.logEvent("event_accreditFb_fail_dialog_show");
                    };

                    migrateDialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                    AnalyticsReporter.logEvent("event_accreditFb_dialog_show");
                } else {
                    showRetryDialog();
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so a malformed string leaves
                // migrate mode on with the default channel and codes, and no dialog opens.
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept so onSuccess(LoginResult) can dismiss it once the Facebook profile arrives.
     */
    FacebookMigrateDialog migrateDialog;

    /**
     * Retry sends a migrate request with the saved openId, token, channel and migrateCode, with no
     * fresh provider sign-in. Skip asks for confirmation: quit leaves migrate mode, while retry
     * closes only the confirmation and leaves the retry dialog open.
     */
    private void showRetryDialog() {
        RetryDialogFragment retryDialog = RetryDialogFragment.newInstance();
        retryDialog.setListeners(v -> {
            LoginParams params = new LoginParams(openId, token, channel, "", "");
            params.migrateCode = migrateCode;
            retryDialog.dismissAllowingStateLoss();
            hideLoading();
            LoginManager.migrateLogin(this, params, loginCallback);
            AnalyticsReporter.logSigninFailRetryClick(loginType);
        }, v -> {
            SkipDialogFragment skipDialog = SkipDialogFragment.newInstance(R.string.skip_desc, R.string.quit, R.string.retry);
            skipDialog.setListeners(v1 -> {
                skipDialog.dismissAllowingStateLoss();
                retryDialog.dismissAllowingStateLoss();
                migrateMode = false;
            }, v1 -> {
                skipDialog.dismiss();
                AnalyticsReporter.logSigninFailSkipRetryClick(loginType);
            });
            skipDialog.show(getSupportFragmentManager(), "SkipDialog");
            AnalyticsReporter.logSigninFailSkipDialogShow(loginType);
        });
        retryDialog.show(getSupportFragmentManager(), "RetryDialog");
        AnalyticsReporter.logSigninFailDialogShow(loginType);
    }

    /**
     * Each sign-in button sets loginType before calling login(); the account button instead opens
     * AccountLoginDialog, which sends the request itself.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.facebookButton) {
            loginType = "facebook";
            login();
        } else if (v == binding.googleButton) {
            loginType = "google";
            login();
        } else if (v == binding.visitorButton) {
            loginType = "visitor";
            login();
        } else if (v == binding.closeView) {
            finish();
        } else if (v == binding.accountButton) {
            loginType = "account";

            AccountLoginDialog dialog = AccountLoginDialog.newInstance();
            dialog.listener = (account, pwd) -> {
                AnalyticsReporter.logSigninClick("account");

                // The request is bound to the activity's DESTROY event, and MigrateLoginCallback
                // wraps loginCallback, so success and failure follow the same path as the other
                // logins.
                ApiProvider.requestUserPwdLogin(bindUntilEvent(ActivityEvent.DESTROY), account, pwd,
                        new MigrateLoginCallback(this, loginCallback));
            };
            dialog.show(getSupportFragmentManager(), "AccountLoginDialog");
            AnalyticsReporter.logEvent("event_signin_account_click");
        }
    }

    /**
     * Public entry point used by the migrate dialogs to start or retry Facebook sign-in.
     */
    public void loginWithFacebook() {
        loginType = "facebook";
        login();
    }

    /**
     * Checks connectivity first. The helpers are created lazily and reused, so repeated taps share
     * one helper and its callback manager. Any exception thrown while starting shows the
     * bad-connection toast.
     */
    private void login() {
        try {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                UIHelper.showToast(getResources().getString(R.string.no_internet_connection));
                return;
            }

            AnalyticsReporter.logSigninClick(loginType);

            switch (loginType) {
                case "facebook":
                    if (facebookLogin == null) {
                        facebookLogin = new FacebookLoginHelper(this, this);
                    }
                    facebookLogin.login();
                    break;
                case "google":
                    if (googleLogin == null) {
                        googleLogin = new GoogleLoginHelper(this, this);
                    }
                    googleLogin.login();
                    break;
                default:
                    // Adds the loading overlay and shows a loading toast before the request.
                    hideLoading();
                    UIHelper.showToast(getResources().getString(R.string.loading));
                    LoginManager.startLogin(this, loginCallback);
                    break;
            }
        } catch (Exception e) {
            UIHelper.showToast(getResources().getString(R.string.bad_network_connection));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the result by the current loginType, so the helper that began the flow receives
        // it. While loginType is facebook, every result goes to its callback manager; for google
        // only request code 10 is handled.
        super.onActivityResult(requestCode, resultCode, data);

        if (TextUtils.equals(loginType, "facebook") && facebookLogin != null) {
            facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (TextUtils.equals(loginType, "google") && googleLogin != null) {
            // Google sign-in request code
            if (requestCode == 10) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                googleLogin.callback.onGoogleLoginResult(result);
            }
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Asks the Graph API for the user's profile; the request runs asynchronously and its
        // callback continues the login.
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject json, GraphResponse response) {
                // The assignment inside the condition stores the profile id in openId; a missing
                // response or an empty id stops the login with a toast.
                if (json == null || TextUtils.isEmpty(openId = json.optString("id"))) {
                    UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
                    return;
                }

                token = loginResult.getAccessToken().getToken();

                // Channel 1 marks Facebook. migrateCode is attached in both modes and stays empty
                // unless the migrate JSON set it.
                LoginParams params = buildLoginParams(1);
                params.migrateCode = migrateCode;

                if (migrateMode && migrateDialog != null) {
                    migrateDialog.dismissAllowingStateLoss();
                }
                performLogin(params);
            }

        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,id,name,picture,gender,birthday,age_range,link,locale");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void onError(Exception exception) {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        AnalyticsReporter.logSigninFailure(loginType, exception.getMessage());
    }

    @Override
    public void onCancel() {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        AnalyticsReporter.logSigninFailure(loginType, "FB onFacebookLoginCancel");
    }

    @Override
    public void onGoogleLoginResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                openId = acct.getId();
                token = acct.getIdToken();
                // Channel 2 marks Google; the id token becomes the token sent to the server.
                LoginParams params = buildLoginParams(2);
                params.migrateCode = migrateCode;
                performLogin(params);
                return;
            }
        }
        // Reached when the result failed or carried no account.
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        AnalyticsReporter.logSigninFailure(loginType, "Google onGoogleLoginResult isSuccess false");
    }

    @Override
    public void onGoogleConnectionFailed(ConnectionResult result) {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        AnalyticsReporter.logSigninFailure(loginType, "Google onGoogleConnectionFailed :" + result.getErrorMessage());
    }

    /**
     * Shows the overlay and a loading toast, then calls migrateLogin or login depending on
     * migrateMode; both report to loginCallback.
     */
    private void performLogin(LoginParams params) {
        hideLoading();
        UIHelper.showToast(getResources().getString(R.string.loading));
        if (migrateMode) {
            LoginManager.migrateLogin(this, params, loginCallback);
        } else {
            LoginManager.login(this, params, loginCallback);
        }
    }

    @Override
    public void hideLoading() {
        // Each call inflates a new overlay, and loadingBinding keeps only the newest one, which is
        // the one dismissLoading removes. Nothing is added when the decor view is not a
        // FrameLayout.
        loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.loading, null, false);
        View decorView = getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) decorView;
            container.addView(loadingBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingBinding.mLoadingView.changeVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no overlay is tracked; otherwise detaches the overlay from whatever
        // parent holds it.
        if (loadingBinding != null) {
            if (loadingBinding.getRoot().getParent() != null) {
                ((ViewGroup) (loadingBinding.getRoot().getParent())).removeView(loadingBinding.getRoot());
            }
            loadingBinding = null;
        }
    }

    @Override
    public void onBackPressed() {
        // From the visitor entry, back exits at once. Otherwise a second press within 2000 ms is
        // needed: presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 only show the
        // toast again.
        if (fromVisitor) {
            super.onBackPressed();
        } else {
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                UIHelper.showToast(getString(R.string.click_again_exit));
            }
        }
    }

    private LoginParams buildLoginParams(int channel) {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        // Users with role 3 send their cached jid and vcToken; anyone else, or no cached user,
        // sends empty strings. openId and token come from the fields the callers have just set.
        boolean isAnchor = userInfo != null && userInfo.role == 3;
        String jid = isAnchor ? userInfo.jid : "";
        String vcToken = isAnchor ? userInfo.vcToken : "";

        return new LoginParams(openId, token, channel, jid, vcToken);
    }
}
