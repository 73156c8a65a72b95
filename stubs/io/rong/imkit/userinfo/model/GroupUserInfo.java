// Stand-in for RongCloud IM's GroupUserInfo: in-process, no server. A member's info in a group; this app has no groups.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
