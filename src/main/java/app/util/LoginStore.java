/*
 * Keeps login-related values in Hawk storage under fixed string keys: the login info and login
 * input as JSON strings, an authentication string, and first-run and logged-in flags. getLoginBean
 * and getLoginInputBean parse the stored JSON with the shared Gson instance, and when the stored
 * string is empty they return a newly created object instead of parsing.
 */
package app.util;

import android.text.TextUtils;

import app.order.model.EnterpriseInfo;

import com.hjq.gson.factory.GsonFactory;
import com.orhanobut.hawk.Hawk;

import com.torledor.pocketdonkeysortingcenter.http.api.LoginApi;

public class LoginStore {

    public static String getLoginInfo(){
        return Hawk.get("key_login_info","");
    }

    public static LoginApi.Bean getLoginBean(){
        String loginInfo = getLoginInfo();

        if (!TextUtils.isEmpty(loginInfo))return GsonFactory.getSingletonGson().fromJson(loginInfo, LoginApi.Bean.class);

        return new LoginApi.Bean();
    }

    public static String getLoginInput(){
        return Hawk.get("key_login_input","");
    }

    public static EnterpriseInfo getLoginInputBean(){
        String loginInput = getLoginInput();

        if (!TextUtils.isEmpty(loginInput))return GsonFactory.getSingletonGson().fromJson(loginInput, EnterpriseInfo.class);

        return new EnterpriseInfo();
    }

    public static String getAuthentication(){
        return Hawk.get("authentication","");
    }

    public static boolean isFirst(){
        // Reads true until setFirst has stored a value.
        return Hawk.get("is_first", true);
    }

    public static boolean isLogin(){
        // Reads false until setLogin has stored a value.
        return Hawk.get("is_login", false);
    }

    public static void setFirst(boolean isFirst){
         Hawk.put("is_first",isFirst);
    }

    public static void setLoginInfo(String loginInfo){
        Hawk.put("key_login_info",loginInfo);
    }

    public static void setLoginInput(String loginInfo){
        Hawk.put("key_login_input",loginInfo);
    }

    /**
     * Stores the flag that isLogin reads under "is_login".
     */
    public static void setLogin(boolean isFirst){
        Hawk.put("is_login",isFirst);
    }

    public static void setAuthentication(String authentication){
        Hawk.put("authentication",authentication);
    }
}
