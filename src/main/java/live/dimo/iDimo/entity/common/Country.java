/*
 * LitePal model of a country: an ID, an ordering number, a code, a prefix, two names and an icon.
 * It also carries two in-memory flags that are kept out of the table. getPickerViewText picks the
 * label to show: the prefix after setSelPre(true), otherwise the name.
 */
package live.dimo.iDimo.entity.common;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class Country extends LitePalSupport {

    /**
     * This field is not stored as a column. It starts true on each new instance, and within this
     * class it is only read by isNeedMatch.
     */
    @Column(ignore = true)
    private boolean needMatch = true;
    @Column(ignore = true)
    private boolean selPre;

    /**
     * Gson fills this field from the JSON key "id", while the Java name stays countryId.
     */
    @SerializedName("id")
    private int countryId;

    private int seq;
    private String code;
    private String prefix;
    private String name;
    private String nameEn;
    private String icon;

    public Country() {
    }

    /**
     * This constructor leaves seq at 0 and leaves nameEn and icon null.
     */
    public Country(int countryId, String name, String code, String prefix) {
        this.countryId = countryId;
        this.name = name;
        this.code = code;
        this.prefix = prefix;
    }

    public boolean isNeedMatch() {
        return needMatch;
    }

    public void setNeedMatch(boolean needMatch) {
        this.needMatch = needMatch;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setSelPre(boolean selPre) {
        this.selPre = selPre;
    }
    /**
     * With prefix "+1" and name "Canada", this returns "+1" after setSelPre(true) and "Canada"
     * otherwise. Either value may be null if it was never set.
     */
    public String getPickerViewText() {
        if (selPre) {
            return prefix;
        } else {
            return name;
        }
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
