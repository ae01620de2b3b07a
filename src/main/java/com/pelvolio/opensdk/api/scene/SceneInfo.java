/*
 * Parcelable data holder for one scene recommendation from the server. Gson fills its fields by
 * the names in SerializedName, and the Parcel code lets the object move between Android
 * components. writeToParcel and the Parcel constructor must keep exactly the same field order and
 * types, since a Parcel reads values back by position, not by name.
 */
package com.pelvolio.opensdk.api.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 场景信息，目前之返回一条数据
 */
public class SceneInfo implements Parcelable {

    /**
     * code : 10000                   场景码
     * icon : sdgergergere            场景对应的图标URL地址
     * message : 提示语                 场景对应的提示语(直接播放请留空)
     * contentId : 0                  内容ID
     * contentName : 内容名字   	  内容名字
     * contentType : 0                内容类型 0为电台，1为专辑   内容id对应的内容类型
     * qqOldId : 10                   QQ音乐对应Id
     * qqMusicType : 2                QQ电台类型
     */

    @SerializedName("code")
    private int code;
    @SerializedName("icon")
    private String icon;
    @SerializedName("message")
    private String message;
    @SerializedName("contentId")
    private long contentId;
    @SerializedName("contentName")
    private String contentName;
    @SerializedName("contentType")
    private int contentType;
    @SerializedName("qqOldId")
    private int qqOldId;
    @SerializedName("qqMusicType")
    private int qqMusicType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getQqOldId() {
        return qqOldId;
    }

    public void setQqOldId(int qqOldId) {
        this.qqOldId = qqOldId;
    }

    public int getQqMusicType() {
        return qqMusicType;
    }

    public void setQqMusicType(int qqMusicType) {
        this.qqMusicType = qqMusicType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, no file descriptors.
        return 0;
    }

    /**
     * Order is code, icon, message, contentId, contentName, contentType, qqOldId, qqMusicType; a
     * new field must go at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.icon);
        dest.writeString(this.message);
        dest.writeLong(this.contentId);
        dest.writeString(this.contentName);
        dest.writeInt(this.contentType);
        dest.writeInt(this.qqOldId);
        dest.writeInt(this.qqMusicType);
    }

    /**
     * Public no-arg constructor; the ints and the long start at 0 and the strings at null until
     * set.
     */
    public SceneInfo() {
    }

    /**
     * If a read type differs from what was written, for example readInt where writeLong was used,
     * every later field shifts and comes out wrong.
     */
    protected SceneInfo(Parcel in) {
        this.code = in.readInt();
        this.icon = in.readString();
        this.message = in.readString();
        this.contentId = in.readLong();
        this.contentName = in.readString();
        this.contentType = in.readInt();
        this.qqOldId = in.readInt();
        this.qqMusicType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling; createFromParcel
     * delegates to the Parcel constructor and newArray allocates an array of nulls.
     */
    public static final Creator<SceneInfo> CREATOR = new Creator<SceneInfo>() {
        @Override
        public final SceneInfo createFromParcel(Parcel source) {
            return new SceneInfo(source);
        }

        @Override
        public final SceneInfo[] newArray(int size) {
            return new SceneInfo[size];
        }
    };

    /**
     * Quotes the three string fields and leaves numbers bare; a null string prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "SceneInfo{" +
                "code=" + code +
                ", icon='" + icon + '\'' +
                ", message='" + message + '\'' +
                ", contentId=" + contentId +
                ", contentName='" + contentName + '\'' +
                ", contentType=" + contentType +
                ", qqOldId=" + qqOldId +
                ", qqMusicType=" + qqMusicType +
                '}';
    }
}
