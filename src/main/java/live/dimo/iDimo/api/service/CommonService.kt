/*
 * Declares Retrofit POST endpoints for shared app data: country lists, web path and start
 * settings, descriptions, search, phrases, emoji, and an S3 pre-signed URL request. Every call
 * except preSignedUrl takes a map body whose keys the callers choose, and every reply is a
 * BaseResponseWrapper around either a single object or a plain list, with no paging wrapper.
 */
package live.dimo.iDimo.api.service

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PreSignedUrlReq
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.common.PhraseVo
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.entity.common.WebPath
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the Map<String, Any> bodies as Map<String, Object> in the Java
 * signatures that Retrofit reads.
 */
@kotlin.jvm.JvmSuppressWildcards
interface CommonService {

    //获取国家列表
    @POST("common/getCountries")
    fun getCountries(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<Country>>>

    //获取国家列表列表
    @POST("common/cm/getCountries")
    fun getCountriesByCm(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<Country>>>

    //获取webPath配置
    @POST("common/getWebPathConfig")
    fun getWebPathConfig(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<WebPath>>

    //获取描述
    @POST("common/listDescription")
    fun listDescription(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<List<DescriptionVO>>>

    //根据条件搜索
    @POST("search/search")
    fun search(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<SearchUserOrRoomResp>>

    //获取启动配置
    @POST("app/getStrtStng")
    fun getStartSetting(@Body map: Map<String, Any>): Observable<BaseResponseWrapper<StartSetting>>

    /**
     * The body here is the typed PreSignedUrlReq, serialized whole by the converter, and the reply
     * is read as a FilePath.
     */
    @POST("s3/preSignedUrl")
    fun preSignedUrl(@Body req: PreSignedUrlReq): Observable<BaseResponseWrapper<FilePath>>

    /**
     * Phrases and, below, emoji come back as plain lists inside the wrapper, without
     * BasePageInfoList paging.
     */
    @POST("common/listPhrases")
    fun listPhrases(@Body map: Map<String, Any>):Observable<BaseResponseWrapper<List<PhraseVo>>>

    @POST("common/listEmoji")
    fun listEmoji(@Body map: Map<String, Any>):Observable<BaseResponseWrapper<List<EmojiBase>>>
}
