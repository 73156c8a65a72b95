/*
 * LitePal model of an emoji group: a configId, a seq number, a file string and a list of EmojiItem
 * entries. toString shows file, seq and the list, and leaves out configId.
 */
package live.dimo.iDimo.entity.common;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class EmojiBase extends LitePalSupport {
    private int configId;
    private int seq;
    private String file;
    /**
     * The field holds the same list reference that was passed to setEmojis, so a caller that
     * changes that list changes this object's items.
     */
    private List<EmojiItem> emojis;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<EmojiItem> getEmojis() {
        return emojis;
    }

    public void setEmojis(List<EmojiItem> emojis) {
        this.emojis = emojis;
    }

    /**
     * Each item is printed through EmojiItem.toString. A null list prints as null.
     */
    @Override
    public String toString() {
        return "EmojiBase{" +
                "file='" + file + '\'' +
                ", seq=" + seq +
                ", emojis=" + emojis +
                '}';
    }
}
