/*
 * Holds one music entry as a LitePal row: its ids, title, artist, album, url, size, duration and
 * save details. None of the eleven fields is marked ignored, so each becomes a column, and every
 * accessor reads or writes its field with no checks.
 */
package live.dimo.iDimo.entity.music;

import org.litepal.crud.LitePalSupport;

public class MusicResource extends LitePalSupport {
    /**
     * musicId is an ordinary column, and nothing here keeps it unique, so two entries with the
     * same musicId are stored as separate rows.
     */
    private long musicId;
    private long album_id;
    private String title;
    private String artist;
    /**
     * size, duration and saveTime are longs with no unit fixed by this class.
     */
    private long size;
    private String url;
    /**
     * Stored as an int rather than a boolean, so any integer round-trips and nothing here limits
     * it to 0 or 1. The same holds for saveLocal.
     */
    private int is_music;
    private long duration;
    private String album;
    private long saveTime;
    private int saveLocal;

    public String getAlbum() {
        return album;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }

    public int getIs_music() {
        return is_music;
    }

    public long getMusicId() {
        return musicId;
    }

    public int getSaveLocal() {
        return saveLocal;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setIs_music(int is_music) {
        this.is_music = is_music;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public void setSaveLocal(int saveLocal) {
        this.saveLocal = saveLocal;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists all eleven fields in declaration order, quoting only the string ones.
     */
    @Override
    public String toString() {
        return "MusicResource{" +
                "musicId=" + musicId +
                ", album_id=" + album_id +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", size=" + size +
                ", url='" + url + '\'' +
                ", is_music=" + is_music +
                ", duration=" + duration +
                ", album='" + album + '\'' +
                ", saveTime=" + saveTime +
                ", saveLocal=" + saveLocal +
                '}';
    }
}
