package com.dalvafen.modulelogin.business.login.overseas;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvafen.http.api.AccountApi;
import com.google.gson.JsonObject;

/**
 * Asks the account server whether a mail or phone account exists: 1 it does, 0 it does not,
 * a negative AccountApi result when the server could not tell.
 */
public class OverseaLoginViewModel extends ViewModel {

    public final MutableLiveData<Integer> checkAccountExist = new MutableLiveData<>();

    public void checkAccount(String account) {
        AccountApi.getInstance().post("/user/check_account", JsonObject.class, (Integer code, JsonObject json, java.io.IOException e) ->
                checkAccountExist.postValue(code == AccountApi.RESULT_SUCCESS ? json.get("exist").getAsInt() : code), "account", account);
    }
}
