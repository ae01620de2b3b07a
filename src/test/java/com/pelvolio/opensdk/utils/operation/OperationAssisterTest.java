/*
 * Checks OperationAssister's static getters for id, type, listen count, icon and cover across the
 * category member and column member subtypes. Each member is parsed from a JSON body shaped as the
 * API delivers it. An anonymous subclass of the base type and null show the fallbacks: id 0, type
 * -1, listen count 0, and empty icon and cover.
 */
package com.pelvolio.opensdk.utils.operation;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pelvolio.opensdk.api.operation.model.category.AlbumCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.BroadcastCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.LiveProgramCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.RadioCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.RadioQQMusicCategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.AlbumDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.BroadcastDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.CategoryColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.LiveProgramDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.RadioDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.RadioQQMusicDetailColumnMember;

import org.junit.Test;

/** Members are built from JSON as the API delivers them; each row: member, id, type, listen count, icon, cover. */
public class OperationAssisterTest {
    /**
     * Shared tail for most rows: an icon URL i, a cover URL c, and the closing brace of the member
     * object.
     */
    private static final String IMG = ",\"imageFiles\":{\"icon\":{\"url\":\"i\"},\"cover\":{\"url\":\"c\"}}}";
    /**
     * The same tail without a cover, so getCover returns an empty string.
     */
    private static final String ICON_ONLY = ",\"imageFiles\":{\"icon\":{\"url\":\"i\"}}}";

    private static <T> T json(Class<T> type, String json) {
        // Adds the opening brace. The closing brace comes from IMG or ICON_ONLY, so each row
        // string must end with one of them.
        return new Gson().fromJson("{" + json, type);
    }

    @Test
    public void categoryMembers() {
        // Radio-music rows take their id from oldId and ignore radioQQMusicId 99; radioQQMusicType
        // 0, 1 and 5 map to types 1004, 1003 and 1000. Listen count comes from playTimes and stays
        // 0 for live programs and radio-music members.
        Object[][] rows = {
                {json(AlbumCategoryMember.class, "\"albumId\":7,\"playTimes\":3" + IMG), 7L, 101, 3L, "i", "c"},
                {json(BroadcastCategoryMember.class, "\"broadcastId\":8,\"playTimes\":4" + IMG), 8L, 103, 4L, "i", "c"},
                {json(LiveProgramCategoryMember.class, "\"liveProgramId\":9" + IMG), 9L, 104, 0L, "i", "c"},
                {json(RadioQQMusicCategoryMember.class, "\"oldId\":10,\"radioQQMusicId\":99,\"radioQQMusicType\":0" + IMG), 10L, 1004, 0L, "i", "c"},
                {json(RadioQQMusicCategoryMember.class, "\"oldId\":11,\"radioQQMusicType\":1" + IMG), 11L, 1003, 0L, "i", "c"},
                {json(RadioQQMusicCategoryMember.class, "\"oldId\":12,\"radioQQMusicType\":5" + IMG), 12L, 1000, 0L, "i", "c"},
                {json(RadioCategoryMember.class, "\"radioId\":13,\"playTimes\":6" + ICON_ONLY), 13L, 102, 6L, "i", ""},
                {new CategoryMember() { }, 0L, -1, 0L, "", ""},
                {null, 0L, -1, 0L, "", ""},
        };
        // Ids are long literals such as 7L and types are plain ints. assertEquals compares them as
        // Objects, so each literal's boxed type must match the getter's result.
        for (Object[] row : rows) {
            CategoryMember m = (CategoryMember) row[0];
            // String.valueOf gives the text null for the null row, where m.toString() would throw.
            String at = String.valueOf(m);
            assertEquals(at, row[1], OperationAssister.getId(m));
            assertEquals(at, row[2], OperationAssister.getType(m));
            assertEquals(at, row[3], OperationAssister.getListenNum(m));
            assertEquals(at, row[4], OperationAssister.getIcon(m));
            assertEquals(at, row[5], OperationAssister.getCover(m));
        }
    }

    @Test
    public void columnMembers() {
        // Column members have no listen count. CategoryColumnMember parses categoryCode "14" into
        // id 14, falls back to 0 when the code is absent, and keeps type 109 in both cases.
        Object[][] rows = {
                {json(AlbumDetailColumnMember.class, "\"albumId\":7" + IMG), 7L, 101, "i", "c"},
                {json(BroadcastDetailColumnMember.class, "\"broadcastId\":8" + IMG), 8L, 103, "i", "c"},
                {json(CategoryColumnMember.class, "\"categoryCode\":\"14\"" + IMG), 14L, 109, "i", "c"},
                {json(CategoryColumnMember.class, "\"contentType\":1" + IMG), 0L, 109, "i", "c"},
                {json(LiveProgramDetailColumnMember.class, "\"liveProgramId\":9" + IMG), 9L, 104, "i", "c"},
                {json(RadioQQMusicDetailColumnMember.class, "\"oldId\":10,\"radioQQMusicType\":0" + IMG), 10L, 1004, "i", "c"},
                {json(RadioQQMusicDetailColumnMember.class, "\"oldId\":11,\"radioQQMusicType\":1" + IMG), 11L, 1003, "i", "c"},
                {json(RadioQQMusicDetailColumnMember.class, "\"oldId\":12,\"radioQQMusicType\":5" + IMG), 12L, 1000, "i", "c"},
                {json(RadioDetailColumnMember.class, "\"radioId\":13" + ICON_ONLY), 13L, 102, "i", ""},
                {new ColumnMember() { }, 0L, -1, "", ""},
                {null, 0L, -1, "", ""},
        };
        for (Object[] row : rows) {
            ColumnMember m = (ColumnMember) row[0];
            String at = String.valueOf(m);
            assertEquals(at, row[1], OperationAssister.getId(m));
            assertEquals(at, row[2], OperationAssister.getType(m));
            assertEquals(at, row[3], OperationAssister.getIcon(m));
            assertEquals(at, row[4], OperationAssister.getCover(m));
        }
    }
}
