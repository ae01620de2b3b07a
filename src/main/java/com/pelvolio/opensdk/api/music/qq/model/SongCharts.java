/*
 * Models one group of charts as Gson reads it: the group's id, name and type, plus a list of
 * GroupTopListBean charts, each holding its own header data and a list of SongBean entries. Data
 * nests strictly downward through these lists, group to chart to song, and every class is a plain
 * holder whose getters return the stored objects unchanged. A missing list key leaves that field
 * null rather than empty, so callers walking the tree need to check each level before iterating.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SongCharts {

    @SerializedName("group_id")
    private int groupId;
    @SerializedName("group_name")
    private String groupName;
    /**
     * The declared element type tells Gson to build each JSON array entry as a GroupTopListBean.
     */
    @SerializedName("group_top_list")
    private List<GroupTopListBean> groupTopList;
    @SerializedName("group_type")
    private int groupType;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<GroupTopListBean> getGroupTopList() {
        return groupTopList;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupTopList(List<GroupTopListBean> groupTopList) {
        this.groupTopList = groupTopList;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Static nested, so Gson can create it without an outer SongCharts instance; one chart within
     * the group, with its id, name, type, banner and header pictures, listen count and show time,
     * and the songs it lists.
     */
    public static class GroupTopListBean {

        @SerializedName("listen_num")
        private int listenNum;
        @SerializedName("show_time")
        private String showTime;
        @SerializedName("song_list")
        private List<SongBean> songList;
        @SerializedName("top_banner_pic")
        private String topBannerPic;
        @SerializedName("top_header_pic")
        private String topHeaderPic;
        @SerializedName("top_id")
        private int topId;
        @SerializedName("top_name")
        private String topName;
        @SerializedName("top_type")
        private int topType;

        public int getListenNum() {
            return listenNum;
        }

        public String getShowTime() {
            return showTime;
        }

        public List<SongBean> getSongList() {
            return songList;
        }

        public String getTopBannerPic() {
            return topBannerPic;
        }

        public String getTopHeaderPic() {
            return topHeaderPic;
        }

        public int getTopId() {
            return topId;
        }

        public String getTopName() {
            return topName;
        }

        public int getTopType() {
            return topType;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setSongList(List<SongBean> songList) {
            this.songList = songList;
        }

        public void setTopBannerPic(String topBannerPic) {
            this.topBannerPic = topBannerPic;
        }

        public void setTopHeaderPic(String topHeaderPic) {
            this.topHeaderPic = topHeaderPic;
        }

        public void setTopId(int topId) {
            this.topId = topId;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public void setTopType(int topType) {
            this.topType = topType;
        }

        /**
         * Holds only the singer and song names, far fewer fields than Song; it has no ids, URLs or
         * transform2PlayItem, so a chart entry alone cannot become a PlayItem.
         */
        public static class SongBean {

            @SerializedName("singer_name")
            private String singerName;
            @SerializedName("song_name")
            private String songName;

            public String getSingerName() {
                return singerName;
            }

            public String getSongName() {
                return songName;
            }

            public void setSingerName(String singerName) {
                this.singerName = singerName;
            }

            public void setSongName(String songName) {
                this.songName = songName;
            }
        }
    }
}
