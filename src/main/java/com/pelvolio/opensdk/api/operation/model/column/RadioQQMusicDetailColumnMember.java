/*
 * Column-side twin of the category music radio entry: a plain data holder with a long station id
 * plus two int identifiers, an old bound id and a station type, all set and read through accessors
 * with no validation.
 */
package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 直播详情页运营位。 运营位内容元素，类型为“QQ音乐”，对应的分类为“QQ音乐”时使用。
 */
public class RadioQQMusicDetailColumnMember extends ColumnMember {
    /**
     * 电台Id
     */
    private long radioQQMusicId;
    /**
     * 电台绑定的旧Id
     */
    private int oldId;
    /**
     * 电台类型Id
     */
    private int radioQQMusicType;

    /**
     * @return 电台Id
     */
    public long getRadioQQMusicId() {
        return radioQQMusicId;
    }

    /**
     * @param radioQQMusicId 电台Id
     */
    public void setRadioQQMusicId(long radioQQMusicId) {
        this.radioQQMusicId = radioQQMusicId;
    }

    /**
     * @return 电台绑定的旧Id
     */
    public int getOldId() {
        return oldId;
    }

    /**
     * @param oldId 电台绑定的旧Id
     */
    public void setOldId(int oldId) {
        this.oldId = oldId;
    }

    /**
     * @return 电台类型Id
     */
    public int getRadioQQMusicType() {
        return radioQQMusicType;
    }

    /**
     * @param radioQQMusicType 电台类型Id
     */
    public void setRadioQQMusicType(int radioQQMusicType) {
        this.radioQQMusicType = radioQQMusicType;
    }

    @Override
    public String toString() {
        // Prints only the three fields declared here and does not call super.toString(), so
        // anything inherited from ColumnMember is left out of the text.
        return "RadioQQMusicDetailColumnMember{" +
                "radioQQMusicId=" + radioQQMusicId +
                ", oldId=" + oldId +
                ", radioQQMusicType=" + radioQQMusicType +
                '}';
    }
}
