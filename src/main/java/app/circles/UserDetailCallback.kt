/*
 * Reacts to values delivered to the user detail screen, choosing the reaction by kind. Kind 0
 * stores a new photo album list on the view model's current user info and rebinds the album. Kind
 * 1 refreshes the follow button. Kind 2 swaps the toolbar title as the app bar expands or
 * collapses. Any other kind binds a full user detail: dress-up animations, the live room badge,
 * the own-or-other controls and up to four partner slots, all drawn through the activity's binding
 * and helper methods. Every kind returns Unit except kind 2, which returns false.
 */
package app.circles

import android.view.View
import com.superrecycleview.superlibrary.recycleview.AppBarStateChangeListener
import androidx.core.content.res.ResourcesCompat
import app.chat.ui.ActivityClickListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel

class UserDetailCallback(
    val activity: UserDetailActivity,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val it = o as List<PhotoAlbum>
                (activity.viewModel as UserDetailViewModel).userInfo.value?.apply {
                    photoAlbum = it
                    activity.bindAlbum(this)
                }
                return Unit
            }
            1 -> {
                (o as Boolean)
                activity.refreshFollowButton()
                return Unit
            }
            2 -> {
                val it = o as AppBarStateChangeListener.State?
                when (it) {
                    AppBarStateChangeListener.State.EXPANDED -> (activity.binding as ActivityUserDetailBinding).includeBaseToolbar.commonTitleText.setText("")
                    AppBarStateChangeListener.State.COLLAPSED -> (activity.binding as ActivityUserDetailBinding).run {
                        includeBaseToolbar.commonTitleText.setText(tvUserName.text)
                    }
                    else -> Unit
                }
                return false
            }
            else -> {
                val it = o as AppUserInfoDetail?
                activity.bindUserDetail(it)
                // On the viewer's own page the dress-ups come from UserDataCenter.myAssert instead
                // of from the delivered detail. For other users they come from the detail. Either
                // source may be null, which skips both animations.
                val dressups: HashMap<String, String>? = if (activity.isSelf()) {
                    val myAssert = UserDataCenter.myAssert
                    myAssert?.dressups
                } else
                    it?.dressups

                if (dressups != null) {
                    // 装扮
                    val avatarFrame = dressups["avatar_frame"]
                    // A missing or empty avatar_frame entry leaves the frame view's visibility
                    // untouched.
                    if (!avatarFrame.isNullOrEmpty()) {
                        (activity.binding as ActivityUserDetailBinding).svgaDressUp.visibility =
                            View.VISIBLE
                        val svgaUtils1 = SvgaUtils(
                            activity,
                            (activity.binding as ActivityUserDetailBinding).svgaDressUp
                        )
                        svgaUtils1.setEnableRepeat(true)
                        svgaUtils1.resetAnimator(ImageUrlConfig.getGlobalUrl(avatarFrame))
                        // The repeating frame animation is added to the activity's svgaUtilsLazy
                        // list, so the activity keeps a reference to it.
                        activity.svgaUtilsLazy.value.add(svgaUtils1)
                    }

                    val car = dressups["car"]
                    if (!car.isNullOrEmpty()) {
                        (activity.binding as ActivityUserDetailBinding).svgaEntryCar.visibility =
                            View.VISIBLE
                        // The car animation instance is stored in avatarFrameUtils, replacing
                        // whatever that field held before.
                        activity.avatarFrameUtils = SvgaUtils(
                            activity,
                            (activity.binding as ActivityUserDetailBinding).svgaEntryCar,
                            0,
                            0
                        )
                            .apply {
                                startAnimator(ImageUrlConfig.getGlobalUrl(car))
                            }
                    }
                }

                // 语聊中
                it?.roomCode?.toInt()?.also { roomCode ->
                    if (roomCode > 0 && it?.blacklistedMe == false) {
                        (activity.binding as ActivityUserDetailBinding).viewOnRoom.visibility =
                            View.VISIBLE
                        (activity.binding as ActivityUserDetailBinding).audioWave.visibility =
                            View.VISIBLE
                        // This point is reached only when roomCode is above zero and blacklistedMe
                        // is exactly false; a null blacklistedMe keeps the badge hidden. Both
                        // views share one listener for this room.
                        RoomClickListener(roomCode).apply {
                            (activity.binding as ActivityUserDetailBinding).viewOnRoom.setOnClickListener(
                                this
                            )
                            (activity.binding as ActivityUserDetailBinding).audioWave.setOnClickListener(
                                this
                            )
                        }
                    }
                }

                // The own page shows an edit icon after the name, makes the name fire
                // ActivityClickListener with code 18, and hides llControl. Other users get
                // llControl and the follow button, and the follow state is refreshed.
                if (activity.isSelf()) {
                    val drawable = ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_icon_edit,
                        null
                    )
                    // Compound drawables are drawn using their existing bounds, so the icon is
                    // sized to its minimum width and height first.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    (activity.binding as ActivityUserDetailBinding).tvUserName.setCompoundDrawablesRelative(
                        null,
                        null,
                        drawable,
                        null
                    )
                    (activity.binding as ActivityUserDetailBinding).tvUserName.setOnClickListener(
                        ActivityClickListener(
                            activity, 18
                        )
                    )
                    (activity.binding as ActivityUserDetailBinding).llControl.visibility = View.GONE
                } else {
                    (activity.binding as ActivityUserDetailBinding).llControl.visibility = View.VISIBLE
                    (activity.binding as ActivityUserDetailBinding).layoutFollowGreet.tvFollow.visibility =
                        View.VISIBLE
                    activity.refreshFollowButton()
                }

                val cpList = it?.cpList
                // A null or empty list leaves the partner row's visibility unchanged.
                if (!cpList.isNullOrEmpty()) {
                    val itemCpMaleBinding = (activity.binding as ActivityUserDetailBinding).itemCpMale
                    itemCpMaleBinding.root.visibility = View.VISIBLE
                    itemCpMaleBinding.lace0.visibility = View.GONE
                    itemCpMaleBinding.lace1.visibility = View.GONE
                    itemCpMaleBinding.lace2.visibility = View.GONE
                    itemCpMaleBinding.lace3.visibility = View.GONE
                    itemCpMaleBinding.lace4.visibility = View.GONE
                    // Slot 0 is set INVISIBLE rather than GONE, so it still occupies its layout
                    // space.
                    itemCpMaleBinding.svPortrait0.visibility = View.INVISIBLE
                    // Slots 1 to 4 take the first four entries, and entries past the fourth are
                    // not shown. For example, two entries fill slots 1 and 2, and bindAvatarFrame
                    // receives null for slots 3 and 4.
                    activity.bindAvatarFrame(
                        itemCpMaleBinding.svPortrait1,
                        itemCpMaleBinding.svgaDressUp1,
                        itemCpMaleBinding.ivRing1,
                        if (cpList.size >= 1) cpList[0] else null
                    )
                    activity.bindAvatarFrame(
                        itemCpMaleBinding.svPortrait2,
                        itemCpMaleBinding.svgaDressUp2,
                        itemCpMaleBinding.ivRing2,
                        if (cpList.size >= 2) cpList[1] else null
                    )
                    activity.bindAvatarFrame(
                        itemCpMaleBinding.svPortrait3,
                        itemCpMaleBinding.svgaDressUp3,
                        itemCpMaleBinding.ivRing3,
                        if (cpList.size >= 3) cpList[2] else null
                    )
                    activity.bindAvatarFrame(
                        itemCpMaleBinding.svPortrait4,
                        itemCpMaleBinding.svgaDressUp4,
                        itemCpMaleBinding.ivRing4,
                        if (cpList.size >= 4) cpList[3] else null
                    )
                }
                return Unit
            }
        }
    }
}
