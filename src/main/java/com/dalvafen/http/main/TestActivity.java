/*
 * Hosts a manual test screen for the account, device, group and share requests reached through
 * AccountApi. A side drawer menu toggles AccountApi's local mode, and the main menu lists one row
 * per request, with each row's subtitle used as the action key that handleAction dispatches on.
 * Each action reads the two text fields, fills the remaining arguments with fixed values, and
 * sends the request with a response type and a callback. The login callback stores the access
 * token that most other actions send, so login has to succeed first for those calls to carry a
 * token.
 */
package com.dalvafen.http.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DemoListInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.http.pojo.share.ShareRemoveInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.juanhttp.databinding.HttpActivityTestBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {
    /**
     * Set in onCreate before init runs; every handler reaches the fields, lists and drawer through
     * it.
     */
    private HttpActivityTestBinding binding;
    /**
     * The same adapter class is used twice: the side menu keeps a highlighted selection, and the
     * action menu does not.
     */
    private MenuRecyclerAdapter sideMenuAdapter;
    private MenuRecyclerAdapter actionMenuAdapter;

    /**
     * Null until a login response arrives with user info, so requests sent earlier pass null. A
     * later successful login replaces it, and a login with no result keeps the old value.
     */
    private String accessToken;

    /**
     * Builds both menus and attaches them to the RecyclerViews held by binding, so it has to run
     * after binding is assigned.
     */
    private void init() {
        List<MenuRecyclerAdapter.MenuItem> items = new ArrayList<>();
        items.add(new MenuRecyclerAdapter.MenuItem("本地", null));
        items.add(new MenuRecyclerAdapter.MenuItem("易视网", null));
        items.add(new MenuRecyclerAdapter.MenuItem("第三方", null));

        sideMenuAdapter = new MenuRecyclerAdapter(this);
        sideMenuAdapter.setItems(items);
        // Selection is on and the second entry starts highlighted, but nothing here calls
        // setLocalMode, so the initial highlight alone does not change the API mode.
        sideMenuAdapter.configureSelection(true, 1);
        sideMenuAdapter.setItemClickListener(new MenuRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i, MenuRecyclerAdapter.MenuItem item) {
                // The drawer closes for every entry. Position 2 matches no case, so picking it
                // only closes the drawer and moves the highlight.
                binding.drawerLayout.closeDrawers();
                // 0: local server, 1: ESEE server
                switch (i) {
                    case 0:
                        AccountApi.getInstance().setLocalMode(true);
                        break;
                    case 1:
                        AccountApi.getInstance().setLocalMode(false);
                        break;
                }
            }
        });

        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.secondRecyclerView.setHasFixedSize(true);
        binding.secondRecyclerView.setAdapter(sideMenuAdapter);

        // Reusing the list is possible only because setItems copied the side-menu entries into
        // that adapter.
        items.clear();
        // Single-argument items are section headers drawn with the title layout. Two-argument
        // items are clickable rows whose subtitle is the key handleAction switches on; for
        // example, tapping the row with subtitle "login" runs the login case.
        items.add(new MenuRecyclerAdapter.MenuItem("用户"));
        items.add(new MenuRecyclerAdapter.MenuItem("登录", "login"));
        items.add(new MenuRecyclerAdapter.MenuItem("上次登录时间", "lastLogin"));
        items.add(new MenuRecyclerAdapter.MenuItem("密码-链接", "link"));
        items.add(new MenuRecyclerAdapter.MenuItem("密码-旧改新", "old2New"));
        items.add(new MenuRecyclerAdapter.MenuItem("密码-验证码", "verifyC"));
        items.add(new MenuRecyclerAdapter.MenuItem("密码-发送验证码", "sendVerify"));
        items.add(new MenuRecyclerAdapter.MenuItem("推送绑定", "pushB"));
        items.add(new MenuRecyclerAdapter.MenuItem("推送开关", "pushSW"));
        items.add(new MenuRecyclerAdapter.MenuItem("存储私有数据", "setPri"));
        items.add(new MenuRecyclerAdapter.MenuItem("获取私有数据", "getPri"));

        items.add(new MenuRecyclerAdapter.MenuItem("设备"));
        items.add(new MenuRecyclerAdapter.MenuItem("添加设备", "addD"));
        items.add(new MenuRecyclerAdapter.MenuItem("删除设备", "rmD"));
        items.add(new MenuRecyclerAdapter.MenuItem("修改设备", "modifyD"));
        items.add(new MenuRecyclerAdapter.MenuItem("修改摄像头", "modifyC"));
        items.add(new MenuRecyclerAdapter.MenuItem("设备列表", "DevL"));
        items.add(new MenuRecyclerAdapter.MenuItem("Demo列表", "DemL"));
        items.add(new MenuRecyclerAdapter.MenuItem("报警列表", "AlarmL"));

        // The group rows have no header of their own and show under the preceding section.
        items.add(new MenuRecyclerAdapter.MenuItem("添加分组", "addG"));
        items.add(new MenuRecyclerAdapter.MenuItem("删除分组", "rmG"));
        items.add(new MenuRecyclerAdapter.MenuItem("修改分组", "modifyG"));
        items.add(new MenuRecyclerAdapter.MenuItem("分组列表", "GroupL"));
        items.add(new MenuRecyclerAdapter.MenuItem("分组添加摄像头", "addC2G"));
        items.add(new MenuRecyclerAdapter.MenuItem("分组删除摄像头", "rmCFromG"));

        items.add(new MenuRecyclerAdapter.MenuItem("分享"));
        items.add(new MenuRecyclerAdapter.MenuItem("生成分享", "getQR"));
        items.add(new MenuRecyclerAdapter.MenuItem("获取分享", "useQR"));
        items.add(new MenuRecyclerAdapter.MenuItem("删除分享", "rmShare"));
        items.add(new MenuRecyclerAdapter.MenuItem("分享列表", "ShareL"));

        // configureSelection is not called, so selectable stays false and tapping a row never
        // highlights it.
        actionMenuAdapter = new MenuRecyclerAdapter(this);
        actionMenuAdapter.setItems(items);
        actionMenuAdapter.setItemClickListener(new MenuRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i, MenuRecyclerAdapter.MenuItem item) {
                // Only rows reach this callback, since only MenuHolder registers a click listener.
                // A title item's null subtitle would make the string switch throw a
                // NullPointerException.
                TestActivity.this.handleAction(item.getSubtitle());
            }
        });

        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.firstRecyclerView.setHasFixedSize(true);
        binding.firstRecyclerView.setAdapter(actionMenuAdapter);
    }

    /**
     * Maps an action key to one request. A key with no case does nothing; each key the action menu
     * creates has a matching case.
     */
    private void handleAction(String action) {
        // firstContent is read from secondEditText, and the local named secondEditText from
        // firstEditText; the cases pass them in that order.
        String firstContent = binding.secondEditText.getText().toString();
        String secondEditText = binding.firstEditText.getText().toString();
        switch (action) {
            case "login": {
                // The field values go through in order. The anonymous TypeToken subclass is the
                // Gson way to capture a generic response type as a reflect Type at runtime.
                AccountApi.getInstance().getUserApi().login(firstContent, secondEditText,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {
                                // Only a non-null result overwrites the token. With a null result
                                // the token keeps its earlier value, whatever e holds.
                                if (loginInfo != null) {
                                    accessToken = loginInfo.getAccess_token();
                                }
                            }
                        });
                break;
            }
            case "lastLogin": {
                // Sends whatever token is current, including null before login; the callback drops
                // the response.
                AccountApi.getInstance().getUserApi().getLastLoginTime(accessToken, new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer aInt, LoginUserInfo loginInfo, IOException e) {

                            }
                        });
                break;
            }
            // Needs no token: only the two field values are sent.
            case "link": {
                AccountApi.getInstance().getUserApi().resetPasswordByLink(firstContent, secondEditText,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "old2New": {
                // Combines the stored token with both field values.
                AccountApi.getInstance().getUserApi().changePassword(accessToken, firstContent, secondEditText,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "verifyC": {
                // The third argument is fixed, so only the two text fields vary between calls, and
                // no token is sent.
                AccountApi.getInstance().getUserApi().resetPasswordByVerifyCode(firstContent, secondEditText, "123456",
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "sendVerify": {
                // Sends the token and the first field only; the second field is ignored.
                AccountApi.getInstance().getUserApi().sendVerifyCode(accessToken, firstContent,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "pushB": {
                // The boolean comes from emptiness: an empty first field passes true and any text
                // passes false. The two following strings are fixed.
                AccountApi.getInstance().getUserApi().bindPush(accessToken, TextUtils.isEmpty(firstContent), "android", "12354",
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "pushSW": {
                // Both flags are derived the same way; for example, an empty first field and "x"
                // in the second give true, false.
                AccountApi.getInstance().getUserApi().setPushSwitch(accessToken, TextUtils.isEmpty(firstContent),
                        TextUtils.isEmpty(secondEditText),
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, LoginUserInfo>() {
                            @Override
                            public void onResultBack(Integer id, LoginUserInfo loginInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "setPri": {
                // Sends the first field's text as the data with the current token; the result is
                // not read.
                AccountApi.getInstance().getDeviceApi().setPrivateData(accessToken, firstContent,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, BaseInfo>() {
                            @Override
                            public void onResultBack(Integer id, BaseInfo baseInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "getPri": {
                // Uses a fixed false flag and reads neither field.
                AccountApi.getInstance().getDeviceApi().getPrivateData(accessToken, false,
                        new TypeToken<LoginUserInfo>() {}.getType(),
                        new ResponseCallback<Integer, BaseInfo>() {
                            @Override
                            public void onResultBack(Integer id, BaseInfo baseInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "addD": {
                // The first field fills two arguments and a name built from it, so "42" gives
                // "Device42". The rest are fixed, and DeviceInfo.class is passed directly instead
                // of a TypeToken.
                AccountApi.getInstance().getDeviceApi().addDevice(accessToken, firstContent, firstContent, "admin", "",
                        "Device" + firstContent, 0, 0, "lalala", "1235",
                        true, DeviceInfo.class,
                        new ResponseCallback<Integer, DeviceInfo>() {
                            @Override
                            public void onResultBack(Integer integer, DeviceInfo deviceInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "DevL": {
                // Neither field is used: null, 1, true and false are fixed.
                AccountApi.getInstance().getDeviceApi().getDeviceList(accessToken, null, 1, true, false,
                        new TypeToken<DeviceListInfo>() {}.getType(),
                        new ResponseCallback<Integer, DeviceListInfo>() {
                            @Override
                            public void onResultBack(Integer id, DeviceListInfo info,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "DemL": {
                // Needs no token. 0 and 100 are fixed, and the first field's text goes third.
                AccountApi.getInstance().getDeviceApi().getDemoList(0, 100, firstContent,
                        new TypeToken<DemoListInfo>() {}.getType(),
                        new ResponseCallback<Integer, DemoListInfo>() {
                            @Override
                            public void onResultBack(Integer integer, DemoListInfo demoListInfo,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "rmD": {
                // checkNotEmpty returns true for empty input, so the request runs only when the
                // field has text. Text that does not parse as a long is rejected with a toast.
                if (!checkNotEmpty(firstContent)) {
                    long deviceId;
                    try {
                        // Long.parseLong accepts a leading sign, so "-5" passes, while spaces or
                        // decimals such as "4.0" throw and land in the catch.
                        deviceId = Long.parseLong(firstContent);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "内容不是数字", Toast.LENGTH_SHORT).show();
                        // This break leaves the switch, so no request is sent for non-numeric text
                        // such as "12a".
                        break;
                    }
                    AccountApi.getInstance().getDeviceApi().removeDevice(accessToken, deviceId,
                            false, new TypeToken<BaseInfo>() {}.getType(),
                            new ResponseCallback<Integer, BaseInfo>() {
                                @Override
                                public void onResultBack(Integer integer, BaseInfo baseInfo,
                                                         IOException e) {

                                }
                            }
                    );
                }
                break;
            }
            case "modifyD": {
                if (!checkNotEmpty(firstContent)) {
                    long deviceId;
                    try {
                        deviceId = Long.parseLong(firstContent);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "内容不是数字", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The fifth argument is the current time in milliseconds as decimal text, so
                    // each call sends a different value. The other changeable arguments are null
                    // or fixed, and BaseInfo.class is passed as the response type.
                    AccountApi.getInstance().getDeviceApi().modifyDevice(accessToken, deviceId, null,
                            null, null, System.currentTimeMillis() + "",
                            0, 1, null, false, BaseInfo.class,
                            new ResponseCallback<Integer, BaseInfo>() {
                                @Override
                                public void onResultBack(Integer integer, BaseInfo baseInfo,
                                                         IOException e) {

                                }
                            });
                }
                break;
            }
            case "modifyC": {
                if (!checkNotEmpty(firstContent)) {
                    int cameraId;
                    try {
                        // Only the int range is accepted: "3000000000" is all digits but overflows
                        // int, throws, and shows the same not-a-number toast.
                        cameraId = Integer.parseInt(firstContent);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "内容不是数字", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The camera gets the current time in milliseconds as text, which differs on
                    // every call; the next argument is null.
                    AccountApi.getInstance().getDeviceApi().modifyCamera(accessToken, cameraId,
                            System.currentTimeMillis() + "", null,
                            new TypeToken<BaseInfo>() {}.getType(),
                            new ResponseCallback<Integer, BaseInfo>() {
                                @Override
                                public void onResultBack(Integer integer, BaseInfo baseInfo,
                                                         IOException e) {

                                }
                            });
                }
                break;
            }
            case "GroupL": {
                // Both flags are false and no field is read; the response type is
                // AlertMessageList.
                AccountApi.getInstance().getDeviceApi().getGroupList(accessToken, false, false,
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "addG": {
                // The first field is passed twice before a fixed JSON string whose count equals
                // its number of list entries, two.
                AccountApi.getInstance().getDeviceApi().addGroup(accessToken, firstContent, firstContent,
                        "{\"count\":2,\"list\":[14013475,14018461]}",
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "rmG": {
                // Passes the first field's text as a string without number parsing, so it is not
                // checked the way rmD checks its id.
                AccountApi.getInstance().getDeviceApi().removeGroup(accessToken, firstContent,
                        new TypeToken<AlertMessageList>() {}.getType(),
                                new ResponseCallback<Integer, AlertMessageList>() {
                                    @Override
                                    public void onResultBack(Integer integer, AlertMessageList objJson,
                                                             IOException e) {

                                    }
                                });
                break;
            }
            case "modifyG": {
                // Only the group key from the first field and a fixed JSON string with count 1 and
                // one list entry vary; the two arguments in between are null.
                AccountApi.getInstance().getDeviceApi().modifyGroup(accessToken, firstContent, null, null,
                        "{\"count\":1,\"list\":[14013475]}",
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "addC2G": {
                // Both fields go through as strings, unlike modifyC, which parses its id first.
                AccountApi.getInstance().getDeviceApi().addCameraToGroup(accessToken, firstContent, secondEditText,
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "rmCFromG": {
                // Mirrors addC2G with the same two field strings.
                AccountApi.getInstance().getDeviceApi().removeCameraFromGroup(accessToken, firstContent, secondEditText,
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "AlarmL": {
                // An empty string, 0 and 20 are fixed, and the first field's text is the last
                // argument.
                AccountApi.getInstance().getDeviceApi().getAlarmList(accessToken, "", 0, 20, firstContent,
                        new TypeToken<AlertMessageList>() {}.getType(),
                        new ResponseCallback<Integer, AlertMessageList>() {
                            @Override
                            public void onResultBack(Integer integer, AlertMessageList objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "getQR": {
                // The first field's text is sent with the fixed values 3 and 0.
                AccountApi.getInstance().getShareApi().createShare(accessToken, firstContent, 3, 0,
                        new TypeToken<ShareQRCodeInfo>() {}.getType(),
                        new ResponseCallback<Integer, ShareQRCodeInfo>() {
                            @Override
                            public void onResultBack(Integer integer, ShareQRCodeInfo objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "useQR": {
                // Passes the first field's text with the token.
                AccountApi.getInstance().getShareApi().acceptShare(accessToken, firstContent,
                        new TypeToken<ShareQRCodeInfo>() {}.getType(),
                        new ResponseCallback<Integer, ShareQRCodeInfo>() {
                            @Override
                            public void onResultBack(Integer integer, ShareQRCodeInfo objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "ShareL": {
                // Only the token is sent; neither field is read.
                AccountApi.getInstance().getShareApi().getShareList(accessToken,
                        new TypeToken<ShareRemoveInfo>() {}.getType(),
                        new ResponseCallback<Integer, ShareRemoveInfo>() {
                            @Override
                            public void onResultBack(Integer integer, ShareRemoveInfo objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
            case "rmShare": {
                // The first field's text is sent with a fixed 2.
                AccountApi.getInstance().getShareApi().removeShare(accessToken, firstContent, 2,
                        new TypeToken<ShareRemoveInfo>() {}.getType(),
                        new ResponseCallback<Integer, ShareRemoveInfo>() {
                            @Override
                            public void onResultBack(Integer integer, ShareRemoveInfo objJson,
                                                     IOException e) {

                            }
                        });
                break;
            }
        }
    }

    // Returns true and shows a toast when the input is empty.
    private boolean checkNotEmpty(String target) {
        // TextUtils.isEmpty counts both null and zero length as empty. Text of only spaces counts
        // as present and then fails the number parse in the calling cases.
        boolean empty = TextUtils.isEmpty(target);
        if (empty) {
            Toast.makeText(this, "内容为空", Toast.LENGTH_SHORT).show();
        }
        return empty;
    }

    /**
     * Clears both fields only. The stored accessToken stays, so later actions keep using it.
     */
    public void clearInputs() {
        binding.secondEditText.setText("");
        binding.firstEditText.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before init, which reads its RecyclerViews and drawer.
        binding = HttpActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

        // The button only clears the two input fields.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearInputs();
            }
        });
    }
}
