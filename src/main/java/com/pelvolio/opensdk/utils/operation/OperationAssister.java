/*
 * Looks up the id, listen count and type of operation members by walking a fixed list of
 * processors and delegating to the first one whose `matches` accepts the member. It also reads
 * icon and cover urls from a member's image map. Unmatched members get 0 for ids and counts and -1
 * for type. Missing members or images give an empty string.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.ImageFile;
import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 从运营位中获取id、类型、收听数和图片等信息的工具类
 */
public class OperationAssister {

    private OperationAssister() {
        // Do nothing
    }

    /**
     * 按顺序匹配运营位的处理器
     */
    private static List<MemberProcessor> processorList;

    static {
        // Built once when the class loads, with processors created directly rather than through
        // their factories. Lookups stop at the first match, so a member accepted by two processors
        // goes to the earlier one in this order.
        processorList = new ArrayList<>();
        processorList.add(new AlbumProcessor());
        processorList.add(new BroadcastProcessor());
        processorList.add(new CategoryColumnProcessor());
        processorList.add(new LiveProgramProcessor());
        processorList.add(new RadioQQMusicProcessor());
        processorList.add(new RadioProcessor());
    }

    /**
     * 获取id
     *
     * @param member 运营位
     * @return id
     */
    public static long getId(CategoryMember member) {
        // A null member fails every `instanceof` check, so it falls through to 0.
        for (MemberProcessor processor : processorList) {
            if (processor.matches(member)) {
                return processor.getId(member);
            }
        }
        return 0;
    }

    /**
     * 获取id
     *
     * @param member 运营位
     * @return id
     */
    public static long getId(ColumnMember member) {
        // `CategoryColumnProcessor` can match here, so a category column yields its parsed code as
        // id, and a malformed code throws out of this method.
        for (MemberProcessor processor : processorList) {
            if (processor.matches(member)) {
                return processor.getId(member);
            }
        }
        return 0;
    }

    /**
     * 获取收听数
     *
     * @param member 运营位
     * @return 收听数
     */
    public static long getListenNum(CategoryMember member) {
        for (MemberProcessor processor : processorList) {
            if (processor.matches(member)) {
                return processor.getListenNum(member);
            }
        }
        // Returns 0 both when nothing matched and when the matched processor reports no count, so
        // callers cannot tell these apart.
        return 0;
    }

    /**
     * 获取类型
     *
     * @param member 运营位
     * @return 类型值
     */
    public static int getType(CategoryMember member) {
        for (MemberProcessor processor : processorList) {
            if (processor.matches(member)) {
                return processor.getType(member);
            }
        }
        // -1 signals that no processor accepted the member. Matched processors return codes such
        // as 101 to 104, 109, or 1000 to 1004.
        return -1;
    }

    /**
     * 获取类型
     *
     * @param member 运营位
     * @return 类型值
     */
    public static int getType(ColumnMember member) {
        for (MemberProcessor processor : processorList) {
            if (processor.matches(member)) {
                return processor.getType(member);
            }
        }
        // Same -1 fallback for columns, including a null member.
        return -1;
    }

    /**
     * 从ColumnMember获取图标
     *
     * @param columnMember 运营位
     * @return 图标url
     */
    public static String getIcon(ColumnMember columnMember) {
        if (columnMember != null) {
            // Icon and cover lookups differ only in the key passed to `getImage`.
            return getImage("icon", columnMember.getImageFiles());
        }
        return "";
    }

    /**
     * 从CategoryMember获取图标
     *
     * @param categoryMember 分类运营位
     * @return 图标url
     */
    public static String getIcon(CategoryMember categoryMember) {
        if (categoryMember != null) {
            return getImage("icon", categoryMember.getImageFiles());
        }
        return "";
    }

    /**
     * 从ColumnMember内获取封面
     *
     * @param columnMember 运营位
     * @return 封面url
     */
    public static String getCover(ColumnMember columnMember) {
        if (columnMember != null) {
            return getImage("cover", columnMember.getImageFiles());
        }
        return "";
    }

    /**
     * 获取CategoryMember的封面
     *
     * @param categoryMember 运营位
     * @return 封面url
     */
    public static String getCover(CategoryMember categoryMember) {
        if (categoryMember != null) {
            return getImage("cover", categoryMember.getImageFiles());
        }
        return "";
    }

    /**
     * 获取指定键的图片
     *
     * @param key    图片键，如icon、cover
     * @param images 图片
     * @return 图片url
     */
    public static String getImage(String key, Map<String, ImageFile> images) {
        // A null map or a missing key yields an empty string. A present entry returns whatever url
        // it holds.
        if (images != null) {
            ImageFile image = images.get(key);
            if (image != null) {
                return image.getUrl();
            }
        }
        return "";
    }
}
