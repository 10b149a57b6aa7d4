/*
 * Signs a user in to an enterprise account with either a password or an SMS code sent to their
 * phone. The two header tabs set loginType to 1 or 2 and swap which input row is visible. onClick
 * checks the fields of the active mode and requires the agreement toggle before it calls the
 * matching login request. On success, both paths store the login flag, the token, the response
 * JSON, and the entered enterprise code and phone; initData reads these back to prefill the form.
 * They then open HomeActivity and ask AppManager to finish all activities.
 */
package com.torledor.pocketdonkeysortingcenter.ui.login;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.sorting.center.manager.AppManager;
import app.order.model.EnterpriseInfo;
import app.util.LoginStore;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.GetPhoneCodeApi;
import com.torledor.pocketdonkeysortingcenter.http.api.LoginApi;
import com.torledor.pocketdonkeysortingcenter.http.api.LoginPwdApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;

public final class LoginActivity extends AppActivity {
    private LinearLayout pwdLoginLayout;
    private AppCompatTextView pwdLoginText;
    private View pwdLoginLine;

    private LinearLayout codeLoginLayout;
    private AppCompatTextView codeLoginText;
    private View codeLoginLine;

    private ShapeLinearLayout merchantCodeLayout;
    private ClearEditText enterpriseSnEdit;

    private ClearEditText phoneEdit;
    private ShapeLinearLayout pwdLayout;
    private ClearEditText pwdEdit;
    private ShapeLinearLayout smsCodeLayout;
    private ClearEditText smsCodeEdit;
    private CountdownView countdownView;

    private ShapeButton loginButton;
    private AppCompatImageView agreeImage;
    private AppCompatTextView userAgreementText;
    private AppCompatTextView privacyAgreementText;

    // 已阅读并勾选协议
    private boolean agreed = false;
    // 登录类型  1：密码登录，2：短信登录
    private int loginType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        this.pwdLoginLayout = findViewById(R.id.ll_login_pwd);
        this.pwdLoginText = findViewById(R.id.tv_login_pwd);
        this.pwdLoginLine = findViewById(R.id.v_login_pwd);
        this.codeLoginLayout = findViewById(R.id.ll_login_code);
        this.codeLoginText = findViewById(R.id.tv_login_code);
        this.codeLoginLine = findViewById(R.id.v_login_code);

        this.merchantCodeLayout = findViewById(R.id.ll_merchant_code);
        this.enterpriseSnEdit = findViewById(R.id.et_enterpriseSn);
        this.phoneEdit = findViewById(R.id.et_phone);
        this.pwdLayout = findViewById(R.id.ll_pwd);
        this.pwdEdit = findViewById(R.id.et_pwd);
        this.smsCodeLayout = findViewById(R.id.ll_smsCode);
        this.smsCodeEdit = findViewById(R.id.et_smsCode);
        this.countdownView = findViewById(R.id.btn_code);


        this.loginButton = findViewById(R.id.btn_login);
        this.agreeImage = findViewById(R.id.img_agree);
        this.userAgreementText = findViewById(R.id.tv_userAgreement);
        this.privacyAgreementText = findViewById(R.id.tv_privacyAgreement);

        // One handler serves all seven views; onClick dispatches by comparing the clicked view
        // against each field.
        setOnClickListener(this.countdownView, this.loginButton, this.agreeImage, this.userAgreementText, this.privacyAgreementText, this.pwdLoginLayout, this.codeLoginLayout);
    }

    @Override
    public void initData() {
        // 初始化账号信息
        enterpriseSnEdit.setText(LoginStore.getLoginInputBean().getEnterpriseSn());
        // Only the enterprise code and phone from the last successful login are restored; the
        // password and SMS code are never saved.
        phoneEdit.setText(LoginStore.getLoginInputBean().getPhone());
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // 获取手机验证码
        if (view == countdownView) {
            // The code request checks the trimmed phone, so a phone of only spaces is rejected;
            // the countdown starts only after the server confirms the send.
            if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                requestPhoneCode();
            } else {
                toast("请输入手机号");
            }
            return;
        }

        // 登录
        if (view == loginButton) {
            // Checks run in a fixed order and stop at the first gap: enterprise code, phone, then
            // the password or SMS code for the current mode. E.g. in SMS mode with an empty code
            // the user sees 请输入验证码 and no request is sent.
            if (TextUtils.isEmpty(enterpriseSnEdit.getText().toString())) {
                toast("请输入服务商编码");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                toast("请输入手机号码");
                return;
            }
            if (1 == loginType) {
                if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
            } else if (2 == loginType) {
                if (TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
            }

            // The agreement is checked only after every field passes, so missing fields are
            // reported first; any loginType other than 1 goes to SMS login.
            if (agreed) {
                if (1 == loginType) {
                    loginWithPassword();
                } else {
                    loginWithCode();
                }
            } else {
                toast("请阅读并勾选底部协议");
            }
            return;
        }
        // 切换同意用户协议
        if (view == agreeImage) {
            // Flips agreed and swaps the checkbox image in the same branch, so the icon always
            // shows the current flag.
            if (agreed) {
                agreed = false;
            } else {
                agreed = true;
            }
            agreeImage.setImageResource(agreed ? R.drawable.icon_login_true : R.drawable.icon_login_false);
            return;
        }

        if (view == userAgreementText) {
            // Both agreement links open the same web screen; the label chooses which agreement it
            // loads and which title it shows.
            CommonWebviewActivity.start(getContext(),"userAgreement");
            return;
        }

        if (view == privacyAgreementText) {
            CommonWebviewActivity.start(getContext(),"userPrivate");
            return;
        }

        // 密码登录
        if (view == pwdLoginLayout) {
            // Password mode highlights its tab and dims the SMS tab. It shows the password row and
            // hides the SMS row with GONE, so that row takes no space. The codeLoginLayout branch
            // below mirrors this with the roles reversed.
            pwdLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_32ca81));
            pwdLoginText.setTypeface(Typeface.DEFAULT_BOLD);
            pwdLoginLine.setVisibility(View.VISIBLE);

            codeLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
            codeLoginText.setTypeface(Typeface.DEFAULT);
            codeLoginLine.setVisibility(View.INVISIBLE);

            pwdLayout.setVisibility(View.VISIBLE);
            smsCodeLayout.setVisibility(View.GONE);

            loginType = 1;
            return;
        }

        // 验证码登录
        if (view == codeLoginLayout) {
            pwdLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
            pwdLoginText.setTypeface(Typeface.DEFAULT);
            pwdLoginLine.setVisibility(View.INVISIBLE);

            codeLoginText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_32ca81));
            codeLoginText.setTypeface(Typeface.DEFAULT_BOLD);
            codeLoginLine.setVisibility(View.VISIBLE);

            smsCodeLayout.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.GONE);

            // Set last, so the validation and submit branches follow the row that is now visible.
            loginType = 2;
            return;
        }
    }

    /**
     * 获取验证码
     */
    private void requestPhoneCode() {
        // Sends only the trimmed phone; nothing here restarts the countdown on failure.
        EasyHttp.post(this)
                .api(new GetPhoneCodeApi()
                        .setPhone(phoneEdit.getText().toString().trim())
                )
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast("验证码发送成功");
                        countdownView.start();
                    }
                });
    }

    /**
     * 手机验证码登录
     */
    private void loginWithCode() {
        // Sends the trimmed enterprise code, phone and SMS code; the response bean carries the
        // auth token saved on success.
        EasyHttp.post(this)
                .api(new LoginApi()
                        .setEnterpriseSn(enterpriseSnEdit.getText().toString().trim())
                        .setPhone(phoneEdit.getText().toString().trim())
                        .setSmsCode(smsCodeEdit.getText().toString().trim())
                )
                .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<LoginApi.Bean> data) {
                        // 标记登录成功
                        LoginStore.setLogin(true);
                        // 保存登录Token
                        LoginStore.setAuthentication(data.getData().getAuthentication());
                        // 保存登录信息
                        LoginStore.setLoginInfo(GsonFactory.getSingletonGson().toJson(data.getData()));
                        // 保存登录输入信息
                        EnterpriseInfo loginInput = new EnterpriseInfo();
                        // Values are read from the fields again at success time, not copied from
                        // the request.
                        loginInput.setEnterpriseSn(enterpriseSnEdit.getText().toString().trim());
                        loginInput.setPhone(phoneEdit.getText().toString().trim());
                        LoginStore.setLoginInput(GsonFactory.getSingletonGson().toJson(loginInput));
                        toast("登录成功");
                        // HomeActivity is launched first, and only then is AppManager asked to
                        // finish all activities.
                        startActivity(HomeActivity.class);
                        AppManager.getInstance().finishAllActivities();
                    }
                });
    }

    /**
     * 密码登录
     */
    private void loginWithPassword() {
        // Matches loginWithCode but sends the password, and also parses the reply as
        // LoginApi.Bean, so both paths store the same kind of token and login info.
        EasyHttp.post(this)
                .api(new LoginPwdApi()
                        .setEnterpriseSn(enterpriseSnEdit.getText().toString().trim())
                        .setPhone(phoneEdit.getText().toString().trim())
                        .setPassword(pwdEdit.getText().toString().trim())
                )
                .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<LoginApi.Bean> data) {
                        // 标记登录成功
                        LoginStore.setLogin(true);
                        // 保存登录Token
                        LoginStore.setAuthentication(data.getData().getAuthentication());
                        // 保存登录信息
                        LoginStore.setLoginInfo(GsonFactory.getSingletonGson().toJson(data.getData()));
                        // 保存登录输入信息
                        EnterpriseInfo loginInput = new EnterpriseInfo();
                        // Same input record as the SMS path; the password itself is never written
                        // to LoginStore.
                        loginInput.setEnterpriseSn(enterpriseSnEdit.getText().toString().trim());
                        loginInput.setPhone(phoneEdit.getText().toString().trim());
                        LoginStore.setLoginInput(GsonFactory.getSingletonGson().toJson(loginInput));
                        toast("登录成功");
                        startActivity(HomeActivity.class);
                        AppManager.getInstance().finishAllActivities();
                    }
                });
    }

}
