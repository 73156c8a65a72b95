/*
 * Holds mutable upload limits for dynamic avatars and themes, each starting at zero.
 */
package live.dimo.iDimo.entity.home

class UploadParams {
    var dynamicAvatarMaxSize //动态头像上传大小
            = 0
    var dynamicThemeMaxSize //动态主题上传大小
            = 0
    var dynamicThemeMaxDuration //动态主题录制视频上传时长
            = 0
}
