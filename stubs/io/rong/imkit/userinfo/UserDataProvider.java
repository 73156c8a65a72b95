// Stand-in for RongCloud IM's UserDataProvider: in-process, no server. The app answers user info by id.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
