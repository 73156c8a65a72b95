/*
 * Handles clicks for many views through one OnClickListener, whose behaviour is fixed by a
 * selector given at construction. Most branches read data from the clicked view's tag, check its
 * type and route it. Screens that need a Context go to the activity on top of ActivityStack,
 * adverts and room joins go to BaseRouter, and playback goes to the shared BackgroundMusicManager.
 * A tag of an unexpected type, or no current activity, makes the click do nothing.
 */
package app.chat.ui

import android.view.View
import app.navigation.UserProfileNavigator
import stack.ActivityStack
import loading.DialogHolder
import web.WebNavigator
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.kingdom.GradeItem
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import format.NumberFormatUtils
import dressup.DressUpNavigator

/**
 * Holds only the selector; the clicked view supplies all other input through its tag or its
 * parent.
 */
class ClickActionListener(val selector: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // When currentActivity returns null, the click is dropped.
                val activity  = ActivityStack.getInstance().currentActivity()
                activity?.apply {
                    NumberFormatUtils.startDiamondRecord(this, 3)
                }
            }
            1 -> {
                val activity  = ActivityStack.getInstance().currentActivity()
                activity?.apply {
                    // The tag is compared by equality, so only a boxed Int 2 opens dress-up. Any
                    // other tag, null included, opens the diamond record with 1.
                    if (v.tag == 2){
                        DressUpNavigator.startDressUp(this, null)
                    }else{
                        NumberFormatUtils.startDiamondRecord(this, 1)
                    }
                }
            }
            2 -> {
                // Forwards the click so the parent's own listener runs. A parent that is not a
                // View, or a null parent, is ignored.
                val p = v.parent
                if (p is View) {
                    p.performClick()
                }
            }
            3 -> {
                val p = v.parent
                if (p is View) {
                    p.performClick()
                }
            }
            4 -> {
                // Selectors 4 to 6 behave the same way: a GradeItem tag opens that user's detail
                // screen, with a null userCode sent as 0.
                when (val tag = v.tag) {
                    is GradeItem -> {
                        ActivityStack.getInstance().currentActivity() ?.apply {
                            UserProfileNavigator.startUserDetail(this, null, tag.userCode ?:0)
                        }
                    }
                }
            }
            5 -> {
                when (val tag = v.tag) {
                    is GradeItem -> {
                        ActivityStack.getInstance().currentActivity() ?.apply {
                            UserProfileNavigator.startUserDetail(this, null, tag.userCode ?:0)
                        }
                    }
                }
            }
            6 -> {
                when (val tag = v.tag) {
                    is GradeItem -> {
                        ActivityStack.getInstance().currentActivity() ?.apply {
                            UserProfileNavigator.startUserDetail(this, null, tag.userCode ?:0)
                        }
                    }
                }
            }
            7 -> {
                when (val tag = v.tag) {
                    is ItemCoinMerchant -> {
                        ActivityStack.getInstance().currentActivity() ?.apply {
                            // A null nickname or userCode becomes an empty string before the chat
                            // opens.
                            val chatParams = ChatParams(tag.nickname ?:"",
                                    tag.userCode?.toString() ?:"")
                            WebNavigator.startChat(this, chatParams, null)
                        }
                    }
                }
            }
            8 -> {
                // Selectors 8 to 10 join through BaseRouter using the Int tag and pass the view as
                // well; a tag that is not an Int is ignored.
                when (val tag = v.tag) {
                    is Int -> {
                        BaseRouter.joinByGetBaseInfo4User(v, tag)
                    }
                }
            }
            9 -> {
                when (val tag = v.tag) {
                    is Int -> {
                        BaseRouter.joinByGetBaseInfo4User(v, tag)
                    }
                }
            }
            10 -> {
                when (val tag = v.tag) {
                    is Int -> {
                        BaseRouter.joinByGetBaseInfo4User(v, tag)
                    }
                }
            }
            11 -> {
                // When isFastClick reports a repeated tap, the tap is ignored.
                if (!DialogHolder.isFastClick()) {
                    when (val tag = v.tag) {
                        is ListAdvResp -> {
                            // The tag object itself is changed, so an "APP_H5" advert stays
                            // "APP_H5_HALF" for later clicks and for any other code holding the
                            // same ListAdvResp.
                            if (tag.type == "APP_H5") {
                                tag.type = "APP_H5_HALF"
                            }
                            BaseRouter.startAdvAction(tag)
                        }
                    }
                }
            }
            12 -> {
            }
            13 -> {
                BackgroundMusicManager.getInstance().playPreviousMusic()
            }
            14 -> {
                // Reads isPlaying first so that one button serves as both play and pause.
                if (BackgroundMusicManager.getInstance().isPlaying) {
                    BackgroundMusicManager.getInstance().pause()
                } else {
                    BackgroundMusicManager.getInstance().play()
                }
            }
            15 -> {
                BackgroundMusicManager.getInstance().playNextMusic()
            }
            else -> {
                // Any unlisted selector routes a ListAdvResp tag unchanged, unlike selector 11,
                // which first rewrites the H5 type.
                if (!DialogHolder.isFastClick()) {
                    when (val tag = v.tag) {
                        is ListAdvResp -> {
                            BaseRouter.startAdvAction(tag)
                        }
                    }
                }
            }
        }
    }
}
