/*
 * Handles album members from both category and column lists. `matches` accepts only the two album
 * member classes. The getters cast to those classes to read the album id and play count, and
 * `getType` reports the fixed code 101 for either kind. `play` hands the album id to the
 * `PlayerManager` looked up from the `OpenSDK` context. The casts assume `matches` returned true
 * first; any other member type makes them throw `ClassCastException`.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.api.operation.model.category.AlbumCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.AlbumDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;
import com.pelvolio.sdk.core.mediaplayer.PlayerManager;

import javax.inject.Inject;

public final class AlbumProcessor implements MemberProcessor {


    @Inject
    public AlbumProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        return member instanceof AlbumCategoryMember;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof AlbumDetailColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        // `OperationAssister` calls this only after `matches` accepted the member, so on that path
        // the cast holds.
        return ((AlbumCategoryMember) member).getAlbumId();
    }


    @Override
    public final long getId(ColumnMember member) {
        return ((AlbumDetailColumnMember) member).getAlbumId();
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        // The listen count is the member's play times; the interface has no column counterpart.
        return ((AlbumCategoryMember) member).getPlayTimes();
    }

    @Override
    public final int getType(CategoryMember member) {
        return 101;
    }

    @Override
    public final int getType(ColumnMember member) {
        return 101;
    }

    @Override
    public final void play(CategoryMember member) {
        // The `PlayerManager` is fetched from the `OpenSDK` context on every call rather than kept
        // in a field.
        PlayerManager.getInstance(OpenSDK.getInstance().getContext()).playAlbum(((AlbumCategoryMember) member).getAlbumId());
    }

    @Override
    public final void play(ColumnMember member) {
        PlayerManager.getInstance(OpenSDK.getInstance().getContext()).playAlbum(((AlbumDetailColumnMember) member).getAlbumId());
    }
}
