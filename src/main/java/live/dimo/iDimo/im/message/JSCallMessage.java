/*
 * Carries a request for the main page to run a named JS function with a string of parameters,
 * registered under the tag SYS:JsCall with no flags set. The function name, the parameter string
 * and optional sender info move through two forms. One is UTF-8 JSON bytes, built by encode and
 * read by the byte-array constructor. The other is an Android Parcel, written by writeToParcel and
 * read back by the private Parcel constructor in the same field order.
 */
package live.dimo.iDimo.im.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import messages.JSCallMessageCreator;

/**
 * JS调用主页面消息
 */
@MessageTag(value = "SYS:JsCall", flag = MessageTag.NONE)
public class JSCallMessage extends MessageContent {

    private String jsFunctionName;
    private String jsParams;

    public JSCallMessage() {

    }

    /**
     * Each field is set only when its key is present, so absent keys leave it null. Bad bytes or
     * bad JSON are caught and printed, which gives an empty message instead of an exception.
     */
    public JSCallMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jo = new JSONObject(jsonStr);
            if (jo.has("jsFunctionName")) {
                setJsFunctionName(jo.optString("jsFunctionName"));
            }
            if (jo.has("jsParams")) {
                setJsParams(jo.optString("jsParams"));
            }
            // The sender info arrives as a nested "user" object, which is the same key encode
            // writes it under.
            if (jo.has("user")) {
                setUserInfo(parseJsonToUserInfo(jo.getJSONObject("user")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObj = new JSONObject();
            // Android's org.json removes a key when its value is null, so unset fields are left
            // out of the output instead of being written as null.
            jsonObj.put("jsFunctionName", getJsFunctionName());
            jsonObj.put("jsParams", getJsParams());
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            String data = jsonObj.toString();
            return data.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON failed, so a caller of encode can get a null
        // payload.
        return null;
    }

    public String getJsFunctionName() {
        return jsFunctionName;
    }

    public String getJsParams() {
        return jsParams;
    }

    public void setJsFunctionName(String jsFunctionName) {
        this.jsFunctionName = jsFunctionName;
    }

    public void setJsParams(String jsParams) {
        this.jsParams = jsParams;
    }

    @Override
    public String toString() {
        return "JSCallMessage{" +
                "jsFunctionName='" + jsFunctionName + '\'' +
                ", jsParams='" + jsParams + '\'' +
                '}';
    }

    // 供 CREATOR 调用
    public JSCallMessage(Parcel in, JSCallMessageCreator creator) {
        this(in);
    }

    /**
     * Reads the name, then the params, then the user info, which is the exact order writeToParcel
     * writes them; changing one side alone shifts every later field.
     */
    private JSCallMessage(Parcel in) {
        setJsFunctionName(ParcelUtils.readFromParcel(in));
        setJsParams(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in,UserInfo.class));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, jsFunctionName);
        ParcelUtils.writeToParcel(dest, jsParams);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    public static final Creator<JSCallMessage> CREATOR = new JSCallMessageCreator();


}
