package app.util;

import android.text.TextUtils;

import app.order.model.EnterpriseInfo;

import c.l.c.a.b_2;
import c.o.a.h_2;

import com.torledor.pocketdonkeysortingcenter.http.api.LoginApi;

/**
 * Reads and writes login state by fixed key; getters and setters must use the same key strings.
 */
public class LoginStore {

    public static String getLoginInfo(){
        return h_2.h("key_login_info","");
    }

    public static LoginApi.Bean getLoginBean(){
        String loginInfo = getLoginInfo();

        // An unset or empty value yields a fresh Bean instead of parsing.
        if (!TextUtils.isEmpty(loginInfo))return b_2.b().n(loginInfo, LoginApi.Bean.class);

        return new LoginApi.Bean();
    }

    public static String getLoginInput(){
        return h_2.h("key_login_input","");
    }

    public static EnterpriseInfo getLoginInputBean(){
        String loginInput = getLoginInput();

        if (!TextUtils.isEmpty(loginInput))return b_2.b().n(loginInput, EnterpriseInfo.class);

        return new EnterpriseInfo();
    }

    public static String getAuthentication(){
        return h_2.h("authentication","");
    }

    /**
     * Unset means true; isLogin below defaults to false.
     */
    public static boolean isFirst(){
        return h_2.h("is_first", true);
    }

    public static boolean isLogin(){
        return h_2.h("is_login", false);
    }

    public static void setFirst(boolean isFirst){
         h_2.k("is_first",isFirst);
    }

    public static void setLoginInfo(String loginInfo){
        h_2.k("key_login_info",loginInfo);
    }

    public static void setLoginInput(String loginInfo){
        h_2.k("key_login_input",loginInfo);
    }

    /**
     * Writes the is_login key whatever the parameter is named.
     */
    public static void setLogin(boolean isFirst){
        h_2.k("is_login",isFirst);
    }

    public static void setAuthentication(String authentication){
        h_2.k("authentication",authentication);
    }
}
