/*
 * LitePal model of one emoji entry with a file string, a scene number and a seq number.
 */
package live.dimo.iDimo.entity.common;

import org.litepal.crud.LitePalSupport;

public class EmojiItem extends LitePalSupport {
    private String file;
    private int scene;
    private int seq;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * Prints all three fields, for example EmojiItem{file='a.png', scene=1, seq=3}. A null file
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "EmojiItem{" +
                "file='" + file + '\'' +
                ", scene=" + scene +
                ", seq=" + seq +
                '}';
    }
}
