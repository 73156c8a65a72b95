/*
 * Groups one user's profile details into a single data class: counts, flags, levels, album,
 * decorations, medal arrays and contact info, all nullable with defaults so an instance can be
 * built from any subset of values.
 */
package live.dimo.iDimo.entity.user

import java.util.HashMap

import live.dimo.iDimo.entity.common.CustomerBean
import live.dimo.iDimo.entity.cp.CpVO

/**
 * Every parameter has a default, so a no-argument constructor exists, and omitted values become
 * empty strings, false, zero, or 0.0; identity defaults to 1, and the list, map, array,
 * contactInfo and tagline fields default to null. The generated equals and hashCode compare the
 * IntArray fields by reference, not by content. The val fields can only change through copy, while
 * the var fields can be reassigned in place.
 */
data class AppUserInfoDetail(var avatar: String? = "",
                             var birthday: String? = "",
                             var blacklistedHe: Boolean? = false,
                             var blacklistedMe: Boolean? = false,
                             var countryCode: String? = "",
                             var followed: Boolean? = false,
                             var follower: Boolean? = false,
                             var followerCount: Int? = 0,
                             var followingCount: Int? = 0,
                             var friendCount: Int? = 0,
                             var nickname: String? = "",
                             var online: Boolean? = false,
                             var live: Boolean? = false,
                             var photoAlbum: List<PhotoAlbum>? = null,
                             var dressups: HashMap<String, String>? = null,
                             var roomCode: Int? = 0,
                             var sex: Int? = 0,
                             var totalProfit: Double? = 0.0,
                             var charmLevel: Int? = 0,
                             var richLevel: Int? = 0,
                             var vipLevel: Int? = 0,
                             var userCode: Int? = 0,
                             var userShowCode: Int? = 0,
                             var userType: Int? = 0,
                             var identity: Int? = 1,
                             var hiRemindSwitch: Boolean? = false,
                             var showInMsgList: Boolean? = false,
                             var kdRelation: Int? = 0,
                             val areaName: String? = "",
                             val cpList: List<CpVO>? = null,
                             val medals: IntArray? = null,
                             val allMedals: IntArray? = null,
                             val hidMedals: IntArray? = null,
                             val aid: Int? = 0,
                             val dn: Int? = 0,
                             val contactInfo: CustomerBean? = null,
                             var tagline: String? = null)
