/*
 * Function1 callback that applies a BaseResponseWrapper using a target object and a boolean flag
 * captured at construction, with caseIndex deciding what target is and what happens. Index 0
 * treats target as a CompoundButton, index 1 as a ConfigService, 2 as a ChatroomViewModel, 3 as a
 * boxed Integer, and any other index as a UserSharingListInfoResp. The two constructors differ
 * only in parameter order, so the same handler can be built with (target, flag) or (flag, target).
 */
package app.callback4;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.live.cmd.RoomCmd;
import live.dimo.iDimo.app.service.ConfigService;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp;
import live.dimo.iDimo.entity.user.AppUserAssert;
import live.dimo.iDimo.entity.user.AppUserInfo;
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel;

import org.simple.eventbus.EventBus;

public final class ResultActionHandler implements Function1 {

    public final int caseIndex;
    /**
     * Its runtime type must match the cast used for caseIndex, otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The state the request set; on success it is copied into the result, and for index 3 it
     * becomes the 1 or 0 argument of the RoomCmd.
     */
    public final boolean flag;

    public ResultActionHandler(Object target, boolean flag, int caseIndex) {

        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        Object value;
        switch (caseIndex) {
            case 0:
                BaseResponseWrapper baseResponseWrapper = (BaseResponseWrapper) obj;
                if (baseResponseWrapper.getSuccess()) {
                    AppUserAssert myAssert = UserDataCenter.INSTANCE.getMyAssert();
                    if (myAssert != null) {
                        // With no cached AppUserAssert, nothing is stored even though the request
                        // succeeded.
                        myAssert.setHideInRoom(flag);
                    }
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper.getErrorMessage());
                    CompoundButton button = (CompoundButton) target;
                    // On failure the switch is toggled back, undoing the change; a CompoundButton
                    // that is not a SwitchCompat is left as is.
                    if (button instanceof SwitchCompat) {
                        SwitchCompat switchCompat = (SwitchCompat) button;
                        switchCompat.setChecked(!switchCompat.isChecked());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ConfigService configService = (ConfigService) target;
                // Success and failure handling are both left to
                // ConfigService.handleStartSettingResponse, which receives the flag and the
                // service.
                ConfigService.handleStartSettingResponse(flag, configService, (BaseResponseWrapper) obj);
                return Unit.INSTANCE;
            case 2:
                BaseResponseWrapper baseResponseWrapper2 = (BaseResponseWrapper) obj;
                // The error-message toast is shown on success and failure alike; only success
                // records the animation flag.
                CommonUtilsKt.showToast(baseResponseWrapper2.getErrorMessage());
                if (baseResponseWrapper2.getSuccess()) {
                    ((ChatroomViewModel) target).getJoinRoomInfo().setAnimation(flag);
                }
                return Unit.INSTANCE;
            case 3:
                BaseResponseWrapper baseResponseWrapper3 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper3.getSuccess()) {
                    ChatRoomCenter instance = ChatRoomCenter.Companion.getInstance();
                    int intValue = (Integer) target;
                    AppUserInfo appUserInfo = UserDataCenter.INSTANCE.getAppUserInfo();
                    if (appUserInfo != null) {
                        value = appUserInfo.getUserCode();
                    } else {
                        value = null;
                    }
                    // Without user info or a user code, 0 is sent as the user-code argument.
                    if (value == null) {
                        value = 0;
                    }
                    int value2 = ((Integer) value).intValue();
                    if (flag) { i = 1;
                    } else { i = 0; }
                    // Example: flag true, target 42 and user code 7 build RoomCmd(103, 1, 42, 7,
                    // 0, "").
                    instance.sendSimpleAction(new RoomCmd(103, i, intValue, value2, 0, ""));
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper3.getErrorMessage());
                }
                return Unit.INSTANCE;
            default:
                BaseResponseWrapper baseResponseWrapper4 = (BaseResponseWrapper) obj;
                if (baseResponseWrapper4.getSuccess()) {
                    Boolean bool = flag;
                    UserSharingListInfoResp userSharingListInfoResp = (UserSharingListInfoResp) target;
                    userSharingListInfoResp.setLiked(bool);
                    UserSharingListInfoResp userSharingListInfoResp2 = (UserSharingListInfoResp) baseResponseWrapper4.getData();
                    if (userSharingListInfoResp2 != null) {
                        value = userSharingListInfoResp2.getLikes();
                    } else {
                        value = null;
                    }
                    // If the response has no data or no likes count, the object's current likes
                    // count is kept.
                    if (value == null) {
                        value = userSharingListInfoResp.getLikes();
                    }
                    userSharingListInfoResp.setLikes((Integer) value);
                    // Posted after liked and likes are updated, so subscribers to this tag see the
                    // new values.
                    EventBus.getDefault().post(userSharingListInfoResp, "tag_circle_like");
                } else {
                    CommonUtilsKt.showToast(baseResponseWrapper4.getErrorMessage());
                }
                return Unit.INSTANCE;
        }
    }

    public ResultActionHandler(boolean flag, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.target = target;
    }
}
