/*
 * Reads every audio row from the device's external MediaStore collection and turns each one into a
 * MusicResource. The rows come back in the list ordered by the provider's title key. The object
 * holds no state, so each call runs a fresh query.
 */
package live.dimo.iDimo.common.music

import android.content.Context
import android.provider.MediaStore

import live.dimo.iDimo.entity.music.MusicResource

/**
 * 本地音乐加载器
 */
object MusicLoader {

    fun getLocalMusic(content: Context): List<MusicResource> {
        val mMusicList: MutableList<MusicResource> = java.util.ArrayList<MusicResource>()
        // A null cursor from the query gives back the empty list instead of failing.
        val cursor = content.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
            null, null, MediaStore.Audio.Media.TITLE_KEY
        )
            ?: return mMusicList
        while (cursor.moveToNext()) {
            // If reading any column of a row fails, the error is printed and that row is dropped,
            // because add is only reached after every field is set; the loop then goes on to the
            // next row.
            try {
                val mUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                val mPlayer = MusicResource()
                mPlayer.url = mUrl
                mPlayer.musicId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                mPlayer.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                mPlayer.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                mPlayer.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                mPlayer.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                mPlayer.album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM))
                mPlayer.album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                mPlayer.is_music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.IS_MUSIC))
                mMusicList.add(mPlayer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 释放资源
        cursor.close()
        // The list keeps the TITLE_KEY order asked for in the query and is empty when the
        // collection has no rows.
        return mMusicList
    }

}
